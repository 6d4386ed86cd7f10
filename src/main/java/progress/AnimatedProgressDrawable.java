/*
 * Draws through a DrawingDelegate and, when one is given, an IndicatorAnimatorDelegate, and the
 * constructor points both back at this drawable. setVisible drives a ValueAnimator that moves
 * growFraction from its current value toward 1 on show or 0 on hide. Each frame passes
 * growFraction to adjustCanvas before the fills. The segment animation starts on show and is
 * cancelled only when a hide runs to its end.
 */
package progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import colorutil.ColorBlend;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;

import indicator.IndicatorAnimatorDelegate;

/**
 * A linear progress bar drawable. Without an animator delegate it is determinate and shows its
 * level (0..10000) as the filled part; with one it shows the delegate's moving segments. Showing
 * grows the track in and hiding shrinks it out before the drawable turns invisible.
 */
public final class AnimatedProgressDrawable extends Drawable {
    /**
     * Milliseconds per grow; the duration is not scaled, so a grow that starts midway still takes
     * the full 500 ms.
     */
    private static final long GROW_DURATION = 500L;

    public final DrawingDelegate<? extends BaseProgressIndicatorSpec> drawingDelegate;
    public final IndicatorAnimatorDelegate animatorDelegate;
    public final Paint paint = new Paint();
    /** Alpha applied to every colour drawn, 0..255. */
    public int totalAlpha = 255;
    /** Track growth: 0 collapsed, 1 full. */
    public float growFraction = 1f;
    private ValueAnimator growAnimator;
    private boolean growingIn;
    private boolean animating;

    public AnimatedProgressDrawable(DrawingDelegate<? extends BaseProgressIndicatorSpec> drawingDelegate, IndicatorAnimatorDelegate animatorDelegate) {
        this.drawingDelegate = drawingDelegate;
        this.animatorDelegate = animatorDelegate;
        drawingDelegate.drawable = this;
        if (animatorDelegate != null) {
            animatorDelegate.drawable = this;
        }
    }

    /** True while the show animation runs. */
    public boolean isShowing() {
        return growAnimator != null && growAnimator.isRunning() && growingIn;
    }

    /** True while the hide animation runs. */
    public boolean isHiding() {
        return growAnimator != null && growAnimator.isRunning() && !growingIn;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = visible != isVisible();
        if (visible) {
            // Evaluated before super.setVisible changes state: a show regrows when visibility
            // flips, on restart, or to reverse a running hide, while a show while already visible
            // and not hiding leaves growFraction untouched.
            boolean regrow = changed || restart || isHiding();
            super.setVisible(true, restart);
            if (changed || restart) {
                // A fresh or restarted show starts collapsed; reversing a hide keeps growFraction,
                // since the drawable is still visible then, so the track grows back from where it
                // had shrunk to.
                growFraction = 0f;
            }
            // The animating flag keeps repeated shows from restarting the segments; restart forces
            // a new start.
            if (animatorDelegate != null && (!animating || restart)) {
                animatorDelegate.startAnimation();
                animating = true;
            }
            if (regrow) {
                grow(true);
            }
        } else if (isVisible() && !isHiding()) {
            // Hiding only starts the shrink, and isVisible() stays true until the hide ends, so
            // draw keeps painting meanwhile; a hide while already hiding or invisible does
            // nothing.
            grow(false);
        }
        // On hide this reports a change even though visibility turns false only when the shrink
        // finishes.
        return changed;
    }

    private void grow(final boolean in) {
        if (growAnimator != null) {
            // Cancelling sets that animator's cancelled flag, so a reversed hide never reaches the
            // invisible step.
            growAnimator.cancel();
        }
        growingIn = in;
        // Starts from the current value, so hiding at 0.4 animates 0.4 to 0.
        growAnimator = ValueAnimator.ofFloat(growFraction, in ? 1f : 0f);
        growAnimator.setDuration(GROW_DURATION);
        growAnimator.addUpdateListener(animation -> {
            growFraction = (Float) animation.getAnimatedValue();
            invalidateSelf();
        });
        growAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a hide that ran to its end stops the segments and turns the drawable
                // invisible.
                if (!in && !cancelled) {
                    if (animatorDelegate != null) {
                        animatorDelegate.cancelAnimation();
                        animating = false;
                    }
                    // Calls Drawable's own setVisible, bypassing this override, which would see a
                    // visible drawable not hiding and start another shrink.
                    AnimatedProgressDrawable.super.setVisible(false, false);
                }
            }
        });
        growAnimator.start();
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Level sets the filled span only in determinate mode; true reports that the appearance
        // changed.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty() || !isVisible()) {
            return;
        }
        // save and restore undo whatever adjustCanvas does to the canvas before the next frame.
        canvas.save();
        drawingDelegate.adjustCanvas(canvas, bounds, growFraction);
        drawingDelegate.fillFullTrack(canvas, paint);
        if (animatorDelegate == null) {
            // Uses the first indicator colour with totalAlpha applied; level 5000 fills 0 to 0.5
            // of the track.
            int color = ColorBlend.applyAlpha(drawingDelegate.spec.indicatorColors[0], totalAlpha);
            drawingDelegate.fillTrack(canvas, paint, 0f, getLevel() / 10000f, color);
        } else {
            for (int i = 0; i < animatorDelegate.colors.length; i++) {
                // Colour i spans fractions[2i] to fractions[2i+1], so fractions needs two entries
                // per colour; these colours are used as given, without totalAlpha.
                drawingDelegate.fillTrack(canvas, paint, animatorDelegate.fractions[2 * i], animatorDelegate.fractions[2 * i + 1], animatorDelegate.colors[i]);
            }
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawingDelegate.getPreferredHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawingDelegate.getPreferredWidth();
    }

    @Override
    public void setAlpha(int alpha) {
        if (totalAlpha != alpha) {
            totalAlpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return totalAlpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter goes on the one paint shared by every fill.
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
