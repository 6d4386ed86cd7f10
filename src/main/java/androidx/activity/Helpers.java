/*
 * Static helpers grouped on one singleton: mapping folder names to bookmark folders, thin
 * coroutine wrappers, index arithmetic for okio segments and map sizing, an iterative jsoup tree
 * walk, an ad debug-logging refresh, bitmap and color drawing, Base64 encoding, and picking a
 * latency renderer from feature flags. readLength and writeLength form a matched pair: the
 * two-byte or six-byte length prefix one writes is exactly what the other decodes. rethrow lets
 * runBlocking, closeFinally and their callers pass checked throwables through without declaring
 * them. The shared INSTANCE also serves as a cookie jar that keeps nothing.
 */
package androidx.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.provider.Settings;
import android.util.Base64;

import okio.SegmentedByteString;

import bookmark.Bookmark;

import app.util.by1;
import app.util.f70;
import app.util.g70;
import app.util.InvalidLengthException;
import app.util.gq;
import app.util.im1;
import app.util.jq;
import app.util.km1;
import app.util.mf0;
import app.util.mm1;
import app.util.om1;
import app.util.pf0;
import app.util.so0;
import app.util.to0;
import app.util.wm1;
import app.util.NullChecks;
import app.util.zp;

import com.google.android.gms.ads.internal.client.zzl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.LockSupport;

import okhttp3.HttpUrl;

import kotlin.jvm.functions.Function2;

import ui.ViewUtils;

import z2.b0;
import z2.s0_2;

/**
 * Besides the static helpers, INSTANCE implements b0, to0 and the okhttp CookieJar callbacks,
 * which hold no state of their own.
 */
public final class Helpers implements b0, to0, okhttp3.CookieJar {
    public static Thread q;
    public static final mf0 n;
    public static final Helpers INSTANCE;
    public static final pf0 p;

    static {
        n = new mf0(0);
        INSTANCE = new Helpers();
        p = new pf0(1);
    }

    public static final Bookmark.Folder toFolder(String folderName) {
        Bookmark.Folder folder = null;
        if (folderName != null && (!kotlin.text.StringsKt.isBlank(folderName) ? folderName : null) != null) {
            folder = new Bookmark.Folder.Named(TextFileWriter.a("folder://", folderName), folderName);
        }
        return folder == null ? Bookmark.Folder.Root.INSTANCE : folder;
    }

    public static final Object delay(long timeMillis, kotlin.coroutines.Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    /**
     * When bit 0 of flags is set the given context is ignored and EmptyCoroutineContext is used;
     * the start mode is always CoroutineStart.DEFAULT.
     */
    public static Job launch(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Function2 block, int flags) {
        return BuildersKt.launch(scope, (flags & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /**
     * Runs block on the calling thread until the coroutine completes. A failure rethrows its
     * cause unwrapped.
     */
    public static Object runBlocking(Function2 block) {
        try {
            return BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Binary search of the directory, which must be ascending, for pos + 1 over the first
     * segments.length entries. With {3, 7, 10}, pos 6 finds index 1 and pos 4 yields 1 as well.
     */
    public static final int segmentIndex(SegmentedByteString segmented, int pos) {
        // Searching for pos + 1 makes the result the first entry greater than pos, whether found
        // exactly or as an insertion point; for {3, 7, 10}, pos 2 gives 0 and pos 3 gives 1.
        int key = pos + 1;
        int low = 0;
        int length = segmented.getSegments$okio().length;
        int high = length - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high exceeds
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            int value = segmented.getDirectory$okio()[mid];
            if (value >= key) {
                if (value <= key) {
                    return mid;
                } else {
                    high = mid - 1;
                }
            } else {
                low = mid + 1;
            }
        }
        // not found: the insertion point
        return ~((-low) - 1);
    }

    /**
     * Iterative depth-first walk, so deep trees don't consume the call stack. head runs on entry
     * and tail on exit, each with the node's depth.
     */
    public static void traverse(org.jsoup.select.NodeVisitor visitor, org.jsoup.nodes.Node root) {
        org.jsoup.nodes.Node node = root;
        int depth = 0;
        while (node != null) {
            visitor.head(node, depth);
            if (node.childNodeSize() > 0) {
                // Descends into the first child, one level deeper, before siblings are visited.
                node = node.childNode(0);
                depth++;
            } else {
                // Climbs to parentNode() while nextSibling() is null; depth > 0 stops the climb at root.
                while (node.nextSibling() == null && depth > 0) {
                    visitor.tail(node, depth);
                    node = node.parentNode();
                    depth--;
                }
                visitor.tail(node, depth);
                // Reaching root here means every descendant has had head and tail, so siblings of
                // root are never visited.
                if (node == root) {
                    return;
                }
                node = node.nextSibling();
            }
        }
    }

    /**
     * Only refreshes anything when the jq.a flag is on, the system's developer-options setting is
     * nonzero and f70.c is not yet set; the update from s0_2 is then awaited and its outcome
     * logged.
     */
    public static void updateAdDebugLogging(Context context) {
        Object lock = f70.b;
        boolean featureEnabled = (Boolean) jq.a.e();
        boolean developerMode = false;
        if (featureEnabled) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    developerMode = true;
                }
            } catch (Exception e) {
                // A failure reading the setting is logged and treated as developer mode off, so
                // nothing is updated.
                g70.h("Fail to determine debug setting.", e);
            }
        }
        if (!developerMode) {
            return;
        }
        boolean alreadyEnabled;
        // f70.c is read under the f70.b monitor so the check sees the value other threads last
        // wrote there.
        synchronized (f70.b) {
            alreadyEnabled = f70.c;
        }
        if (!alreadyEnabled) {
            by1 update = new s0_2(context).b();
            g70.f("Updating ad debug logging enablement.");
            androidx.lifecycle.FutureLogger.awaitAndLog(update, "AdDebugLogUpdater.updateEnablement");
        }
    }

    public static int mapCapacity(int expectedSize) {
        // Sizes a hash map so expectedSize entries stay under a 0.75 load factor: 12 gives (int)
        // (16 + 1) = 17, sizes below 3 get one extra slot, and sizes from 2^30 up get
        // Integer.MAX_VALUE.
        return expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    @Override
    public void a() {
    }

    /**
     * Only checks url for null; the cookies are discarded.
     */
    @Override
    public void saveFromResponse(HttpUrl url, List cookies) {
        NullChecks.checkParameter(url, "url");
    }

    @Override
    public List loadForRequest(HttpUrl url) {
        NullChecks.checkParameter(url, "url");
        // The same list is returned for every url, and saveFromResponse above keeps nothing.
        return java.util.Collections.emptyList();
    }

    @Override
    public void e(Object obj) {
        ((so0) obj).i();
    }

    /**
     * The unchecked cast to T stops the compiler requiring a throws clause, so any Throwable
     * escapes as is; it never returns, and the return type only allows callers to write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    public static final void closeFinally(final Closeable closeable, final Throwable t) {
        try {
            if (closeable != null) {
                // With no prior failure a close error propagates. Otherwise it is added to
                // t and is not thrown.
                if (t == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable t2) {
                        kotlin.ExceptionsKt.addSuppressed(t, t2);
                    }
                }
            }
        } catch (Throwable t3) {
            // Sends a checked IOException from close on through rethrow, since the method declares
            // no throws.
            throw rethrow(t3);
        }
    }

    final public static void copyToClipboard(ClipboardManager clipboardManager, String text) {
        NullChecks.checkParameter(clipboardManager, "<this>");
        NullChecks.checkParameter(text, "text");
        clipboardManager.setPrimaryClip(ClipData.newPlainText("URL", text));
    }

    /**
     * Fills the whole bitmap with a rounded rectangle in color, radius 8 dp, then draws letter in
     * white (-1), bold sans-serif, 14 dp, centered.
     */
    public static final Bitmap letterIcon(char letter, int width, int height, int color) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        paint.setColor(color);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setTextSize(ViewUtils.dpToPx(14.0f));
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        final float radius = ViewUtils.dpToPx(8.0f);
        canvas.drawRoundRect(new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight()), radius, radius, paint);
        final int x = canvas.getWidth() / 2;
        // The integer division happens before the float conversion, so an odd height centers half
        // a pixel higher.
        final float centerY = canvas.getHeight() / 2;
        final float descent = paint.descent();
        // Shifts the baseline so the glyph box is centered: with ascent -14 and descent 4 the
        // offset is -(-10) / 2 = 5, giving centerY + 5.
        final int y = (int) (centerY - (paint.ascent() + descent) / 2);
        paint.setColor(-1);
        canvas.drawText(String.valueOf(letter), x, y, paint);
        NullChecks.checkExpression(bitmap, "image");
        return bitmap;
    }

    public static String base64(byte[] data) {
        // DEFAULT inserts line breaks; base64UrlSafe below is URL-safe on one line. Null passes through as
        // null.
        return data == null ? null : Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static String base64UrlSafe(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static final File filterDirectory(Context context) {
        // Context.getDir returns the private app directory of that name, creating it when it is
        // absent.
        return context.getDir("adblock_filter", Context.MODE_PRIVATE);
    }

    // mixes each channel halfway towards the other color
    public static final int mixColors(int color, final int other) {
        final int alpha = color >> 24 & 0xFF;
        final int red = color >> 16 & 0xFF;
        final int green = color >> 8 & 0xFF;
        final int blue = color & 0xFF;
        // Each delta is truncated toward zero, so mixing is not symmetric: blue 0 toward 255 gives
        // 127, but 255 toward 0 gives 128; black with white gives 0xFF7F7F7F. Since + binds
        // tighter than <<, each sum is shifted whole.
        return blue + (int) (((other & 0xFF) - blue) * 0.5F)
                | (alpha + (int) (((other >> 24 & 0xFF) - alpha) * 0.5F) << 24
                | red + (int) (((other >> 16 & 0xFF) - red) * 0.5F) << 16
                | green + (int) (((other >> 8 & 0xFF) - green) * 0.5F) << 8);
    }

    public static final int readLength(InputStream inputStream, byte[] shortBuf, byte[] intBuf) throws IOException {
        NullChecks.checkParameter(inputStream, "<this>");
        NullChecks.checkParameter(shortBuf, "shortBuf");
        NullChecks.checkParameter(intBuf, "intBuf");
        // Both buffers must have exactly these sizes, or InvalidLengthException is thrown.
        if (shortBuf.length != 2) {
            throw new InvalidLengthException();
        }
        if (intBuf.length != 4) {
            throw new InvalidLengthException();
        }
        // Any read that returns fewer than 2 bytes, including end of stream, is reported as -1.
        if (inputStream.read(shortBuf) != 2) {
            return -1;
        }
        // Little-endian, so the bytes 0x2C 0x01 decode to 300.
        int length = Utilities.readLittleEndianShort(shortBuf);
        // 0xFFFF marks a length stored in the following four bytes
        if (length == 65535) {
            // The four-byte form also yields -1 when fewer than 4 bytes are read.
            if (inputStream.read(intBuf) != 4) {
                return -1;
            }
            length = Utilities.readLittleEndianInt(intBuf);
        }
        return length;
    }

    public static int nextPowerOfTwo(int number) {
        // Rounds up to a power of two: 5 gives 1 << (32 - 29) = 8, and 8 stays 8 because number -
        // 1 is used; meant for inputs of 1 and up.
        return 1 << (32 - Integer.numberOfLeadingZeros(number - 1));
    }

    public static final void writeLength(OutputStream outputStream, int length, byte[] shortBuf, byte[] intBuf) throws IOException {
        NullChecks.checkParameter(shortBuf, "shortBuf");
        NullChecks.checkParameter(intBuf, "intBuf");
        if (shortBuf.length != 2) {
            throw new InvalidLengthException();
        }
        if (intBuf.length != 4) {
            throw new InvalidLengthException();
        }
        // 65535 itself takes the long form, so 0xFFFF in the short field always means four more
        // bytes follow, matching readLength.
        if (length < 65535) {
            // For example 300 is written as 0x2C 0x01.
            Utilities.writeLittleEndianShort(length, shortBuf);
            outputStream.write(shortBuf);
        } else {
            // Two 0xFF bytes form the marker, then the full length in four little-endian bytes,
            // six bytes in total.
            outputStream.write(255);
            outputStream.write(255);
            Utilities.writeLittleEndianInt(length, intBuf);
            outputStream.write(intBuf);
        }
    }

    /**
     * Maps 0, 1, 2 and 3 to 1, 2, 3 and 4; every other size gives 0.
     */
    public static int u(int size) {
        if (size == 0) {
            return 1;
        }
        if (size == 1) {
            return 2;
        }
        if (size == 2) {
            return 3;
        }
        return 3 != size ? 0 : 4;
    }

    /**
     * Returns number unchanged so the check can sit inside an expression.
     */
    public static int checkNonNegative(int number, String name) {
        if (number < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + number);
        }
        return number;
    }

    public static im1 latencyRenderer(Context context, int type) {
        if (om1.a()) {
            final int i = type - 2;
            // The flag is picked by type - 2: 20 or 21 use gq.e, 5 uses gq.b, 2, 3, 6, 7 or 8 use
            // gq.c, 4 or 9 to 13 use gq.d, and any other value has no flag; type 7 thus reads
            // gq.b.
            final zp flag = i != 20 && i != 21 ? i != 5 ? (i == 2 || i == 3 || i == 6 || i == 7 || i == 8) ? gq.c : (i == 4 || i == 9 || i == 10 || i == 11 || i == 12 || i == 13) ? gq.d : null : gq.b : gq.e;
            if (flag != null && ((Boolean) flag.e()).booleanValue()) {
                return new km1(context, type);
            }
        }
        // Reached when om1.a() is false, no flag matches or the chosen flag is off.
        return new wm1();
    }

    public static im1 configuredLatencyRenderer(Context context, int type, int value, zzl request) {
        final im1 renderer = latencyRenderer(context, type);
        // Only a km1 is configured, in the order f(), a(value), then E(request.C) when mm1.b
        // accepts that value; a wm1 is returned untouched.
        if (renderer instanceof km1) {
            final km1 activeRenderer = (km1) renderer;
            activeRenderer.f();
            activeRenderer.a(value);
            if (mm1.b(request.C)) {
                activeRenderer.E(request.C);
            }
        }
        return renderer;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so an entry with both parts null reports the null key.
        if (key == null) {
            Objects.toString(value);
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
