/*
 * A PurchaseService that also takes lifecycle events, all ignored; its billing helper is created
 * together with the object.
 */
package com.galtara.services;

import android.app.Activity;

import com.android.vending.billing.IabHelper;
import com.badlogic.gdx.LifecycleListener;

public class AndroidPurchaseService extends PurchaseService implements LifecycleListener {

    /**
     * Gets first chance at the activity's results.
     */
    public final IabHelper billingHelper = new IabHelper();

    public AndroidPurchaseService(Activity activity) {
    }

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
