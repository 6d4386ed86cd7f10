package indicator;

import anim.ProgressAnimationCallback;

import progress.AnimatedProgressDrawable;

/**
 * Animates the segments of an indeterminate progress drawable: segment i runs from fractions[2i]
 * to fractions[2i+1] of the track in colors[i].
 */
public abstract class IndicatorAnimatorDelegate {
    public final float[] fractions;
    public final int[] colors;
    /** The drawable animated; set by the drawable. */
    public AnimatedProgressDrawable drawable;

    public IndicatorAnimatorDelegate(int segments) {
        this.fractions = new float[segments * 2];
        this.colors = new int[segments];
    }

    public abstract void startAnimation();

    public abstract void cancelAnimation();

    public abstract void resetAnimation();

    public abstract void registerAnimationCallback(ProgressAnimationCallback callback);

    public abstract void unregisterAnimationCallback();

    /** Lets the current cycle finish, then stops. */
    public abstract void restartTailAnimation();
}
