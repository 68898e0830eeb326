package app.billing;

import android.app.Activity;

/**
 * STAND-IN for the store's in-app billing (Cafe Bazaar / Myket), which can't be had here: every purchase
 * answers unpaid, so nothing in the app passes a purchase check through it.
 */
public final class StoreBilling {

    private StoreBilling() {
    }

    /** Starts a purchase of sku; the stand-in answers false (not paid). */
    public static boolean purchase(Activity activity, String sku) {
        return false;
    }
}
