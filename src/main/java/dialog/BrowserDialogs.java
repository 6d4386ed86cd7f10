package dialog;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.function.Consumer;

/** Small dialogs the browser shows. */
public final class BrowserDialogs {

    /** A dialog with one text field holding current; OK passes the trimmed text to onOk. */
    public void showEditText(Activity activity, int titleRes, String hint, String current, Consumer<String> onOk) {
        EditText editText = new EditText(activity);
        editText.setSingleLine(true);
        editText.setHint(hint);
        if (current != null) {
            editText.setText(current);
            editText.setSelection(current.length());
        }
        new MaterialAlertDialogBuilder(activity)
                .setTitle(titleRes)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.accept(editText.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
