package app.exercise.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page4_Day_Exercises;

/** Opens a day of a plan with the given extras (name, value, ...), for the tiles no day listener covers. */
public class OpenDayListener implements View.OnClickListener {
    public final Activity page;
    public final String[] extras;

    public OpenDayListener(Activity page, String... extras) {
        this.page = page;
        this.extras = extras;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(page, Page4_Day_Exercises.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        page.startActivity(intent);
    }
}
