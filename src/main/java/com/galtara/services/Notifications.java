/*
 * Static front for local notifications: the platform hands in an implementation through
 * setImplementation, and schedule and cancel do nothing until then. A later setImplementation
 * replaces the earlier one.
 */
package com.galtara.services;

/**
 * Local notifications from shared code; the platform sets the implementation.
 */
public abstract class Notifications {

    private static Notifications implementation;

    public static void setImplementation(Notifications notifications) {
        implementation = notifications;
    }

    public static void schedule(String text, long delaySeconds) {
        if (implementation != null) {
            implementation.scheduleNotification(text, delaySeconds);
        }
    }

    public static void cancel() {
        if (implementation != null) {
            implementation.cancelNotification();
        }
    }

    protected abstract void scheduleNotification(String text, long delaySeconds);

    protected abstract void cancelNotification();
}
