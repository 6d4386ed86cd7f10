// Stand-in for the media-parsing code shaded into the ads SDK (video ads), which no registry serves
// under these names. It keeps the names the code calls and only the members used.
package app.util;

import com.google.android.gms.internal.ads.zzbq;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Peeks at an ID3v2 tag at the start of input and returns its frames that filter keeps (all of
 * them for a null filter), or null when the input has no tag.
 */
public final class MetadataPeeker {
    public final int kind;

    public MetadataPeeker(int kind) {
        this.kind = kind;
    }

    public zzbq peek(InputSource input, FrameFilter filter) {
        byte[] header = new byte[10];
        if (!input.peekFully(header, 0, 10)) {
            return null;
        }
        int marker = (header[0] & 0xFF) << 16 | (header[1] & 0xFF) << 8 | (header[2] & 0xFF);
        if (marker != TagDecoder.MARKER) {
            return null;
        }
        int version = header[3];
        int size = syncSafe(header, 6);
        byte[] body = new byte[size];
        if (!input.peekFully(body, 0, size)) {
            return null;
        }
        // v2.2 frames have 3-byte ids and sizes; v2.3 and v2.4 have 4-byte ids, sizes (sync-safe
        // in v2.4) and two flag bytes.
        int idLength = version == 2 ? 3 : 4;
        int frameHeader = version == 2 ? 6 : 10;
        List<zzbq.Frame> frames = new ArrayList<>();
        int position = 0;
        while (position + frameHeader <= size && body[position] != 0) {
            String id = new String(body, position, idLength, StandardCharsets.ISO_8859_1);
            int frameSize;
            if (version == 2) {
                frameSize = (body[position + 3] & 0xFF) << 16 | (body[position + 4] & 0xFF) << 8 | (body[position + 5] & 0xFF);
            } else if (version == 4) {
                frameSize = syncSafe(body, position + 4);
            } else {
                frameSize = (body[position + 4] & 0xFF) << 24 | (body[position + 5] & 0xFF) << 16 | (body[position + 6] & 0xFF) << 8 | (body[position + 7] & 0xFF);
            }
            int start = position + frameHeader;
            if (frameSize < 0 || start + frameSize > size) {
                break;
            }
            if (filter == null || filter.accepts(id)) {
                byte[] data = new byte[frameSize];
                System.arraycopy(body, start, data, 0, frameSize);
                frames.add(new zzbq.Frame(id, data));
            }
            position = start + frameSize;
        }
        return new zzbq(frames.toArray(new zzbq.Frame[0]));
    }

    private static int syncSafe(byte[] bytes, int offset) {
        return (bytes[offset] & 0x7F) << 21 | (bytes[offset + 1] & 0x7F) << 14 | (bytes[offset + 2] & 0x7F) << 7 | (bytes[offset + 3] & 0x7F);
    }
}
