package easing;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The standard material easing curve (fast out, slow in).
 */
public class EaseInterpolator extends FastOutSlowInInterpolator {
}
