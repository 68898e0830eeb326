// Stand-in for the Adivery ad SDK (com.adivery.sdk), which no registry here serves: only the members
// the app calls, and it shows no ad.
package com.adivery.sdk;

import android.app.Application;

public class Adivery {

    public static void configure(Application application, String appId) {
    }

    public static boolean isLoaded(String placementId) {
        return false;
    }

    public static void showAd(String placementId) {
    }
}
