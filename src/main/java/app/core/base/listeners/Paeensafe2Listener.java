/*
 * On click, opens the Telegram page link with an ACTION_VIEW intent, launched from the About_Us
 * activity.
 */
package app.core.base.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.jazireh.Main.About_Us;

/** The middle contact icon of About_Us (between WhatsApp and Instagram): the Telegram page. */
public class Paeensafe2Listener implements View.OnClickListener {
    public final About_Us activity;

    public Paeensafe2Listener(About_Us activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_page"));
        try {
            // No package is set, so any app that handles the https link may open it; if none does,
            // the exception is printed and nothing else happens.
            activity.startActivity(telegram);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
