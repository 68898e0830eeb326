/*
 * Opens a fixed Instagram profile from the About_Us screen, limited to the Instagram app itself.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.jazireh.Main.About_Us;

public class AboutInstagramListener implements View.OnClickListener {
    public final About_Us aboutUs;

    public AboutInstagramListener(About_Us aboutUs) {
        this.aboutUs = aboutUs;
    }

    @Override
    public void onClick(View view) {
        final Uri uri = Uri.parse("http://instagram.com/_u/example_page");
        final Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Setting the package rules out a browser fallback: if the app is missing, startActivity
        // throws and the catch below only logs it.
        instagramIntent.setPackage("com.instagram.android");
        try {
            aboutUs.startActivity(instagramIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
