// Stand-in for AdMob's AdListener: the callbacks that the stand-in ads make.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
