package history;

/** One visited page; lastTimeVisited is in milliseconds since the epoch. */
public record HistoryEntry(String url, String title, long lastTimeVisited) {
}
