/*
 * On each repeat of the animation it listens to, advances the delegate's colour index and raises
 * shouldChangeColor. The index wraps past the last indicator colour, so with three colours index 2
 * becomes 0.
 */
package progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Each loop of an IndeterminateDrawingDelegate's animation moves to the next indicator colour.
 */
public final class ColorCycleListener extends AnimatorListenerAdapter {
    public final IndeterminateDrawingDelegate delegate;

    public ColorCycleListener(IndeterminateDrawingDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        delegate.colorIndex = (delegate.colorIndex + 1) % delegate.spec.indicatorColors.length;
        delegate.shouldChangeColor = true;
    }
}
