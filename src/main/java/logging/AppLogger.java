/*
 * Logging contract: a plain message, or a message with its failure.
 */
package logging;

public interface AppLogger {
    void log(String tag, String msg);

    void log(String tag, String msg, Throwable t);
}
