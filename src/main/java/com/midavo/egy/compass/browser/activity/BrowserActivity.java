/*
 * Runs the browser screen. onCreate inflates activity_browser, wraps the address bar, find bar,
 * tabs sheet and tabs drawer in bindings, wires their listeners, and then hands itself to
 * TabsManager, which owns the tabs and calls back showTab and onTabsChanged. Tabs report page
 * start, progress and finish here, and only the current tab's reports change the address field and
 * the progress bar. Typed text goes through onUrlEntered and toUrl to a direct load or a search
 * URL. Menu picks reach executeMenuAction, and bookmark lookups run on the database scheduler and
 * report back on the main one.
 */
package com.midavo.egy.compass.browser.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.PostedAction;
import androidx.activity.Helpers;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.ui.bindings.FindBarBinding;
import app.ui.bindings.SearchSslStatusBinding;
import app.ui.bindings.TabsBinding;
import app.ui.bindings.TabsPanelBinding;

import bookmark.Bookmark;

import bookmarks.BookmarkManager;
import bookmarks.BookmarkRepository;

import browser.AddToHomeAction;
import browser.BookmarkConsumer;
import browser.FindInPageAction;
import browser.InspectAction;
import browser.KeyboardVisibilityCallback;
import browser.KeyboardVisibilityListener;
import browser.MenuHandler;
import browser.SuggestionClickListener;
import browser.ToolbarHeightListener;
import browser.TranslateAction;
import browser.UpdateWhitelistAction;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.midavo.egy.compass.IncognitoActivity;
import com.midavo.egy.compass.MainActivity;
import com.midavo.egy.compass.R;
import com.midavo.egy.compass.browser.TabsManager;
import com.midavo.egy.compass.reading.ReadingActivity;
import com.midavo.egy.compass.settings.activity.SettingsActivity;
import com.midavo.egy.compass.view.SearchView;

import di.AppDefaults;

import dialog.BrowserDialogs;

import filters.RulesRepository;

import history.HistoryRepository;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import logging.AppLogger;

import manager.PreferencesManager;

import network.NetworkHelper;

import pages.BookmarkPageBuilder;
import pages.DownloadPageBuilder;
import pages.HistoryPageBuilder;
import pages.StartPageBuilder;

import scheduling.WorkScheduler;

import search.SearchEngineProvider;
import search.SearchSuggestions;
import search.SuggestionsAdapter;

import sessions.SessionStore;
import sessions.SessionsDialog;

import tabs.BrowserTab;
import tabs.TabActionHandler;
import tabs.TabListAdapter;
import tabs.TabStore;

import web.request.intercept.RequestInterceptor;

import ads.AdLoader;
import browser.AdLogListener;

/**
 * The browser screen: the address bar with its SSL icon and suggestions, the current tab's web
 * view, the page-load progress, the menu, the find bar and the tabs panel and drawer.
 */
public class BrowserActivity extends Hilt_BrowserActivity implements KeyboardVisibilityCallback, TabActionHandler {
    /**
     * How a tab's web view fills the content frame.
     */
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * The fields in this group are never assigned in this class; they arrive by injection.
     * onCreate already reads searchSuggestions, tabsManager and menuHandler, so they must be set
     * before its body runs.
     */
    public BookmarkRepository bookmarkRepository;
    public HistoryRepository historyRepository;
    public PreferencesManager preferencesManager;
    public SearchEngineProvider searchEngineProvider;
    public RequestInterceptor requestInterceptor;
    public NetworkHelper networkHelper;
    public RulesRepository rulesRepository;
    public BrowserDialogs dialogBuilder;
    /**
     * Returned by getIoScheduler; the bookmark checks, lookups and edits below subscribe on it.
     */
    public WorkScheduler databaseScheduler;
    /**
     * Returned by getMainScheduler; results of those lookups are observed on it before any view is
     * touched.
     */
    public WorkScheduler mainScheduler;
    public StartPageBuilder startPageBuilder;
    public BookmarkPageBuilder bookmarkPageBuilder;
    public HistoryPageBuilder historyPageBuilder;
    public TabStore tabStore;
    public SessionStore sessionStore;
    public AppDefaults appDefaults;
    public AppLogger logger;
    public MenuHandler menuHandler;
    public Scheduler backgroundScheduler;
    public DownloadPageBuilder downloadPageBuilder;
    public TabsManager tabsManager;
    public SearchSuggestions searchSuggestions;

    /**
     * After onCreate it is the same object as bookmarkRepository.
     */
    public BookmarkManager bookmarkManager;
    /**
     * The bottom-sheet form of the tabs list, opened by the toolbar's tabs button.
     */
    public BottomSheetDialog tabsDialog;
    /**
     * True for 250 ms after the menu closes, so the tap that closed it does not reopen it.
     */
    public boolean popupDismissed;

    public Binding binding;
    public SearchSslStatusBinding searchBinding;
    public FindBarBinding findBarBinding;
    public TabsPanelBinding tabsPanelBinding;
    public TabsBinding tabsBinding;
    /**
     * Backs the address field's drop-down; onSuggestionSelected reads the chosen row's url from
     * it.
     */
    public SuggestionsAdapter suggestionsAdapter;
    /**
     * Only the current tab's events drive it: shown on page start, fed percentages, hidden on
     * finish.
     */
    public ProgressBarController progress;
    /**
     * Bound to the main looper, so posted actions run on the UI thread after the current event has
     * been handled.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * The views of activity_browser that the screen works with.
     */
    public static final class Binding {
        public final View root;
        public final ToolbarLayout toolbarLayout;
        public final FrameLayout contentFrame;
        public final FrameLayout findBarContainer;
        public final ImageView progressView;
        public final LinearLayout tabsDrawer;

        /**
         * root must already hold activity_browser, because every view is looked up by id beneath
         * it.
         */
        public Binding(View root) {
            this.root = root;
            this.toolbarLayout = new ToolbarLayout(root);
            this.contentFrame = root.findViewById(R.id.content_frame);
            this.findBarContainer = root.findViewById(R.id.find_bar_container);
            this.progressView = root.findViewById(R.id.progress_view);
            this.tabsDrawer = root.findViewById(R.id.tabs_drawer);
        }
    }

    /**
     * The top bar and its buttons.
     */
    public static final class ToolbarLayout {
        public final MaterialToolbar toolbar;
        public final ImageButton menuButton;
        public final ImageButton tabsButton;

        /**
         * Uses the same root as Binding, so these ids must be in activity_browser as well.
         */
        public ToolbarLayout(View root) {
            this.toolbar = root.findViewById(R.id.toolbar);
            this.menuButton = root.findViewById(R.id.menu_button);
            this.tabsButton = root.findViewById(R.id.tabs_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookmarkManager = bookmarkRepository;
        setContentView(R.layout.activity_browser);
        // android.R.id.content is the frame that setContentView just filled, which lets Binding
        // find activity_browser's views.
        binding = new Binding(findViewById(android.R.id.content));
        LayoutInflater inflater = getLayoutInflater();

        // Inflated against the toolbar for its layout params but not attached, then added by hand,
        // so the binding keeps hold of its root.
        searchBinding = new SearchSslStatusBinding(null, inflater.inflate(R.layout.search_ssl_status, binding.toolbarLayout.toolbar, false));
        binding.toolbarLayout.toolbar.addView(searchBinding.getRoot());
        SearchView searchView = searchBinding.searchView;
        suggestionsAdapter = new SuggestionsAdapter(this, searchSuggestions);
        searchView.setAdapter(suggestionsAdapter);
        searchView.setOnItemClickListener(new SuggestionClickListener(this, searchView));
        // Go, or an Enter key event, submits the text and consumes the action. Actions from the
        // soft keyboard can come with a null event, hence the check. Other actions return false
        // and keep their default handling.
        searchView.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                onUrlEntered(view.getText().toString());
                return true;
            }
            return false;
        });

        findBarBinding = new FindBarBinding(null, inflater.inflate(R.layout.find_bar, binding.findBarContainer, false));
        binding.findBarContainer.addView(findBarBinding.getRoot());
        // The bar starts hidden; the Find menu item shows it and closeFindBar hides it again.
        findBarBinding.getRoot().setVisibility(View.GONE);
        findBarBinding.queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit runs the search again on the current tab's web view, which highlights
                // the matches itself.
                if (tabsManager.currentTab != null) {
                    tabsManager.currentTab.webView.findAllAsync(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // true steps to the next match, false to the previous one.
        findBarBinding.nextButton.setOnClickListener(v -> tabsManager.currentTab.webView.findNext(true));
        findBarBinding.backButton.setOnClickListener(v -> tabsManager.currentTab.webView.findNext(false));
        findBarBinding.quitButton.setOnClickListener(v -> closeFindBar());

        // The same adapter class backs two lists, this sheet and the drawer below, and
        // onTabsChanged refreshes both.
        TabListAdapter panelAdapter = new TabListAdapter(this);
        tabsPanelBinding = new TabsPanelBinding(null, inflater.inflate(R.layout.tabs_panel, null, false));
        tabsPanelBinding.setViewModel(this);
        tabsPanelBinding.tabsList.setAdapter(panelAdapter);
        tabsDialog = new BottomSheetDialog(this);
        tabsDialog.setContentView(tabsPanelBinding.getRoot());
        setupBottomSheet(tabsDialog);

        // tabs is inflated straight into the drawer, which may already hold children. Counting
        // children before and after picks out only the views this inflate added, and TabsBinding
        // takes those as its roots. With 2 children before and 5 after, the roots are the children
        // at 2, 3 and 4.
        int before = binding.tabsDrawer.getChildCount();
        inflater.inflate(R.layout.tabs, binding.tabsDrawer, true);
        View[] roots = new View[binding.tabsDrawer.getChildCount() - before];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = binding.tabsDrawer.getChildAt(before + i);
        }
        tabsBinding = new TabsBinding(null, roots);
        tabsBinding.setViewModel(this);
        tabsBinding.tabsList.setAdapter(new TabListAdapter(this));

        // While popupDismissed is set, the tap that just closed the menu does not open it again.
        binding.toolbarLayout.menuButton.setOnClickListener(v -> {
            if (!popupDismissed) {
                menuHandler.show(this, v);
            }
        });
        // A long press runs InspectAction on the current tab instead of opening the menu.
        binding.toolbarLayout.menuButton.setOnLongClickListener(v -> {
            new InspectAction(this, tabsManager.currentTab).invoke();
            return true;
        });
        binding.toolbarLayout.tabsButton.setOnClickListener(v -> {
            tabsDialog.show();
            // The follow-up action is posted, so it runs only after the sheet's show call has
            // returned.
            getUiHandler().post(new PostedAction(this, 2));
        });

        progress = new ProgressBarController(binding.progressView);
        View content = binding.root;
        // KeyboardVisibilityListener reports to onKeyboardVisibilityChanged; both listeners fire
        // on every layout pass of the root.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(content, this));
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ToolbarHeightListener(content, getResources().getConfiguration(), this));

        // attach restores the saved tabs or opens a start-page tab. It returns at once for an
        // activity that already owns the tabs, so the second call in onResume changes nothing for
        // this screen.
        tabsManager.attach(this);
        Uri data = getIntent().getData();
        // A VIEW intent with a URI, such as one from a pinned home-screen shortcut, opens that URI
        // in a new tab after the restored ones and makes it current.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && data != null) {
            tabsManager.newTab(data.toString());
        }
        AdLoader.load(this, new AdLogListener());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        View content = binding.root;
        // Adds a fresh ToolbarHeightListener that carries the new configuration, so the toolbar
        // height is worked out again for it.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ToolbarHeightListener(content, newConfig, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This switches off cookies for the whole process's web views. MainActivity runs its
        // cookie sync on create and restart to apply the setting again.
        if (isIncognito()) {
            CookieManager.getInstance().setAcceptCookie(false);
        }
        // Coming back from another browser screen (incognito) takes the tabs back.
        tabsManager.attach(this);
        // The dark mode may have changed in settings.
        tabsManager.tabs.forEach(tab -> tab.setDarkMode(getUserPreferences().getDarkMode()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving happens on every pause; saveState skips incognito screens itself.
        tabsManager.saveState();
    }

    @Override
    protected void onDestroy() {
        // The menu is dismissed first. detach saves and destroys the tabs only while this activity
        // still owns them, so a screen that has already lost them to another one leaves them
        // alone.
        menuHandler.dismiss(this);
        tabsManager.detach(this);
        super.onDestroy();
    }

    /**
     * Private screens keep no history, cookies or saved tabs.
     */
    public boolean isIncognito() {
        // IncognitoActivity overrides this to return true.
        return false;
    }

    public Binding getBinding() {
        return binding;
    }

    public Scheduler getIoScheduler() {
        return databaseScheduler;
    }

    public Scheduler getMainScheduler() {
        return mainScheduler;
    }

    public TabsManager getTabsManager() {
        return tabsManager;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    /**
     * Every bottom sheet expands fully when it is shown.
     */
    public void setupBottomSheet(BottomSheetDialog dialog) {
        // Posting defers the expansion until the show callback has returned.
        dialog.setOnShowListener(d -> getUiHandler().post(new PostedAction(dialog, 3)));
    }

    /**
     * Shows tab in the content frame and the address bar.
     */
    public void showTab(BrowserTab tab) {
        // Clearing the frame takes out the previous tab's web view. A web view may still sit in
        // another parent, such as a frame of an earlier screen. A view can have only one parent,
        // and addView throws IllegalStateException otherwise, so it is detached first.
        binding.contentFrame.removeAllViews();
        if (tab.webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tab.webView.getParent()).removeView(tab.webView);
        }
        binding.contentFrame.addView(tab.webView, DEFAULT_LAYOUT_PARAMS);
        // The address field and SSL icon follow the new tab, and both lists redraw to show which
        // tab is current.
        showUrl(tab.getUrl());
        onTabsChanged();
    }

    /**
     * Redraws both tab lists.
     */
    public void onTabsChanged() {
        tabsPanelBinding.tabsList.getAdapter().notifyDataSetChanged();
        tabsBinding.tabsList.getAdapter().notifyDataSetChanged();
    }

    public void onPageStarted(BrowserTab tab, String url) {
        // Events from background tabs leave the address bar and progress alone.
        if (tab == tabsManager.currentTab) {
            showUrl(url);
            progress.show();
        }
    }

    public void onPageProgress(BrowserTab tab, int percent) {
        if (tab == tabsManager.currentTab) {
            progress.setProgress(percent);
        }
    }

    public void onPageFinished(BrowserTab tab, String url) {
        if (tab == tabsManager.currentTab) {
            showUrl(url);
            progress.hide();
        }
        // Titles and URLs may have changed on any tab, so the lists redraw and the tabs are saved
        // after every finished load.
        onTabsChanged();
        tabsManager.saveState();
    }

    /**
     * The address field shows url unless the user is typing; the SSL icon shows for https pages.
     */
    public void showUrl(String url) {
        SearchView searchView = searchBinding.searchView;
        // While the user is typing, the field is not overwritten. Passing false keeps this
        // programmatic text from filtering the suggestion list.
        if (!searchView.hasFocus()) {
            searchView.setText(url, false);
        }
        searchBinding.sslStatusIcon.setVisibility(url != null && url.startsWith("https://") ? View.VISIBLE : View.GONE);
    }

    /**
     * Text that is a URL loads as it is; anything else is searched with the chosen engine.
     */
    public void onUrlEntered(String text) {
        String query = text.trim();
        // Blank input, or no current tab, does nothing.
        if (query.isEmpty() || tabsManager.currentTab == null) {
            return;
        }
        String url = toUrl(query);
        tabsManager.currentTab.loadUrl(url != null ? url : searchEngineProvider.getSearchUrl(query));
        SearchView searchView = searchBinding.searchView;
        // clearFocus has to come before showUrl, because showUrl writes the field only when it
        // lacks focus.
        searchView.dismissDropDown();
        searchView.clearFocus();
        hideKeyboard(searchView);
        showUrl(tabsManager.currentTab.getUrl());
    }

    /**
     * The address text as a URL, or null when it should be searched instead.
     */
    public static String toUrl(String text) {
        // Any space means the text is a search.
        if (text.contains(" ")) {
            return null;
        }
        if (text.matches("^(https?|file|about|javascript|data):.*")) {
            return text;
        }
        if (text.matches("^[\\w.-]+\\.[a-zA-Z]{2,}(:\\d+)?(/.*)?$") || text.matches("^(localhost|\\d{1,3}(\\.\\d{1,3}){3})(:\\d+)?(/.*)?$")) {
            return "http://" + text;
        }
        return null;
    }

    public void onSuggestionSelected(AutoCompleteTextView field, int position) {
        // The suggestion's URL replaces the text without filtering and is then submitted as if
        // typed.
        String url = suggestionsAdapter.getItem(position).url();
        field.setText(url, false);
        onUrlEntered(url);
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean open) {
        // When the keyboard closes, focus leaves the address field, so showUrl may update it
        // again.
        if (!open) {
            searchBinding.searchView.clearFocus();
        }
    }

    public void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Whether the host of url is one of hosts.
     */
    public boolean isHostListed(String url, String[] hosts) {
        try {
            // Hosts are compared exactly, so "m.example.com" does not match "example.com". Text
            // that java.net.URL cannot parse, including text with no scheme, gives false.
            return Arrays.asList(hosts).contains(new URL(url).getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Closes the menu, if it is open.
     */
    public void dismissMenu() {
        menuHandler.dismiss(this);
    }

    @Override
    public void onActionSelected(int viewId) {
        // Called for the tab panel's buttons; ids other than these are ignored.
        if (viewId == R.id.close_others_button) {
            tabsManager.closeOtherTabs();
        } else if (viewId == R.id.new_tab_button) {
            tabsManager.newTab(null);
        } else if (viewId == R.id.restore_tab_button) {
            tabsManager.restoreTab();
        } else if (viewId == R.id.restore_all_button) {
            tabsManager.restoreAllTabs();
        } else if (viewId == R.id.sessions_button) {
            new SessionsDialog(this).show();
        }
    }

    /**
     * Runs the menu item viewId on the current tab.
     */
    public void executeMenuAction(int viewId) {
        // Most branches below act on this tab.
        BrowserTab tab = tabsManager.currentTab;
        if (viewId == R.id.menuItemNewTab) {
            tabsManager.newTab(null);
        } else if (viewId == R.id.menuItemIncognito) {
            startActivity(new Intent(this, IncognitoActivity.class));
        } else if (viewId == R.id.menuItemSessions) {
            new SessionsDialog(this).show();
        } else if (viewId == R.id.menuItemAddBookmark) {
            String title = tab.getTitle();
            String url = tab.getUrl();
            // The check runs on the I/O scheduler. BookmarkConsumer receives true on the main
            // scheduler when the URL is not yet bookmarked.
            Single.fromCallable(() -> !bookmarkRepository.isBookmark(url)).subscribeOn(getIoScheduler()).observeOn(getMainScheduler()).subscribe(new BookmarkConsumer(this, title, url));
        } else if (viewId == R.id.menuItemHistory) {
            tabsManager.newTab(historyPageBuilder.buildPage());
        } else if (viewId == R.id.menuItemDownloads) {
            tabsManager.newTab(downloadPageBuilder.buildPage());
        } else if (viewId == R.id.menuItemPrint) {
            String title = tab.getTitle();
            ((PrintManager) getSystemService(Context.PRINT_SERVICE)).print(title, tab.webView.createPrintDocumentAdapter(title), null);
        } else if (viewId == R.id.menuItemCopyLink) {
            Helpers.copyToClipboard((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE), tab.getUrl());
            Toast.makeText(this, R.string.message_link_copied, Toast.LENGTH_SHORT).show();
        } else if (viewId == R.id.menuItemShare) {
            // The title goes as the subject and the URL as the text, through a chooser.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, tab.getTitle()).putExtra(Intent.EXTRA_TEXT, tab.getUrl());
            startActivity(Intent.createChooser(send, getString(R.string.action_share)));
        } else if (viewId == R.id.menuItemFind) {
            findBarBinding.getRoot().setVisibility(View.VISIBLE);
            findBarBinding.queryText.requestFocus();
        } else if (viewId == R.id.menuItemAddToHome) {
            addToHomeScreen(tab);
        } else if (viewId == R.id.menuItemDesktopMode) {
            // The reload fetches the page again with the new mode.
            tab.setDesktopMode(!tab.desktopMode);
            tab.reload();
        } else if (viewId == R.id.menuItemDarkMode) {
            // The toggled value is stored and applied to every open tab, and only the current tab
            // reloads; onResume applies the stored value again.
            boolean dark = !getUserPreferences().getDarkMode();
            getUserPreferences().setDarkMode(dark);
            for (BrowserTab each : tabsManager.tabs) {
                each.setDarkMode(dark);
            }
            tab.reload();
        } else if (viewId == R.id.menuItemAdBlock) {
            // The whitelist is stored as one string, split on ", ".
            new UpdateWhitelistAction(tab, this, getUserPreferences().getWhitelist().split(", ")).invoke();
        } else if (viewId == R.id.menuItemTranslate) {
            tabsManager.newTab(getUserPreferences().getTranslateUrl() + URLEncoder.encode(tab.getUrl(), StandardCharsets.UTF_8));
        } else if (viewId == R.id.menuItemReaderMode) {
            startActivity(new Intent(this, ReadingActivity.class).putExtra(ReadingActivity.EXTRA_URL, tab.getUrl()));
        } else if (viewId == R.id.menuItemSettings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (viewId == R.id.menuItemExit) {
            finish();
        }
    }

    /**
     * The menu rows that have a Callback0 form run through it; it calls executeMenuAction.
     */
    public void onMenuItemClicked(int viewId) {
        // Find, add-to-home and translate go through their action objects; every other id goes
        // straight to executeMenuAction.
        if (viewId == R.id.menuItemFind) {
            new FindInPageAction(this).invoke();
        } else if (viewId == R.id.menuItemAddToHome) {
            new AddToHomeAction(this).invoke();
        } else if (viewId == R.id.menuItemTranslate) {
            new TranslateAction(this).invoke();
        } else {
            executeMenuAction(viewId);
        }
    }

    public void closeFindBar() {
        if (tabsManager.currentTab != null) {
            tabsManager.currentTab.webView.clearMatches();
        }
        // Emptying the query also fires onTextChanged, which searches the current tab for an empty
        // string.
        findBarBinding.queryText.setText("");
        findBarBinding.getRoot().setVisibility(View.GONE);
        hideKeyboard(findBarBinding.queryText);
    }

    /**
     * Pins a shortcut to the current page; its icon is the favicon or the page's first letter.
     */
    public void addToHomeScreen(BrowserTab tab) {
        String title = tab.getTitle();
        Bitmap icon = tab.favicon;
        if (icon == null) {
            String host = Uri.parse(tab.getUrl()).getHost();
            char letter = host != null && !host.isEmpty() ? Character.toUpperCase(host.charAt(0)) : '?';
            icon = Helpers.letterIcon(letter, 96, 96, Color.parseColor("#1565C0"));
        }
        // The URL is the shortcut id, so pinning the same URL again reuses that id. An empty title
        // falls back to the URL as the label. The VIEW intent to MainActivity is the case that
        // onCreate opens in a new tab.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(this, tab.getUrl())
                .setShortLabel(title.isEmpty() ? tab.getUrl() : title)
                .setIcon(IconCompat.createWithBitmap(icon))
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(tab.getUrl()), this, MainActivity.class))
                .build();
        ShortcutManagerCompat.requestPinShortcut(this, shortcut, null);
    }

    public void showBookmarkDialog(String title, String url) {
        // The form starts with the passed title and URL, and the folder is empty until the lookup
        // returns.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText titleField = new EditText(this);
        EditText urlField = new EditText(this);
        EditText folderField = new EditText(this);
        titleField.setHint(R.string.hint_title);
        urlField.setHint(R.string.hint_url);
        folderField.setHint(R.string.hint_folder);
        titleField.setText(title);
        urlField.setText(url);
        layout.addView(titleField);
        layout.addView(urlField);
        layout.addView(folderField);
        // The dialog appears only after the lookup succeeds, with the stored title and folder
        // replacing the passed title. A failure is logged instead, and no dialog appears.
        Single.fromCallable(() -> bookmarkRepository.findBookmarkForUrl(url)).subscribeOn(getIoScheduler()).observeOn(getMainScheduler()).subscribe(existing -> {
            titleField.setText(existing.getTitle());
            folderField.setText(existing.getFolder().getTitle());
            new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.action_edit_bookmark)
                    .setView(layout)
                    .setNegativeButton(R.string.action_cancel, null)
                    .setPositiveButton(R.string.action_ok, (dialog, which) -> {
                        // The bookmark keeps its stored position. Only the URL, title and folder
                        // come from the fields.
                        Bookmark.Entry updated = new Bookmark.Entry(urlField.getText().toString(), titleField.getText().toString(), existing.getPosition(), Helpers.toFolder(folderField.getText().toString()));
                        // The edit runs on the database scheduler, off the main thread.
                        databaseScheduler.scheduleDirect(() -> bookmarkRepository.editBookmark(existing, updated));
                    })
                    .show();
        }, error -> logger.log("BrowserActivity", "No bookmark for " + url, error));
    }

    /**
     * Reached once a bookmark has been added.
     */
    public void onBookmarkAdded() {
        Toast.makeText(this, R.string.message_bookmark_added, Toast.LENGTH_SHORT).show();
    }
}
