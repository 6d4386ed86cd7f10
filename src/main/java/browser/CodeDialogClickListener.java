/*
 * Handles the positive button of two dialogs, chosen by kind, and reads the two Object fields
 * differently in each case. Kind 0 treats tab as a BrowserTab and codeView as a CodeView and runs
 * the editor's script in that tab. Any other kind treats tab as a TabWebViewClient and codeView as
 * a preference key, and turns that preference off.
 */
package browser;

import android.content.DialogInterface;
import android.widget.EditText;

import app.util.NullChecks;
import tabs.BrowserTab;
import tabs.TabWebViewClient;

import com.midavo.egy.compass.view.CodeView;

public final class CodeDialogClickListener implements DialogInterface.OnClickListener {
    public final Object codeView;
    public final int kind;
    public final Object tab;

    public CodeDialogClickListener(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.tab = obj;
        this.codeView = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                BrowserTab currentTab = (BrowserTab) this.tab;
                EditText editor = (CodeView) this.codeView;
                NullChecks.checkParameter(currentTab, "$currentTab");
                NullChecks.checkParameter(editor, "$codeView");
                // The text is read at click time and wrapped as a self-invoking function; for
                // editor text alert(1) the loaded URL is javascript:(function() {alert(1)})().
                currentTab.loadUrl("javascript:(function() {" + editor.getText() + "})()");
                return;
            default:
                TabWebViewClient client = (TabWebViewClient) this.tab;
                String prefKey = (String) this.codeView;
                int state = TabWebViewClient.DEFAULT_STATE;
                NullChecks.checkParameter(client, "this$0");
                NullChecks.checkParameter(prefKey, "$prefKey");
                dialogInterface.dismiss();
                // Clears the client's activeDialog reference once the dialog is dismissed, then
                // stores false under prefKey.
                client.activeDialog = null;
                client.preferences.edit().putBoolean(prefKey, false).apply();
                return;
        }
    }
}
