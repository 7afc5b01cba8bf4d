package com.google.android.gms.ads;

/** Stand-in for the AdMob ad listener: the one callback the project uses. */
public abstract class AdListener {
    /**
     * The only callback here; the real class has more.
     */
    public void onAdClosed() {
    }
}
