/*
 * Forwards log lines and throwables to the platform's Output; while none is set calls are ignored,
 * so anything logged before then is lost.
 */
package com.galtara.services;

/**
 * Log commands from shared code, resolved by the output that the platform sets.
 */
public final class Logger {

    public interface Output {
        void log(String message);

        void report(Throwable throwable);
    }

    public static Output output;

    public static void log(String message) {
        if (output != null) {
            output.log(message);
        }
    }

    public static void report(Throwable throwable) {
        if (output != null) {
            output.report(throwable);
        }
    }
}
