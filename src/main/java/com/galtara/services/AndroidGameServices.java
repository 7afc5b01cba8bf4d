/*
 * GameServices that also takes lifecycle events, each with an empty body.
 */
package com.galtara.services;

import com.badlogic.gdx.LifecycleListener;

public class AndroidGameServices extends GameServices implements LifecycleListener {

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
