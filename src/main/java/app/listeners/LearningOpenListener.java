/*
 * Starts the Learning activity from the held MainActivity on click, using an explicit intent with
 * no extras or flags, so Learning receives nothing from this screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.Learning;

public class LearningOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public LearningOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Learning.class));
    }
}
