/*
 * Animates two indeterminate lines by writing four segment fractions and two colors into the base
 * class arrays on each frame. A looping 1800 ms head animator drives animationFraction through
 * ANIMATION_FRACTION. Each frame turns that value into a play time and then, for each segment,
 * into a clamped, interpolated fraction using OFFSETS and DURATIONS. restartTailAnimation stops
 * the loop and plays a one-shot tail animator from the current fraction to 1. It does nothing
 * until startAnimation has created the animators.
 */
package progress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import anim.ProgressAnimationCallback;
import colorutil.ColorBlend;
import indicator.IndicatorAnimatorDelegate;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;
import com.midavo.egy.compass.R;

import java.util.Arrays;

/**
 * Drives the two-line indeterminate animation of a linear progress indicator.
 */
public final class LegacyIndeterminateDelegate extends IndicatorAnimatorDelegate {
    /**
     * Both animators set animationFraction through setAnimationFraction, so each animated value
     * also recomputes the fractions and repaints.
     */
    public static final Property<LegacyIndeterminateDelegate, Float> ANIMATION_FRACTION =
            new Property<LegacyIndeterminateDelegate, Float>(Float.class, "animationFraction") {
                @Override
                public Float get(LegacyIndeterminateDelegate object) {
                    return object.animationFraction;
                }

                @Override
                public void set(LegacyIndeterminateDelegate object, Float value) {
                    object.setAnimationFraction(value);
                }
            };
    /**
     * Per-segment timings in ms within the 1800 ms cycle: segment i moves from OFFSETS[i] for
     * DURATIONS[i], so the four segments finish at 1800, 1567, 1183 and 750.
     */
    public static final int[] DURATIONS = new int[]{533, 567, 850, 750};
    public static final int[] OFFSETS = new int[]{1267, 1000, 333, 0};
    public final LinearProgressIndicatorSpec spec;
    public final Interpolator[] interpolators;
    public ObjectAnimator headAnimator;
    public ObjectAnimator tailAnimator;
    /**
     * Picks the spec.indicatorColors color applied on a requested restart. Reset to 0.
     */
    public int segmentIndex = 0;
    /**
     * Fraction of animation time. {@code 0} is the start and {@code 1} is end each for head and tail
     * animation.
     */
    public float animationFraction;
    /**
     * Held from registerAnimationCallback until unregisterAnimationCallback; null when nothing is
     * registered.
     */
    public ProgressAnimationCallback callback = null;
    /**
     * Flag to indicate whether to pick up a fresh color on the next frame; cleared after the first
     * frame with the new color.
     */
    public boolean restartRequested;

    public LegacyIndeterminateDelegate(@NonNull Context context,
                                @NonNull LinearProgressIndicatorSpec spec) {
        super(2);
        this.spec = spec;

        interpolators =
                new Interpolator[]{
                        AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator),
                        AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator),
                        AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator),
                        AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator)
                };
    }

    @Override
    public final void startAnimation() {
        if (headAnimator == null) {
            // Created once and reused. A null interpolator makes the value advance linearly, which
            // leaves the easing to the per-segment interpolators.
            headAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0, 1);
            headAnimator.setDuration(1800L);
            headAnimator.setInterpolator(null);
            headAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            headAnimator.addListener(
                    new HeadAnimatorListener(this));
        }

        if (tailAnimator == null) {
            // Has only an end value here; restartTailAnimation sets both the start and the end
            // before each run.
            tailAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 1);
            tailAnimator.setDuration(1800L);
            tailAnimator.setInterpolator(null);
            tailAnimator.addListener(
                    new TailAnimatorListener(this));
        }

        resetPropertiesForNewStart();
        // Only the head animator starts here; the tail runs only through restartTailAnimation.
        headAnimator.start();
    }

    @Override
    public final void cancelAnimation() {
        if (headAnimator != null) {
            headAnimator.cancel();
        }
    }

    @Override
    public final void resetAnimation() {
        resetPropertiesForNewStart();
    }

    @Override
    public final void registerAnimationCallback(ProgressAnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void unregisterAnimationCallback() {
        callback = null;
    }

    @Override
    public final void restartTailAnimation() {

        // Nothing to do before startAnimation has created the tail, or while a tail run is already
        // in progress.
        if (tailAnimator == null || tailAnimator.isRunning()) {
            return;
        }

        // The head loop is cancelled even when the drawable is not visible; in that case no tail
        // run follows.
        cancelAnimation();

        if (!((AnimatedProgressDrawable) drawable).isVisible()) {
            return;
        }

        // Runs the tail animation from the current fraction to the end.
        tailAnimator.setFloatValues(animationFraction, 1);
        // The duration is the remaining part of the 1800 ms cycle, so the tail keeps the head's
        // speed; from fraction 0.75 it runs from 0.75 to 1 over 450 ms.
        tailAnimator.setDuration((long) ((1 - animationFraction) * 1800.0f));
        tailAnimator.start();
    }

    /**
     * Resets properties related to animation start, so the animation will start from the beginning.
     */
    public final void resetPropertiesForNewStart() {
        segmentIndex = 0;

        int indicatorColor =
                ColorBlend.applyAlpha(spec.indicatorColors[0], ((AnimatedProgressDrawable) drawable).totalAlpha);
        int[] segmentColors = (int[]) colors;
        // Needs at least one entry in spec.indicatorColors; both lines start with the first color
        // at the drawable's current alpha.
        segmentColors[0] = indicatorColor;
        segmentColors[1] = indicatorColor;
    }

    private void setAnimationFraction(float fraction) {
        animationFraction = fraction;
        // The cast truncates toward zero; a fraction of 0.5 gives 900 ms.
        int animationPlayTime = (int) (animationFraction * 1800.0f);
        // Calculate fractions during the linear indeterminate head animation.
        for (int i = 0; i < 4; i++) {
            int duration = (animationPlayTime - OFFSETS[i]);
            float lineFraction = duration / (float) DURATIONS[i];
            // At 900 ms segment 2 gets the input (900 - 333) / 850 ≈ 0.667, segments 0 and 1 get
            // negative inputs and segment 3 gets 1.2; whatever the interpolator returns is clamped
            // to 0..1.
            float clampedFraction = Math.max(0, Math.min(1, interpolators[i].getInterpolation(lineFraction)));
            ((float[]) fractions)[i] = clampedFraction;
        }
        // A pending restart recolors both lines with indicatorColors[segmentIndex] on the next
        // frame, then clears the flag so it applies only once.
        if (restartRequested) {
            int color = ColorBlend.applyAlpha(spec.indicatorColors[segmentIndex], ((AnimatedProgressDrawable) drawable).totalAlpha);
            Arrays.fill((int[]) colors, color);
            restartRequested = false;
        }
        // Force the view to be re-painted.
        ((AnimatedProgressDrawable) drawable).invalidateSelf();
    }
}
