// Stand-in for the Adivery ad SDK (com.adivery.sdk): the banner listener; the stand-in never calls it.
package com.adivery.sdk;

public abstract class AdiveryAdListener {

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onError(String reason) {
    }
}
