/*
 * Dialog click handler whose payload changes meaning with kind. Kind 0 treats it as a Callback0
 * and invokes it; any other kind treats it as an android.os.Message and sends it to its target.
 * The which argument is ignored, so the listener acts the same way on any button it is attached
 * to.
 */
package browser;

import android.content.DialogInterface;
import android.os.Message;
import android.view.ViewGroup;

import app.util.NullChecks;
import callback.Callback0;
import tabs.TabWebViewClient;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object payload;

    public DialogClickListener(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                Callback0 action = (Callback0) this.payload;
                ViewGroup.LayoutParams layoutParams = BrowserActivity.DEFAULT_LAYOUT_PARAMS;
                NullChecks.checkParameter(action, "$onPositiveClick");
                action.invoke();
                return;
            default:
                Message message = (Message) this.payload;
                int state = TabWebViewClient.DEFAULT_STATE;
                NullChecks.checkParameter(message, "$dontResend");
                // sendToTarget delivers the message to the Handler set as its target.
                message.sendToTarget();
                return;
        }
    }
}
