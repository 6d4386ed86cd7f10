package androidx.fragment.app;

public final class t0_2 {
    private t0_2() {
    }

    public static String c(String first, String second, String third) {
        return first + second + third;
    }
}
