// Stand-in for the media-parsing code shaded into the ads SDK (video ads), which no registry serves
// under these names. It keeps the names the code calls and only the members used.
package app.util;

/** Chooses which ID3 frames to keep, by frame id. */
public interface FrameFilter {
    /** Keeps no frame. */
    FrameFilter NONE = frameId -> false;

    boolean accepts(String frameId);
}
