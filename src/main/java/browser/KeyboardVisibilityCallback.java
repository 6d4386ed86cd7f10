package browser;

/**
 * Told by KeyboardVisibilityListener when the soft keyboard opens or closes.
 */
public interface KeyboardVisibilityCallback {
    void onKeyboardVisibilityChanged(boolean open);
}
