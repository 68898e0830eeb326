/*
 * Click handler for the save button of the Workout screen's add sheet. It checks the name and five
 * number fields. If any is missing or rejected it shows a deny toast and keeps the sheet open.
 * Otherwise it inserts the row into workout_table, appends the new item to the screen's lists and
 * adapter, confirms with a toast and closes the sheet.
 */
package app.workout.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.WorkOut.Workout;

import app.util.ToastHelper;

/** Stores the add sheet's new workout type in workout_table with status "100" and lists it. */
public class SaveWorkoutClickListener implements View.OnClickListener {
    public final Workout workout;

    public SaveWorkoutClickListener(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        EditText[] numbers = {workout.addCalorieEdit, workout.edit59, workout.edit70, workout.edit81, workout.editMore93};
        boolean valid = !ToastHelper.textEquals(workout.addNameEdit, "");
        for (EditText number : numbers) {
            // &= keeps valid false once any field fails, while && skips isValid on an empty field
            // so its rule never sees blank text.
            valid &= !ToastHelper.textEquals(number, "") && ToastHelper.isValid(number, workout, "datDare");
        }
        if (!valid) {
            View layout = workout.getLayoutInflater().inflate(R.layout.toast_custom_deny, null);
            TextView textView = layout.findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(textView, "لطفا اطلاعات را کامل وارد کنید", ToastHelper.createToast(workout, layout), Toast.LENGTH_SHORT);
            return;
        }
        WorkoutItem item = new WorkoutItem();
        item.name = workout.addNameEdit.getText().toString();
        item.kcal59 = ToastHelper.getFloat(workout.edit59);
        item.kcal70 = ToastHelper.getFloat(workout.edit70);
        item.kcal81 = ToastHelper.getFloat(workout.edit81);
        item.kcal93 = ToastHelper.getFloat(workout.editMore93);
        item.favorite = "0";
        item.removable = "100";
        // The insert's row id, cast from long, becomes the item's id (-1 if the insert failed);
        // the category is the spinner's position, and the calorie from addCalorieEdit is stored in
        // the row but not on the item.
        item.id = (int) workout.workoutDb.addWorkout(workout.workoutDb.getWritableDatabase(), item.name,
                workout.categorySpinner.getSelectedItemPosition(), ToastHelper.getFloat(workout.addCalorieEdit),
                item.kcal59, item.kcal70, item.kcal81, item.kcal93, "100");
        // The item goes into both lists; notifyItemInserted uses the last index of workouts, so
        // that is the list the adapter has to show.
        workout.loadedWorkouts.add(item);
        workout.workouts.add(item);
        workout.recyclerView.getAdapter().notifyItemInserted(workout.workouts.size() - 1);

        View layout = workout.getLayoutInflater().inflate(R.layout.toast_custom, null);
        TextView textView = layout.findViewById(R.id.txt_customToast);
        ToastHelper.showToast(textView, "با موفقیت ثبت شد", ToastHelper.createToast(workout, layout), Toast.LENGTH_SHORT);
        // The sheet closes only after a valid save; a failed check returns above and leaves it
        // open with the typed values.
        workout.addWorkoutSheet.dismiss();
    }
}
