package colorutil;

import com.google.android.material.color.MaterialColors;

/**
 * Colour helpers for the progress drawables.
 */
public final class ColorBlend {
    private ColorBlend() {
    }

    /** color with its alpha scaled by alpha (0..255). */
    public static int applyAlpha(int color, int alpha) {
        return MaterialColors.compositeARGBWithAlpha(color, alpha);
    }
}
