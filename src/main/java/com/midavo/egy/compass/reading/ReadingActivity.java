/*
 * Loads a web page on an IO thread and shows its readable text in a selectable, padded TextView
 * inside a ScrollView. onCreate takes the URL from the extra or the intent data and starts one
 * RxJava load. The result or the error text is set on the main thread. onDestroy disposes the
 * load. readableText fetches the page with OkHttp, parses it with jsoup and joins the title with
 * the text of each paragraph element.
 */
package com.midavo.egy.compass.reading;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.Helpers;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Reader mode: shows the title and paragraphs of the page at the intent's "url" extra (or its
 * data) as plain text.
 */
public final class ReadingActivity extends Hilt_ReadingActivity {
    public static final String EXTRA_URL = "url";
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // Converts 16 dp to pixels; for example, at density 2.0 the padding is 32 px.
        int padding = (int) (16 * this.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextIsSelectable(true);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        this.setContentView(scrollView);
        // The extra wins; the intent data is the fallback.
        String url = this.getIntent().getStringExtra(EXTRA_URL);
        if (url == null) {
            url = this.getIntent().getDataString();
        }
        if (url == null) {
            // With no URL there is nothing to show, so the activity closes before any load is
            // started.
            this.finish();
            return;
        }
        // The lambda needs an effectively final copy, because url is reassigned above.
        final String pageUrl = url;
        // The fetch runs on the IO scheduler. A failed fetch, a bad URL or an HTTP error reaches
        // the error handler, which shows the exception's toString as the page text.
        this.loading = Single.fromCallable(() -> readableText(pageUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textView::setText, error -> textView.setText(error.toString()));
    }

    @Override
    protected void onDestroy() {
        if (this.loading != null) {
            // Disposing stops the result from being delivered to the TextView after the activity
            // is gone.
            this.loading.dispose();
        }
        super.onDestroy();
    }

    /**
     * Downloads the page and returns its title and the text of each non-empty paragraph, separated
     * by blank lines.
     */
    static String readableText(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Document document;
        // try-with-resources closes the response, so the whole document is parsed before the body
        // is released.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Any non-2xx status becomes an IOException carrying the code, for example "HTTP 404".
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The header's charset, else jsoup finds it in the page.
            MediaType type = response.body().contentType();
            Charset charset = type == null ? null : type.charset();
            // The page URL is the base URI, so relative links in the parsed document resolve
            // against it.
            document = Jsoup.parse(response.body().byteStream(), charset == null ? null : charset.name(), url);
        }
        // An empty title leaves the text starting with a blank line pair before the first
        // paragraph.
        StringBuilder text = new StringBuilder(document.title());
        Helpers.traverse((node, depth) -> {
            // normalName is lower-case, so <P> and <p> both match.
            if (node instanceof Element && ((Element) node).normalName().equals("p")) {
                String paragraph = ((Element) node).text();
                // Paragraphs whose text is empty are skipped, so no run of extra blank lines
                // appears.
                if (!paragraph.isEmpty()) {
                    text.append("\n\n").append(paragraph);
                }
            }
        }, document.body());
        return text.toString();
    }
}
