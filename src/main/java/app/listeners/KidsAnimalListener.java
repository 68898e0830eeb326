/*
 * Opens Kids_doExercises with the string extra "type" set to "animal"; unlike the day and level
 * listeners, no access check is made.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Kids_doExercises;
import com.example.jazireh.Main.MainActivity;

//Open Kids_doExercises with type "animal"
public class KidsAnimalListener implements View.OnClickListener {
    public final MainActivity activity;

    public KidsAnimalListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Kids_doExercises.class);
        // The key here is lower-case "type", whereas the adult session listeners send "Type".
        intent.putExtra("type", "animal");
        activity.startActivity(intent);
    }
}
