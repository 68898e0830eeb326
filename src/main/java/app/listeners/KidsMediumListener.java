/*
 * Opens Kids_doExercises with the extra "type" set to "mediume", with no access check.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Kids_doExercises;
import com.example.jazireh.Main.MainActivity;

//Open Kids_doExercises with type "mediume"
public class KidsMediumListener implements View.OnClickListener {
    public final MainActivity activity;

    public KidsMediumListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Kids_doExercises.class);
        // The value is sent exactly as spelled, "mediume", so any change here must be matched
        // wherever the extra is read.
        intent.putExtra("type", "mediume");
        activity.startActivity(intent);
    }
}
