package progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listens to the tail animation of a LegacyIndeterminateDelegate: when it ends the animation
 * stops and the registered callback, if any, hears of it.
 */
public final class TailAnimatorListener extends AnimatorListenerAdapter {
    public final LegacyIndeterminateDelegate delegate;

    public TailAnimatorListener(LegacyIndeterminateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        delegate.cancelAnimation();
        if (delegate.callback != null) {
            delegate.callback.onAnimationEnd(delegate.drawable);
        }
    }
}
