package androidx.activity;

import com.google.android.material.textfield.TextInputLayout;

import f8.c_2;

import injection.AppComponent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class k_2 implements TextInputLayout.f_2, c_2 {
    public static final k_2 n = new k_2();
    public static final k_2 o = new k_2();

    public static String a(String first, String second) {
        return first + second;
    }

    public static String b(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    public static z8.a_2 c(AppComponent component, int index) {
        return z7.a_2.a(new AppComponent.IndexedProvider<>(component, index));
    }

    @Override
    public void accept(Object obj) throws IOException {
        i9.d_2 pair = (i9.d_2) obj;
        File file = (File) pair.n;
        String text = (String) pair.o;
        // false truncates, so the file holds exactly this text afterwards.
        Writer writer = new FileWriter(file, false);
        try {
            writer.write(text);
        } catch (Throwable th) {
            // Closing with the write failure passes any close error to j_2.i alongside it, and the
            // write failure is what propagates.
            l_2.f(writer, th);
            throw th;
        }
        // On success a failing close propagates.
        l_2.f(writer, null);
    }
}
