/*
 * Adivery ad callback for Library; the constructor keeps no reference, and the load, click and
 * error callbacks take no action.
 */
package app.listeners;

import com.adivery.sdk.AdiveryAdListener;
import com.example.jazireh.Main.Library;

public class LibraryAdListener extends AdiveryAdListener {

    public LibraryAdListener(Library library) {
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onError(String s) {

    }
}
