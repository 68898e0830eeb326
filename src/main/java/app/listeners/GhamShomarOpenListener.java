/*
 * Click handler that starts GhamShomarActivity from the held MainActivity; the intent carries no
 * extras or flags.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.GhamShomar.GhamShomarActivity;
import com.example.jazireh.Main.MainActivity;

public class GhamShomarOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public GhamShomarOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Explicit intent: the target class is named directly, so no intent resolution is
        // involved.
        Intent i = new Intent(activity, GhamShomarActivity.class);
        activity.startActivity(i);
    }
}
