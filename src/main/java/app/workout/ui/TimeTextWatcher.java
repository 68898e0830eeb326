package app.workout.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.WorkOut.Workout;

import app.util.ToastHelper;

/**
 * Minutes typed in the workout sheet: shows the kcal for the user's weight band and binds the sheet's
 * submit button to save them for the shown day.
 */
public class TimeTextWatcher implements TextWatcher {
    public final Workout workout;
    public final int index;

    public TimeTextWatcher(Workout workout, int index) {
        this.workout = workout;
        this.index = index;
    }

    /** kcal per hour of the column for this weight: under 70 kg the 59 column, under 81 the 70, under 93 the 81, else 93+. */
    public static float rate(WorkoutItem item, float weight) {
        return weight < 70 ? item.kcal59 : weight < 81 ? item.kcal70 : weight < 93 ? item.kcal81 : item.kcal93;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            workout.sheetCalorieText.setText("");
            workout.sheetSubmitButton.setOnClickListener(null);
            return;
        }
        WorkoutItem item = workout.workouts.get(index);
        float minutes = Float.parseFloat(s.toString());
        float kcal = Math.round(rate(item, workout.userWeight) * minutes / 60);
        workout.sheetCalorieText.setText(String.valueOf((int) kcal));
        workout.sheetSubmitButton.setOnClickListener(v -> {
            workout.recordDb.addRecord(item.name, 1, minutes * 60, kcal, workout.timeUnit,
                    MainActivity.currentDate, ToastHelper.formatNow("time"));
            View layout = workout.getLayoutInflater().inflate(R.layout.toast_custom, null);
            Toast toast = ToastHelper.createToast(workout, layout);
            TextView textView = layout.findViewById(R.id.txt_customToast);
            ToastHelper.showToast(textView, "به کالری مجاز شما اضافه شد", toast, Toast.LENGTH_SHORT);
            workout.workoutSheet.dismiss();
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
