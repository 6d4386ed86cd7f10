package anim;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Hears when a progress drawable's indeterminate animation starts or ends.
 */
public abstract class ProgressAnimationCallback extends Animatable2Compat.AnimationCallback {
}
