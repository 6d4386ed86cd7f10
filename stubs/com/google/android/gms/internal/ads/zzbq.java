// Stand-in for the media-parsing code shaded into the ads SDK (video ads), which no registry serves
// under these names. It keeps the names the code calls and only the members used.
package com.google.android.gms.internal.ads;

/** Metadata read from a stream: its entries, here ID3 frames. */
public final class zzbq {
    public final Frame[] n;

    public zzbq(Frame[] entries) {
        this.n = entries;
    }

    /** One ID3 frame: its id and body. */
    public static final class Frame {
        public final String id;
        public final byte[] data;

        public Frame(String id, byte[] data) {
            this.id = id;
            this.data = data;
        }
    }
}
