/*
 * Handles a tap on a row in the URL field's suggestion dropdown by passing the field and the
 * tapped position to the activity's onSuggestionSelected. The view and row id supplied by the
 * adapter are not used, so the position alone identifies the suggestion.
 */
package browser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import app.util.NullChecks;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final BrowserActivity activity;
    public final AutoCompleteTextView urlField;

    public SuggestionClickListener(BrowserActivity browserActivity, AutoCompleteTextView autoCompleteTextView) {
        this.activity = browserActivity;
        this.urlField = autoCompleteTextView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BrowserActivity browserActivity = this.activity;
        AutoCompleteTextView autoCompleteTextView = this.urlField;
        ViewGroup.LayoutParams layoutParams = BrowserActivity.DEFAULT_LAYOUT_PARAMS;
        NullChecks.checkParameter(browserActivity, "this$0");
        NullChecks.checkParameter(autoCompleteTextView, "$getUrl");
        // The position counts from 0 in the adapter's list as it stood at the time of the tap.
        browserActivity.onSuggestionSelected(autoCompleteTextView, position);
    }
}
