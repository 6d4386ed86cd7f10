package progress;

import android.animation.ObjectAnimator;
import android.util.Property;

import anim.ProgressAnimationCallback;
import colorutil.ColorBlend;
import easing.EaseInterpolator;
import indicator.IndicatorAnimatorDelegate;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

/**
 * Drives the looping three-segment indeterminate animation of a linear progress indicator.
 */
public final class IndeterminateDrawingDelegate extends IndicatorAnimatorDelegate {

  /**
   * Lets the ObjectAnimator drive animationFraction. Every set goes through setAnimationFraction,
   * which also recomputes the segments and repaints.
   */
  public static final Property<IndeterminateDrawingDelegate, Float> ANIMATION_FRACTION =
      new Property<IndeterminateDrawingDelegate, Float>(Float.class, "animationFraction") {
        @Override
        public Float get(IndeterminateDrawingDelegate object) {
          return object.animationFraction;
        }

        @Override
        public void set(IndeterminateDrawingDelegate object, Float value) {
          object.setAnimationFraction(value);
        }
      };

  public final LinearProgressIndicatorSpec spec;

  public ObjectAnimator animator;
  /** Fraction of animation time. {@code 0} is the start and {@code 1} is end. */
  public float animationFraction;

  /**
   * Index into spec.indicatorColors for the color taken at the next shift. The reset puts it back
   * to 1, so indicatorColors needs at least two colors.
   */
  public int colorIndex = 1;
  public EaseInterpolator interpolator;
  public boolean shouldChangeColor;

  public IndeterminateDrawingDelegate(LinearProgressIndicatorSpec spec) {
    super(3);
    this.spec = spec;
    interpolator = new EaseInterpolator();
  }

  @Override
  public final void startAnimation() {
    if (animator == null) {
      // Built once and reused on later starts. Each cycle runs linearly from 0 to 1 over 333 ms
      // and repeats forever. The easing comes from interpolator.
      animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0, 1);
      animator.setDuration(333L);
      animator.setInterpolator(null);
      animator.setRepeatCount(ObjectAnimator.INFINITE);
      animator.addListener(
          new ColorCycleListener(this));
    }
    // The reset casts drawable to AnimatedProgressDrawable, so drawable must already be set.
    resetPropertiesForNewStart();
    animator.start();
  }

  @Override
  public final void cancelAnimation() {
    if (animator != null) {
      animator.cancel();
    }
  }

  @Override
  public final void resetAnimation() {
    resetPropertiesForNewStart();
  }

  /**
   * The callback is not stored, so this delegate never reports through it.
   */
  @Override
  public final void registerAnimationCallback(ProgressAnimationCallback callback) {}

  @Override
  public final void restartTailAnimation() {}

  @Override
  public final void unregisterAnimationCallback() {}

  // ************************* Helper methods ************************* //

  public final void resetPropertiesForNewStart() {
    // Resets the color index for the new start and allows the next color change.
    shouldChangeColor = true;
    colorIndex = 1;

    int indicatorColor =
            ColorBlend.applyAlpha(spec.indicatorColors[0], ((AnimatedProgressDrawable) drawable).totalAlpha);
    Arrays.fill((int[]) colors, indicatorColor);
  }

  private void setAnimationFraction(float fraction) {
    animationFraction = fraction;
        // Fraction 0.5 gives playTime 166 and about 0.249. Fraction 1 gives 333/667, about 0.499,
        // so segment 1 covers the first half of the curve.
        int playTime = (int) (animationFraction * 333.0f);
        float provisionalFraction = playTime / 667.0f;
        float[] segmentFractions = (float[]) fractions;

        // fractions holds a start and end pair per segment, six values in all. Each end equals the
        // next segment's start, so the segments tile the track.
        segmentFractions[0] = 0;

        // Segment 1.
        segmentFractions[1] = interpolator.getInterpolation(provisionalFraction);
        segmentFractions[2] = segmentFractions[1];

        // Segment 2 runs 333/667 of the curve ahead of segment 1.
        segmentFractions[3] = interpolator.getInterpolation(provisionalFraction + 0.49925038f);
        // 0.49925038 is about 333/667, so segment 2's input spans roughly 0.499 to 0.998 each
        // cycle.
        segmentFractions[4] = segmentFractions[3];

        // Segment 3.
        segmentFractions[5] = 1;

    // Changes the segment color when to segment2 starting point.
    if (shouldChangeColor && segmentFractions[3] < 1) {
      // Each color moves up one index, and index 0 takes indicatorColors[colorIndex] with the
      // drawable's alpha.
      int[] segmentColors = (int[]) colors;
      // Moves color to left.
      segmentColors[2] = segmentColors[1];
      segmentColors[1] = segmentColors[0];
      segmentColors[0] =
              ColorBlend.applyAlpha(
                      spec.indicatorColors[colorIndex],
                      ((AnimatedProgressDrawable) drawable).totalAlpha);

      // Set the flag to be false to prevent updating the color for this segment.
      shouldChangeColor = false;
    }

    // Force the view to be re-painted.
    ((AnimatedProgressDrawable) drawable).invalidateSelf();
  }
}
