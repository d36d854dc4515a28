/*
 * Static helpers that take a log tag from a class's simple name and pass messages to
 * android.util.Log at error, warn, info and debug level.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

/**
 * Log tags and logging for the SDK's classes, through android.util.Log.
 */
public final class Diagnostics {

    private Diagnostics() {
    }

    public static String tagFor(Class<?> type) {
        return type.getSimpleName();
    }

    public static final class Log {

        private Log() {
        }

        public static void error(String tag, String message, Throwable error) {
            android.util.Log.e(tag, message, error);
        }

        public static void warn(String tag, String message) {
            android.util.Log.w(tag, message);
        }

        public static void log(String tag, String message) {
            android.util.Log.i(tag, message);
        }

        public static void debug(String tag, String message, String detail) {
            // Joins message and detail with no separator, so a null detail shows as the text null.
            android.util.Log.d(tag, message + detail);
        }
    }
}
