// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package app.util;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzfts;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One ad request. With no ad network to ask, the answer is ready at once: a response with the
 * request type as its status and no ad in it. logEvent records the last event code and how long
 * after start it came.
 */
public final class AdResponseTask {
    public final BlockingQueue<zzfts> responses = new LinkedBlockingQueue<>();
    public final long startTime;
    public final int type;
    public final String id;
    public final String payload;
    public final AdRequestStats stats;
    public int lastEventCode;
    public long lastEventElapsed;

    public AdResponseTask(Context context, int type, String id, String payload, AdRequestStats stats) {
        this.startTime = SystemClock.elapsedRealtime();
        this.type = type;
        this.id = id;
        this.payload = payload;
        this.stats = stats;
        zzfts response = new zzfts();
        response.p = type;
        responses.offer(response);
    }

    public void logEvent(int code, long start, Exception error) {
        lastEventCode = code;
        lastEventElapsed = SystemClock.elapsedRealtime() - start;
    }
}
