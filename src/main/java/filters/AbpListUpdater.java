package filters;

import android.app.Application;

import androidx.activity.Helpers;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import preference.UserPreferences;

/** Downloads the filter list at the address in the settings and stores it in the rules repository. */
public final class AbpListUpdater {
    /** The name the downloaded list is stored under. */
    public static final String LIST_NAME = "filter_list";

    public final Application application;
    public final RulesRepository rulesRepository;
    public final UserPreferences userPreferences;
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(Helpers.INSTANCE).build();

    public AbpListUpdater(Application application, RulesRepository rulesRepository, UserPreferences userPreferences) {
        this.application = application;
        this.rulesRepository = rulesRepository;
        this.userPreferences = userPreferences;
    }

    /** Downloads, parses and stores the list (blocking; call it off the main thread); returns the rule count. */
    public int updateNow() throws IOException {
        Request request = new Request.Builder().url(userPreferences.getFilterListUrl()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Filter list download failed: HTTP " + response.code());
            }
            return rulesRepository.updateList(LIST_NAME, response.body().charStream());
        }
    }
}
