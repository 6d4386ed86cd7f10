package pages;

import android.app.Application;

import history.HistoryEntry;
import history.HistoryRepository;

import java.text.DateFormat;
import java.util.Date;

/** The history page: the last hundred visited pages, newest first. */
public final class HistoryPageBuilder {
    public final Application application;
    public final HistoryRepository historyRepository;

    public HistoryPageBuilder(Application application, HistoryRepository historyRepository) {
        this.application = application;
        this.historyRepository = historyRepository;
    }

    public String buildPage() {
        // Medium date with short time in the default locale; one formatter is shared by every
        // entry in the loop.
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        StringBuilder html = new StringBuilder(PageFile.head("History")).append("<h1>History</h1><ul>");
        for (HistoryEntry entry : historyRepository.lastHundredVisitedEntries()) {
            // An entry with an empty title shows its URL as the link text instead.
            String title = entry.title().isEmpty() ? entry.url() : entry.title();
            html.append("<li><a href=\"").append(PageFile.escape(entry.url())).append("\">").append(PageFile.escape(title))
                    .append("</a><div class=\"url\">").append(PageFile.escape(format.format(new Date(entry.lastTimeVisited()))))
                    .append(" · ").append(PageFile.escape(entry.url())).append("</div></li>");
        }
        html.append("</ul></body></html>");
        // PageFile.write throws IllegalStateException when the file cannot be written, so the
        // caller gets no URL on failure.
        return PageFile.write(application, "history.html", html.toString());
    }
}
