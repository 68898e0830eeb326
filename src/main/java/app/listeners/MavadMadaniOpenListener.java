/*
 * Click handler that starts the Mavad_madani activity from the held MainActivity with an explicit
 * intent carrying no extras or flags.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Mavad_madani;

public class MavadMadaniOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public MavadMadaniOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(activity, Mavad_madani.class);
        activity.startActivity(i);

    }
}
