package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

public final class e_2 implements Runnable {
    public final ComponentActivity$b p;

    public e_2(ComponentActivity$b registry, int requestCode, d.a_2.a_3 resultHolder) {
        this.p = registry;
        this.n = requestCode;
        this.o = resultHolder;
    }

    public final int n;

    public final d.a_2.a_3 o;

    @Override
    public final void run() {
        ActivityResultRegistry registry = this.p;
        int requestCode = this.n;
        Object result = this.o.a;
        // A request code with no registered key drops the result.
        String key = (String) registry.b.get(requestCode);
        if (key != null) {
            ActivityResultRegistry.c_2 callbackAndContract = (ActivityResultRegistry.c_2) registry.f.get(key);
            if (callbackAndContract != null) {
                androidx.activity.result.a_2 callback = callbackAndContract.a;
                if (callback != null) {
                    // Removing the key makes delivery one-shot: the callback runs only if the key
                    // was still in e.
                    if (registry.e.remove(key)) {
                        callback.c(result);
                    }
                    return;
                }
            }
            // no active callback: keep the result until one registers
            registry.h.remove(key);
            registry.g.put(key, result);
        }
    }
}
