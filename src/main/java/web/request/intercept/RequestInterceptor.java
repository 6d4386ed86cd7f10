package web.request.intercept;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.util.MaterialUtils;

import filter.FilterMode;

import filters.RulesRepository;

import java.util.Arrays;

import kotlin.Lazy;

import preference.UserPreferences;

/** Answers requests the ad-block rules block with an empty response, following the filter mode. */
public final class RequestInterceptor {
    public final RulesRepository rulesRepository;
    public final UserPreferences userPreferences;

    public RequestInterceptor(RulesRepository rulesRepository, UserPreferences userPreferences) {
        this.rulesRepository = rulesRepository;
        this.userPreferences = userPreferences;
    }

    /**
     * An empty response for a blocked request, else null (load normally). Nothing is blocked when
     * filtering is off, on a whitelisted page host, or for documents (Accept text/html).
     */
    public WebResourceResponse intercept(WebResourceRequest request, String pageUrl) {
        if (userPreferences.getFilterMode() != FilterMode.WHITELIST) {
            return null;
        }
        String url = request.getUrl().toString();
        String pageHost = Uri.parse(pageUrl != null ? pageUrl : url).getHost();
        if (pageHost != null && Arrays.asList(userPreferences.getWhitelist().split(", ")).contains(pageHost)) {
            return null;
        }
        Lazy accept = MaterialUtils.createLazy(new AcceptHeaderSupplier(request));
        if (!rulesRepository.shouldBlock(url)) {
            return null;
        }
        String acceptHeader = (String) accept.getValue();
        if (acceptHeader != null && acceptHeader.contains("text/html")) {
            return null;
        }
        return new WebResourceResponse("text/plain", "utf-8", new EmptyInputStream());
    }
}
