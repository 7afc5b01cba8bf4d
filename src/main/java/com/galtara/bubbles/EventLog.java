/*
 * Logs a named event by passing its Params values to Analytics.logEvent, which drops it while no
 * analytics instance is set.
 */
package com.galtara.bubbles;

import com.galtara.services.Analytics;

/**
 * Named events with values, sent through Analytics.
 */
public final class EventLog {

    public static final class Params {
        final String[] values;

        public Params(String... values) {
            this.values = values;
        }
    }

    public static void log(String name, Params params) {
        Analytics.logEvent(name, params.values);
    }
}
