/*
 * Wraps one WebView per tab and configures it from the activity's incognito flag and user
 * preferences. The tab's TabWebViewClient writes the reported title and favicon back into the
 * public fields. toEntry turns the tab into a TabEntry for saving, and destroy stops loading and
 * releases the WebView.
 */
package tabs;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.midavo.egy.compass.browser.activity.BrowserActivity;

/**
 * One tab: its own WebView, the title and icon the page last reported, and its desktop mode.
 */
public final class BrowserTab {
    public final BrowserActivity activity;
    public final WebView webView;
    public final TabWebViewClient client;
    public String title;
    public Bitmap favicon;
    public boolean desktopMode;

    public BrowserTab(BrowserActivity activity, String title) {
        this.activity = activity;
        this.title = title;
        this.webView = new WebView(activity);
        this.client = new TabWebViewClient(activity, this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Incognito tabs get no DOM storage and refuse third-party cookies.
        settings.setDomStorageEnabled(!activity.isIncognito());
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, !activity.isIncognito());
        webView.setWebViewClient(client);
        // The client is created in the constructor before this call, so its chrome client already
        // exists.
        webView.setWebChromeClient(client.chromeClient);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // The system download manager fetches the file; the downloads page lists it.
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setMimeType(mimeType)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            // The download is recorded on the downloads page only after the system download
            // manager has accepted the request.
            activity.downloadPageBuilder.addDownload(url, fileName);
        });
        // Preferences are read once here; a later change only applies through another call to
        // setDesktopMode or setDarkMode.
        setDesktopMode(activity.getUserPreferences().getDesktopMode());
        setDarkMode(activity.getUserPreferences().getDarkMode());
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public String getUrl() {
        String url = webView.getUrl();
        return url != null ? url : "";
    }

    public String getTitle() {
        // A null or empty title falls back to the URL, and getUrl returns an empty string when the
        // WebView has no URL, so the result is never null.
        return title != null && !title.isEmpty() ? title : getUrl();
    }

    public void reload() {
        webView.reload();
    }

    public void goBack() {
        // Does nothing when there is no history in that direction.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    public void goForward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    public void setDesktopMode(boolean desktop) {
        desktopMode = desktop;
        // A null user agent restores the WebView default; desktop mode also turns on the wide
        // viewport and overview mode, so the page is laid out at desktop width and scaled to fit.
        webView.getSettings().setUserAgentString(desktop ? activity.appDefaults.desktopUserAgent : null);
        webView.getSettings().setUseWideViewPort(desktop);
        webView.getSettings().setLoadWithOverviewMode(desktop);
    }

    public void setDarkMode(boolean dark) {
        webView.getSettings().setForceDark(dark ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
    }

    public TabEntry toEntry() {
        return new TabEntry(getUrl(), getTitle());
    }

    public void destroy() {
        webView.stopLoading();
        webView.destroy();
    }
}
