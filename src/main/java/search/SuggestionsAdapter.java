/*
 * Backs the address field's drop-down: the filter runs SearchSuggestions.suggest for the typed
 * text, and publishResults replaces items and notifies the list. getCount, getItem and getView
 * then read that list. A picked row converts back to its URL, so choosing a suggestion fills the
 * field with the address rather than the title.
 */
package search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.ui.bindings.TwoLineItemBinding;

import com.midavo.egy.compass.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The address field's drop-down: bookmarks and history entries that match the typed text, one
 * two-line row (title and URL) each.
 */
public final class SuggestionsAdapter extends BaseAdapter implements Filterable {
    public final Context context;
    public final SearchSuggestions searchSuggestions;
    /**
     * Replaced wholesale on each published result, never changed in place.
     */
    public List<Suggestion> items = new ArrayList<>();

    public SuggestionsAdapter(Context context, SearchSuggestions searchSuggestions) {
        this.context = context;
        this.searchSuggestions = searchSuggestions;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Suggestion getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across result sets.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A new row is inflated only when there is none to recycle; a recycled row keeps its views
        // and gets both texts overwritten.
        if (row == null) {
            row = new TwoLineItemBinding(null, LayoutInflater.from(context).inflate(R.layout.two_line_item, parent, false)).getRoot();
        }
        Suggestion suggestion = items.get(position);
        ((TextView) row.findViewById(R.id.title_text)).setText(suggestion.title());
        ((TextView) row.findViewById(R.id.secondary_text)).setText(suggestion.url());
        return row;
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering on a worker thread and publishResults on the UI thread, so
        // the repository lookups in suggest stay off the UI thread while items changes only on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint gives no suggestions.
                List<Suggestion> found = constraint == null ? new ArrayList<>() : searchSuggestions.suggest(constraint.toString());
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Missing values fall back to an empty list so getCount and getView still work.
                items = results.values != null ? (List<Suggestion>) results.values : new ArrayList<>();
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This is the text placed in the field when the row is chosen.
                return ((Suggestion) resultValue).url();
            }
        };
    }
}
