package search;

/** A row of the address bar's suggestions. */
public record Suggestion(String title, String url) {
}
