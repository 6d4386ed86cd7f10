/*
 * As an Rx Consumer it takes a Pair of File and String and writes the text over the file, closing
 * the writer through Helpers.closeFinally whether or not the write succeeds. The static helpers
 * join two or five strings and wrap an indexed AppComponent binding in dagger's DoubleCheck, which
 * hands back the same instance on every get. INSTANCE and o are stateless instances.
 */
package androidx.activity;

import io.reactivex.functions.Consumer;

import app.injection.AppComponent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class TextFileWriter implements Consumer {
    public static final TextFileWriter INSTANCE = new TextFileWriter();
    public static final TextFileWriter o = new TextFileWriter();

    public static String a(String first, String second) {
        return first + second;
    }

    public static String b(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    public static javax.inject.Provider singletonProvider(AppComponent component, int index) {
        // DoubleCheck.provider creates the IndexedProvider's value once and returns that cached
        // object on later get calls.
        return dagger.internal.DoubleCheck.provider(new AppComponent.IndexedProvider<>(component, index));
    }

    @Override
    public void accept(Object obj) throws IOException {
        kotlin.Pair pair = (kotlin.Pair) obj;
        File file = (File) pair.getFirst();
        String text = (String) pair.getSecond();
        // false means the file is truncated rather than appended to; the platform default charset
        // is used.
        Writer writer = new FileWriter(file, false);
        try {
            writer.write(text);
        } catch (Throwable th) {
            // Closing with the write failure adds any close error to it as suppressed, and the
            // write failure is what propagates.
            Helpers.closeFinally(writer, th);
            throw th;
        }
        // With no earlier failure, an error thrown by close propagates to the caller.
        Helpers.closeFinally(writer, null);
    }
}
