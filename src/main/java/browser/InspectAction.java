/*
 * Shows a dialog with a code editor for the given tab. It inflates dialog_code_editor, takes the
 * CodeView with id dialog_multi_line, and adds a cancel button that does nothing and an OK button
 * backed by CodeDialogClickListener kind 0. That kind runs the editor text as JavaScript in the
 * tab.
 */
package browser;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.util.NullChecks;
import callback.Callback0;
import core.VoidResult;
import dialog.DialogBuilder;
import lambda.BaseLambda;
import tabs.BrowserTab;

import com.midavo.egy.compass.R;
import com.midavo.egy.compass.browser.activity.BrowserActivity;
import com.midavo.egy.compass.view.CodeView;

public final class InspectAction extends BaseLambda implements Callback0 {
    public final BrowserActivity activity;
    public final BrowserTab tab;

    public InspectAction(BrowserActivity browserActivity, BrowserTab browserTab) {
        super(0);
        this.activity = browserActivity;
        this.tab = browserTab;
    }

    @Override
    public final Object invoke() {
        DialogBuilder builder = new DialogBuilder(this.activity);
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        NullChecks.checkExpression(layoutInflater, "this.layoutInflater");
        builder.setTitle(R.string.inspect);
        // Inflated with a null parent because the view is handed to the dialog builder rather than
        // attached to an existing layout.
        View inflate = layoutInflater.inflate(R.layout.dialog_code_editor, null);
        View findViewById = inflate.findViewById(R.id.dialog_multi_line);
        NullChecks.checkExpression(findViewById, "dialogLayout.findViewById(R.id.dialog_multi_line)");
        EditText codeView = (CodeView) findViewById;
        codeView.getText().toString();
        builder.setView(inflate);
        builder.setNegativeButton(R.string.action_cancel, NoOpClickListener.INSTANCE);
        BrowserTab currentTab = this.tab;
        // The listener keeps the view itself, not its text, so the code that has been typed when
        // OK is pressed is what runs.
        builder.setPositiveButton(R.string.action_ok, new CodeDialogClickListener(currentTab, codeView, 0));
        builder.show();
        return VoidResult.INSTANCE;
    }
}
