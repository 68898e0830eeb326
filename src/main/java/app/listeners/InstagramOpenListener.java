/*
 * Opens the same Instagram link as AboutInstagramListener, but launched from MainActivity instead
 * of About_Us.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

//Open instagram page
public class InstagramOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public InstagramOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Uri uri = Uri.parse("http://instagram.com/_u/example_page");
        final Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinned to the Instagram app; if it is not installed, startActivity throws, the catch
        // only prints the trace and nothing visible happens.
        instagramIntent.setPackage("com.instagram.android");
        try {
            activity.startActivity(instagramIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
