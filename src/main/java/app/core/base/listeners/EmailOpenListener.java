/*
 * Opens the device's mail app on a new message to support when the bound view is clicked, using an
 * ACTION_SENDTO intent with a mailto URI.
 */
package app.core.base.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.jazireh.Main.Contact_Us;

/** Writes an e-mail to support. */
public class EmailOpenListener implements View.OnClickListener {
    public final Contact_Us activity;

    public EmailOpenListener(Contact_Us activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@example.com"));
        try {
            // If no installed app handles mailto, startActivity throws; the stack trace is printed
            // and the click does nothing more.
            activity.startActivity(mail);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
