package logging;

import android.util.Log;

/**
 * Writes to logcat at debug level, and failures at error level.
 */
public final class AndroidLogger implements AppLogger {
    @Override
    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void log(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
