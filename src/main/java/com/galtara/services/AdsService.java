/*
 * Base for one ads provider: name selects it in AdsManager's provider order, and the lifecycle
 * callbacks do nothing by default, so subclasses override only what they need.
 */
package com.galtara.services;

import com.badlogic.gdx.LifecycleListener;

/**
 * An ads provider, registered with AdsManager.Builder.add for the ad types it serves.
 */
public abstract class AdsService implements LifecycleListener {

    public final String name;

    protected AdsService(String name) {
        this.name = name;
    }

    /**
     * @return whether an interstitial was shown
     */
    public abstract boolean showInterstitial();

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
