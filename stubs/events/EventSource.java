// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package events;

/** A source of SDK events. */
public interface EventSource {
    /** Hears the source's events. */
    interface Listener {
    }
}
