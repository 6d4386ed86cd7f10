// Stand-in for the media-parsing code shaded into the ads SDK (video ads), which no registry serves
// under these names. It keeps the names the code calls and only the members used.
package app.util;

/** A FLAC seek table: for each point, its first sample number and its byte offset. */
public final class SeekPoints {
    public final long[] sampleNumbers;
    public final long[] offsets;

    public SeekPoints(long[] sampleNumbers, long[] offsets) {
        this.sampleNumbers = sampleNumbers;
        this.offsets = offsets;
    }
}
