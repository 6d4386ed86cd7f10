/*
 * Toggles the current tab's host in the user's whitelist, then reloads. With filter mode NONE it
 * only switches the mode to WHITELIST. Otherwise it adds the host when isHostListed reports the
 * URL as absent, or rebuilds the list from the supplied hosts without it. After saving, it reloads
 * the tabs manager's current tab and posts a delayed task for the activity on the main looper.
 */
package browser;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.util.NullChecks;
import callback.Callback0;
import core.VoidResult;
import filter.FilterMode;
import lambda.BaseLambda;
import preference.UserPreferences;
import tabs.BrowserTab;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class UpdateWhitelistAction extends BaseLambda implements Callback0 {
    public final BrowserTab tab;
    public final BrowserActivity activity;
    public final String[] hosts;

    public UpdateWhitelistAction(BrowserTab browserTab, BrowserActivity browserActivity, String[] hosts) {
        super(0);
        this.tab = browserTab;
        this.activity = browserActivity;
        this.hosts = hosts;
    }

    @Override
    public final Object invoke() {
        try {
            // The URL constructor throws the checked MalformedURLException for text it cannot
            // parse; the catch below rethrows it unchanged.
            URL url = new URL(this.tab.getUrl());
            // In NONE mode the whitelist is not edited, so the host is not added on this call.
            if (this.activity.getUserPreferences().getFilterMode() != FilterMode.NONE) {
                BrowserActivity browserActivity = this.activity;
                String currentUrl = this.tab.getUrl();
                String[] hostList = this.hosts;
                ViewGroup.LayoutParams layoutParams = BrowserActivity.DEFAULT_LAYOUT_PARAMS;
                UserPreferences userPreferences;
                String whitelist;
                // The membership check takes the full URL and the hosts, while the edits below add
                // or remove only url.getHost().
                if (!browserActivity.isHostListed(currentUrl, hostList)) {
                    // Adds the host to the list.
                    if (NullChecks.areEqual(this.activity.getUserPreferences().getWhitelist(), "")) {
                        userPreferences = this.activity.getUserPreferences();
                        whitelist = url.getHost();
                        NullChecks.checkExpression(whitelist, "url.host");
                    } else {
                        userPreferences = this.activity.getUserPreferences();
                        // For a stored list a.com and host b.com the saved value is a.com, b.com;
                        // an empty stored list gives just b.com through the branch above.
                        whitelist = this.activity.getUserPreferences().getWhitelist() + ", " + url.getHost();
                    }
                } else {
                    // Removes the host from the list: entries equal to it go, the others stay whole.
                    userPreferences = this.activity.getUserPreferences();
                    // The new list is built from the hosts array passed in, not from the stored
                    // whitelist; for hosts a.com and b.com and host b.com it saves a.com.
                    List<String> entries = new ArrayList<>(Arrays.asList(hostList));
                    entries.removeAll(Collections.singleton(url.getHost()));
                    whitelist = TextUtils.join(", ", entries);
                }
                userPreferences.setWhitelist(whitelist);
            } else {
                UserPreferences userPreferences = this.activity.getUserPreferences();
                FilterMode filterMode = FilterMode.WHITELIST;
                Objects.requireNonNull(userPreferences);
                userPreferences.setFilterMode(filterMode);
            }
            // The reload uses the manager's current tab, which can be a different tab from the one
            // whose URL was read, and it is skipped when no tab is current.
            BrowserTab currentTab = this.activity.getTabsManager().currentTab;
            if (currentTab != null) {
                currentTab.reload();
            }
            // A Handler on the main looper runs the task on the UI thread 250 ms later, whichever
            // thread invoked this.
            Handler handler = new Handler(Looper.getMainLooper());
            BrowserActivity target = this.activity;
            handler.postDelayed(new androidx.emoji2.text.DismissMenuTask(target, 3), 250L);
            return VoidResult.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
