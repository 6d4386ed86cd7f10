package text;

import kotlin.text.StringsKt;

public final class TextSearch {
    private TextSearch() {
    }

    /**
     * True if text holds part, compared case-sensitively.
     */
    public static boolean contains(String text, String part) {
        return StringsKt.contains(text, part, false);
    }
}
