/*
 * On click, asks the Instagram app to show the app's Instagram page through an ACTION_VIEW intent,
 * launched from the Library activity.
 */
package app.core.base.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.jazireh.Main.Library;

/** The Instagram banner at the bottom of Library: opens the app's Instagram page, as AboutInstagramListener. */
public class OpenBottomBannerListener implements View.OnClickListener {
    public final Library activity;

    public OpenBottomBannerListener(Library activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Uri uri = Uri.parse("http://instagram.com/_u/example_page");
        final Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package leaves no browser fallback: without the Instagram app, startActivity
        // throws, and the catch below only prints the stack trace.
        instagramIntent.setPackage("com.instagram.android");
        try {
            activity.startActivity(instagramIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
