package progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import colorutil.ColorBlend;

import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

/**
 * Draws the track and the indicator segments of a linear progress indicator.
 */
public final class DeterminateDrawingDelegate extends DrawingDelegate<LinearProgressIndicatorSpec> {

  // Track thickness scaled by the current show/hide fraction.
  public float displayedTrackThickness;
  // Corner radius of per track segment.
  public float trackCornerRadius;
  // Length of the track, taken from the width of the bounds.
  public float segmentSize;

  /**
   * segmentSize stays 300 until the first adjustCanvas call replaces it with the bounds width.
   */
  public DeterminateDrawingDelegate(LinearProgressIndicatorSpec spec) {
    super(spec);
    // Default value when the delegate is initialized.
    segmentSize = 300;
  }

  /**
   * Must run before fillFullTrack and fillTrack, which read segmentSize, displayedTrackThickness
   * and trackCornerRadius from here. The origin ends on the track center, so the fill methods draw
   * symmetrically around 0.
   */
  @Override
  public final void adjustCanvas(
      @NonNull Canvas canvas,
      @NonNull Rect bounds,
      @FloatRange(from = 0.0, to = 1.0) float fraction) {
    segmentSize = bounds.width();
    float trackLength = segmentSize;
    // With bounds height 20 and trackThickness 4, the origin y below is top + 10 + 8. When it is
    // larger than the height, the extra shift is 0.
    float trackThickness = spec.trackThickness;
    // Moves the origin to the center of the bounds, shifted down by any extra height.
    canvas.translate(
        bounds.width() / 2.0f + bounds.left,
        Math.max(0.0f, (bounds.height() - spec.trackThickness) / 2.0f) + (bounds.height() / 2.0f + bounds.top));
    // Mirrors the canvas horizontally when the spec asks for it.
    if (spec.indicatorDirection == com.google.android.material.progressindicator.LinearProgressIndicator.INDICATOR_DIRECTION_RIGHT_TO_LEFT) {
      // Coming after the translate, the mirror flips around the track center rather than the
      // bounds edge.
      canvas.scale(-1.0f, 1.0f);
    }
    // Flips the canvas vertically for the configured show and hide behaviours.
    boolean isShowBehaviorSet = spec.showAnimationBehavior == BaseProgressIndicator.SHOW_INWARD;
    boolean isHideBehaviorSet = spec.hideAnimationBehavior == BaseProgressIndicator.HIDE_OUTWARD;
    if ((drawable.isShowing() && isShowBehaviorSet)
        || (drawable.isHiding() && isHideBehaviorSet)) {
      // This is also a flip around the track center, and it reverses the direction of the shift
      // below.
      canvas.scale(1, -1f);
    }

    // Shifts the track while it is being shown or hidden.
    if (drawable.isShowing() || drawable.isHiding()) {
      // A fraction of 1 gives no shift, and 0 gives half of trackThickness. For example, 4 at
      // fraction 0 moves by -2.
      canvas.translate(0.0f, (fraction - 1) * spec.trackThickness / 2.0f);
    }
    // The clip uses the transformed coordinates: trackThickness tall and the full width long.
    canvas.clipRect(
        -trackLength / 2.0f,
        -trackThickness / 2.0f,
        trackLength / 2.0f,
        trackThickness / 2.0f);
    // Thickness and corner radius both shrink to 0 as fraction goes to 0.
    displayedTrackThickness = spec.trackThickness * fraction;
    trackCornerRadius = spec.trackCornerRadius * fraction;
  }

  @Override
  public final void fillFullTrack(@NonNull Canvas canvas, @NonNull Paint paint) {
    // spec.trackColor takes on the drawable's overall alpha.
    int trackColor = ColorBlend.applyAlpha(spec.trackColor, drawable.totalAlpha);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(trackColor);
    RectF trackBounds =
        new RectF(
            -segmentSize / 2.0f,
            -displayedTrackThickness / 2.0f,
            segmentSize / 2.0f,
            displayedTrackThickness / 2.0f);
    canvas.drawRoundRect(trackBounds, trackCornerRadius, trackCornerRadius, paint);
  }

  @Override
  public final void fillTrack(
      @NonNull Canvas canvas,
      @NonNull Paint paint,
      @FloatRange(from = 0.0, to = 1.0) float startFraction,
      @FloatRange(from = 0.0, to = 1.0) float endFraction,
      @ColorInt int trackColor) {
    // Early return if the displayed start fraction equals to the end fraction, nothing needs to be
    // drawn.
    if (startFraction == endFraction) {
      // Equal fractions would still draw a piece 2 * radius wide, so returning early keeps an
      // empty span from showing.
      return;
    }
    float trackLength = segmentSize;
    float cornerRadius = trackCornerRadius;
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(trackColor);
    // Example: length 300, radius 10, start 0.2, end 0.5 gives x from -150 + 56 = -94 to -150 +
    // 140 + 20 = 10. An end of 1 reaches 150.
    canvas.drawRoundRect(
        new RectF(
            -trackLength / 2 + (trackLength - 2 * cornerRadius) * startFraction,
            -displayedTrackThickness / 2,
            -trackLength / 2
                + (trackLength - 2 * cornerRadius) * endFraction
                + cornerRadius * 2,
            displayedTrackThickness / 2),
        trackCornerRadius,
        trackCornerRadius,
        paint);

  }

  @Override
  public final int getPreferredHeight() {
    // Reports trackThickness, the same value used for the clip height.
    return spec.trackThickness;
  }

  @Override
  public final int getPreferredWidth() {
    return -1;
  }
}
