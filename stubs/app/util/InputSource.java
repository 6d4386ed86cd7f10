// Stand-in for the media-parsing code shaded into the ads SDK (video ads), which no registry serves
// under these names. It keeps the names the code calls and only the members used.
package app.util;

/** Input that can be looked at ahead without being consumed. */
public interface InputSource {
    /** Copies the next length unread-ahead bytes into target; false if the input ends first. */
    boolean peekFully(byte[] target, int offset, int length);
}
