package progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Each loop of the head animation moves to the next indicator colour, taken on the next frame.
 */
public final class HeadAnimatorListener extends AnimatorListenerAdapter {
    public final LegacyIndeterminateDelegate delegate;

    public HeadAnimatorListener(LegacyIndeterminateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        delegate.segmentIndex = (delegate.segmentIndex + 1) % delegate.spec.indicatorColors.length;
        delegate.restartRequested = true;
    }
}
