// Stand-in for the media-parsing code shaded into the ads SDK (video ads), which no registry serves
// under these names. It keeps the names the code calls and only the members used.
package app.util;

/** ID3 tag constants. */
public final class TagDecoder {
    /** "ID3", the first three bytes of an ID3v2 tag. */
    public static final int MARKER = 0x494433;

    private TagDecoder() {
    }
}
