// Stand-in for the media-parsing code shaded into the ads SDK (video ads), which no registry serves
// under these names. It keeps the names the code calls and only the members used.
package app.util;

/** Reads big-endian values from a byte array; every read moves position forward. */
public final class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    public void skip(int count) {
        position += count;
    }

    public int readUnsignedInt24() {
        int value = (data[position] & 0xFF) << 16 | (data[position + 1] & 0xFF) << 8 | (data[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (data[position + i] & 0xFFL);
        }
        position += 8;
        return value;
    }
}
