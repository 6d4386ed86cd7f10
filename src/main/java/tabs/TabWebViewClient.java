/*
 * Connects one tab's WebView to the browser screen: page starts, progress and finishes are
 * forwarded to the activity, and title and icon updates are stored on the BrowserTab and reported
 * through onTabsChanged. Finished pages outside incognito are written to history on the database
 * scheduler. Every resource request goes to the activity's request interceptor along with pageUrl,
 * which the page callbacks keep current. Non-web schemes, form resubmission and SSL errors open
 * confirmation dialogs, and the latest one is kept in activeDialog.
 */
package tabs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.preference.PreferenceManager;

import browser.CodeDialogClickListener;
import browser.DialogClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.midavo.egy.compass.R;
import com.midavo.egy.compass.browser.activity.BrowserActivity;

import core.VoidResult;

import lambda.BaseLambda;

import callback.Callback0;

/**
 * The web view client of one tab: it reports page starts, progress and finishes to the browser
 * screen, records history, routes requests through the request interceptor and shows the page
 * dialogs (form resubmission, SSL warning, leaving for another app).
 */
public final class TabWebViewClient extends WebViewClient {
    public static int DEFAULT_STATE;
    /**
     * The preference that keeps the SSL warning shown; its "don't show again" button stores false.
     */
    public static final String SSL_WARNING_KEY = "ssl_warning";

    public final BrowserActivity activity;
    public final BrowserTab tab;
    public final SharedPreferences preferences;
    public final WebChromeClient chromeClient;
    /**
     * The last dialog shown for this tab; the SSL dialog clears it on dismiss, while the other
     * dialogs leave it set.
     */
    public Dialog activeDialog;
    /**
     * The page the requests belong to; shouldInterceptRequest runs off the main thread.
     */
    public volatile String pageUrl = "";

    public TabWebViewClient(BrowserActivity activity, BrowserTab tab) {
        this.activity = activity;
        this.tab = tab;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        this.chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The tab is passed along so the activity can tell which tab's progress changed.
                TabWebViewClient.this.activity.onPageProgress(TabWebViewClient.this.tab, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                TabWebViewClient.this.tab.title = title;
                // Title and icon updates both call onTabsChanged so lists showing this tab can
                // refresh.
                TabWebViewClient.this.activity.onTabsChanged();
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                TabWebViewClient.this.tab.favicon = icon;
                TabWebViewClient.this.activity.onTabsChanged();
            }
        };
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Set at both start and finish so the interceptor gets the new page's address as soon as
        // it starts loading.
        pageUrl = url;
        // The favicon is replaced with the one given at start, which may be null, so the previous
        // page's icon does not remain.
        tab.favicon = favicon;
        activity.onPageStarted(tab, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        pageUrl = url;
        // The title the tab already holds is kept when the finished page reports none.
        if (view.getTitle() != null && !view.getTitle().isEmpty()) {
            tab.title = view.getTitle();
        }
        // History is written only outside incognito and for URLs starting with "http", which
        // covers http and https; a file URL, for example, is skipped.
        if (!activity.isIncognito() && url.startsWith("http")) {
            // The title is read on the main thread before scheduling, so the background task
            // stores the title as it was at finish time.
            String title = tab.getTitle();
            activity.databaseScheduler.scheduleDirect(() -> activity.historyRepository.visitHistoryEntry(url, title));
        }
        activity.onPageFinished(tab, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Whatever the interceptor returns is passed straight back to the WebView.
        return activity.requestInterceptor.intercept(request, pageUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // Returning false lets the WebView load these schemes itself, including a URL with no
        // scheme.
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about") || scheme.equals("javascript")) {
            return false;
        }
        // Another app handles this address: unless the apps setting opens such links at once,
        // the user confirms leaving the browser first.
        OpenExternalAction open = new OpenExternalAction(activity, uri);
        // The setting defaults to false, so unless it is turned on the user is asked first.
        if (preferences.getBoolean(activity.getString(R.string.pref_key_open_links_in_apps), false)) {
            open.invoke();
            return true;
        }
        activeDialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.title_open_app)
                .setMessage(uri.toString())
                .setPositiveButton(R.string.action_open, new DialogClickListener(open, 0))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
        return true;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Not cancelable, so Back or a tap outside cannot dismiss it and the user must pick Yes or
        // No.
        activeDialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.title_form_resubmission)
                .setMessage(R.string.message_form_resubmission)
                .setPositiveButton(R.string.action_yes, new DialogClickListener(resend, 1))
                .setNegativeButton(R.string.action_no, new DialogClickListener(dontResend, 1))
                .setCancelable(false)
                .show();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // With the warning turned off, every SSL error is cancelled without asking.
        if (!preferences.getBoolean(SSL_WARNING_KEY, true)) {
            handler.cancel();
            return;
        }
        // Every way out but Yes (No, "don't show again", Back) cancels the handler on dismiss.
        boolean[] proceeded = new boolean[1];
        activeDialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.title_warning)
                .setMessage(activity.getString(R.string.message_untrusted_certificate, error.getUrl()))
                .setPositiveButton(R.string.action_yes, (dialog, which) -> {
                    // The flag is set before the dialog dismisses itself, so the dismiss listener
                    // sees it and does not cancel after proceeding.
                    proceeded[0] = true;
                    handler.proceed();
                })
                .setNegativeButton(R.string.action_no, null)
                .setNeutralButton(R.string.action_dont_show_again, new CodeDialogClickListener(this, SSL_WARNING_KEY, 1))
                .setOnDismissListener(dialog -> {
                    activeDialog = null;
                    if (!proceeded[0]) {
                        handler.cancel();
                    }
                })
                .show();
    }

    /**
     * Opens an address that another app handles.
     */
    public static final class OpenExternalAction extends BaseLambda implements Callback0 {
        public final BrowserActivity activity;
        public final Uri uri;

        public OpenExternalAction(BrowserActivity activity, Uri uri) {
            super(0);
            this.activity = activity;
            this.uri = uri;
        }

        @Override
        public final Object invoke() {
            try {
                // When no app can handle the address, the failure is logged and the action still
                // returns normally.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                activity.logger.log("TabWebViewClient", "No app for " + uri, e);
            }
            return VoidResult.INSTANCE;
        }
    }
}
