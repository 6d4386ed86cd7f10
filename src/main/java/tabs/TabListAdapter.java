/*
 * Binds one row per open tab from the tabs manager's live list, with no copy held here. Each bind
 * wraps the tab's URL, title and favicon in a Record, turns it into a Snapshot, and reads only the
 * icon, URL and title back. Row taps and close buttons act directly on the tabs manager, so the
 * adapter must be notified whenever that list changes.
 */
package tabs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.Helpers;
import androidx.activity.Utilities;
import androidx.recyclerview.widget.RecyclerView;

import com.midavo.egy.compass.R;
import com.midavo.egy.compass.browser.activity.BrowserActivity;

import model.Record;

import snapshot.Snapshot;

/**
 * One row per open tab, built from the tab's snapshot: its icon (the favicon, else the first
 * letter of its host), its title in bold when it is the current tab, and a close button.
 */
public final class TabListAdapter extends RecyclerView.Adapter<TabListAdapter.Holder> {
    public final BrowserActivity activity;

    public TabListAdapter(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The count comes from the live tab list, so it has to match what the tabs manager holds
        // when the rows are bound.
        return activity.getTabsManager().tabs.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BrowserTab tab = activity.getTabsManager().tabs.get(position);
        // The row's position is passed as both the first and the last argument of the Record.
        Snapshot snapshot = Utilities.toSnapshot(new Record(position, tab.getUrl(), tab.getTitle(), tab.favicon, position));
        Bitmap icon = snapshot.icon;
        if (icon == null) {
            String host = Uri.parse(snapshot.url).getHost();
            // The first character of the host is upper-cased, so a host starting with 'w' gives
            // 'W'; an address with no host, or an empty one, gives '#'.
            char letter = host != null && !host.isEmpty() ? Character.toUpperCase(host.charAt(0)) : '#';
            // A 48 by 48 letter icon in a fixed teal stands in when the page has reported no
            // favicon.
            icon = Helpers.letterIcon(letter, 48, 48, Color.parseColor("#00897B"));
        }
        holder.icon.setImageBitmap(icon);
        holder.title.setText(snapshot.title);
        // Tabs are compared by identity, so only the exact current tab object is shown bold and
        // activated.
        boolean current = tab == activity.getTabsManager().currentTab;
        holder.title.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
        holder.itemView.setActivated(current);
        // Both listeners capture the tab object rather than its position, so they act on the right
        // tab even if rows shift before the next rebind.
        holder.itemView.setOnClickListener(v -> activity.getTabsManager().switchTo(tab));
        holder.close.setOnClickListener(v -> activity.getTabsManager().closeTab(tab));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final ImageButton close;

        public Holder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.tab_icon);
            this.title = itemView.findViewById(R.id.tab_title);
            this.close = itemView.findViewById(R.id.tab_close);
        }
    }
}
