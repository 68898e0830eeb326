/*
 * Starts the Challenge activity from MainActivity on each click, passing no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.challenges.Challenge;

//Open Challenge Activity
public class ChallengeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ChallengeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An explicit intent with the activity as context; nothing from the clicked view is used.
        Intent intent = new Intent(activity, Challenge.class);
        activity.startActivity(intent);
    }
}
