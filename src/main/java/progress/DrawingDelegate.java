package progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws one kind of progress indicator for an AnimatedProgressDrawable: the canvas is set up
 * once per frame, then the full track and each indicator segment are filled.
 */
public abstract class DrawingDelegate<S> {
    public final S spec;
    /** The drawable this delegate draws for; set by the drawable. */
    public AnimatedProgressDrawable drawable;

    public DrawingDelegate(S spec) {
        this.spec = spec;
    }

    /** Moves and clips the canvas to the track; fraction is the show/hide growth (1 = full). */
    public abstract void adjustCanvas(Canvas canvas, Rect bounds, float fraction);

    public abstract void fillFullTrack(Canvas canvas, Paint paint);

    public abstract void fillTrack(Canvas canvas, Paint paint, float startFraction, float endFraction, int color);

    public abstract int getPreferredHeight();

    public abstract int getPreferredWidth();
}
