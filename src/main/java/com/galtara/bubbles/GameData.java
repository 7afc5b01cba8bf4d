/*
 * Reads and writes the game's saved values through one cached Preferences object, so puts from any
 * caller land in the same instance.
 */
package com.galtara.bubbles;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's saved data, in the libGDX preferences "underwater.bubble.fun".
 */
public final class GameData {

    private static Application application;

    private static Preferences preferences;

    /**
     * One instance per application, as libGDX keeps unsaved puts in the instance until flush().
     */
    public static Preferences preferences() {
        // A new Gdx.app, as after the app is recreated, gets a freshly loaded Preferences.
        if (application != Gdx.app) {
            application = Gdx.app;
            preferences = application.getPreferences("underwater.bubble.fun");
        }
        return preferences;
    }

    public static int getSessionCount() {
        // 0 when SESSION_COUNT was never stored.
        return preferences().getInteger("SESSION_COUNT");
    }

    public static void save() {
        // Writes pending puts to storage.
        preferences().flush();
    }
}
