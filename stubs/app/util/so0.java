// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

/** A notification target; counts how often it was notified. */
public class so0 {
    public int calls;

    public void i() {
        calls++;
    }
}
