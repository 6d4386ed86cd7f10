package callback;

import android.view.View;

/**
 * Click listener of one tab button: passes the click on to the binding with the button's source id.
 */
public final class TabActionListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public TabActionListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.handler.onClick(this.sourceId, view);
    }

    /**
     * Receives the clicks of all listeners made with it, told apart by source id.
     */
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
