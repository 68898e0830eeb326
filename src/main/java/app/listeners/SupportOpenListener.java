/*
 * Click handler held by Contact_Us that starts the Poshtibani activity with an explicit intent
 * carrying no extras or flags.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.Contact_Us;
import com.example.jazireh.Poshtibani.Poshtibani;

public class SupportOpenListener implements View.OnClickListener {
    public final Contact_Us activity;

    public SupportOpenListener(Contact_Us activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, Poshtibani.class);
        activity.startActivity(i);
    }
}
