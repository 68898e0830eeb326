/*
 * Click listener for the adjust screen's save button. It first swaps the options and save button
 * for a saving view and a progress indicator. Five seconds later, and only for the "man" type, it
 * writes the new level to preferences, shows a custom toast and leaves the screen. The level it
 * writes comes from levelChange, which option listeners such as AdjustLevelClick set before the
 * click, plus baseLevel.
 */
package app.exercise.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Exercises.Adjust_Exercises;
import com.example.jazireh.R;

public class AdjustSaveClick implements View.OnClickListener {
    public final Adjust_Exercises exercises;

    public AdjustSaveClick(Adjust_Exercises exercises) {
        this.exercises = exercises;
    }

    @Override
    public void onClick(View view) {
        // Hiding the save button stops it from being pressed a second time while the delayed save
        // is still pending.
        exercises.optionsView.setVisibility(View.GONE);
        exercises.savingView.setVisibility(View.VISIBLE);
        exercises.saveButtonView.setVisibility(View.GONE);
        exercises.progressView.setVisibility(View.VISIBLE);
        // Store the new level after a 5 second delay
        exercises.delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (exercises.type.equals("man")) {
                    exercises.preferences = exercises.getSharedPreferences("lvl", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = exercises.preferences.edit();
                    // The stored value is base plus change. For example, a base of 3 with plus-two
                    // selected stores 5. DayExercisesAdjustClick reads the same "lvl" file and
                    // key.
                    editor.putInt("lvl", (exercises.levelChange + exercises.baseLevel));
                    editor.apply();

                    LayoutInflater inflater = (LayoutInflater) exercises.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The custom toast layout is inflated with no parent, and the message is then
                    // set on its text view through the toast's own view.
                    View layout = inflater.inflate(R.layout.toast_custom, null);
                    Toast toast = new Toast(exercises);
                    toast.setView(layout);
                    TextView text = toast.getView().findViewById(R.id.txt_customToast);
                    text.setText("مربی برنامه شمارا تغییر داد");
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                    // Closing the screen happens inside the delayed task, so the saving view stays
                    // up for the full five seconds.
                    exercises.onBackPressed();
                }
            }
        }, 5000);
    }
}
