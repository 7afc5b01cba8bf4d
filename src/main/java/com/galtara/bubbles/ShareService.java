/*
 * Passes share requests to the handler the platform stores in shareHandler; while none is set,
 * share does nothing.
 */
package com.galtara.bubbles;

/**
 * Sharing from the game, through the handler that the platform sets.
 */
public final class ShareService {

    public interface ShareHandler {
        void share();
    }

    public static ShareHandler shareHandler;

    public static void share() {
        if (shareHandler != null) {
            shareHandler.share();
        }
    }
}
