// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds a static method by the (encoded) class and method names it was registered under. It
 * decodes nothing: only methods put in methods can be found.
 */
public final class ReflectionLoader {
    /** Registered methods by class name, then method name. */
    public final Map<String, Map<String, Method>> methods = new ConcurrentHashMap<>();

    /** The static method registered under these names, or null. */
    public Method findMethod(String className, String methodName) {
        Map<String, Method> byName = methods.get(className);
        Method method = byName == null ? null : byName.get(methodName);
        return method != null && Modifier.isStatic(method.getModifiers()) ? method : null;
    }
}
