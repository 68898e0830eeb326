/*
 * Adds 20 seconds to the exercise screen's restSeconds on each click while the result stays under
 * 60. Otherwise it leaves the value alone and shows the custom deny toast with the limit message.
 */
package app.exercise.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.R;

public class ExerciseAddTimeListener implements View.OnClickListener {
    public final Page5_DoExercise exercise;

    public ExerciseAddTimeListener(Page5_DoExercise exercise) {
        this.exercise = exercise;
    }

    @Override
    public void onClick(View view) {
        // This is a strict check: from 30 the sum 50 passes, but from 40 the sum 60 fails, so this
        // branch never raises the value to 60 or more.
        if (exercise.restSeconds + 20 < 60) {
            exercise.restSeconds += 20;
        } else {
            LayoutInflater inflater = (LayoutInflater) exercise.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);

            Toast toast = new Toast(exercise);
            toast.setView(layout);

            TextView text = toast.getView().findViewById(R.id.txt_customToastDeny);
            text.setText("حداکثر می تواند 60 ثانیه باشد");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
