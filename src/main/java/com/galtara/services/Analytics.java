/*
 * Static front that forwards events to the platform's instance; sendEvent receives the category
 * and values unchanged.
 */
package com.galtara.services;

/**
 * Analytics events from shared code; the platform sets the instance, and with none, events are dropped.
 */
public abstract class Analytics {

    public static Analytics instance;

    public static void logEvent(String category, String... values) {
        if (instance != null) {
            instance.sendEvent(category, values);
        }
    }

    protected abstract void sendEvent(String category, String... values);
}
