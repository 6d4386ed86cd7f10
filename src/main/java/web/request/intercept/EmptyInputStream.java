/*
 * InputStream that is always at end of stream: read returns -1 on every call.
 */
package web.request.intercept;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    @Override
    public final int read() {
        return -1;
    }
}
