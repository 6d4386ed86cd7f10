package tabs;

/**
 * Handles the buttons of the tab switcher.
 */
public interface TabActionHandler {
    /**
     * Called with the view id of the button that was clicked.
     */
    void onActionSelected(int viewId);
}
