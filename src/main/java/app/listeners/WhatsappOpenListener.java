/*
 * Opens a WhatsApp chat link for a fixed phone number from the About_Us screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.jazireh.Main.About_Us;

public class WhatsappOpenListener implements View.OnClickListener {
    public final About_Us aboutUs;

    public WhatsappOpenListener(About_Us aboutUs) {
        this.aboutUs = aboutUs;
    }

    @Override
    public void onClick(View view) {
        String url = "https://api.whatsapp.com/send?phone=" + "+15550100000";
        // No package is set, so Android may resolve the https link to the WhatsApp app or to a
        // browser.
        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
        whatsappIntent.setData(Uri.parse(url));
        aboutUs.startActivity(whatsappIntent);
    }
}
