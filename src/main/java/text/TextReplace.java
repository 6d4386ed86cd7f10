package text;

import kotlin.text.StringsKt;

public final class TextReplace {
    private TextReplace() {
    }

    /**
     * Replaces every occurrence of oldValue in text with newValue, compared case-sensitively.
     */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
