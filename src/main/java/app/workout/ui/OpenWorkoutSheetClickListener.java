/*
 * Opens the detail sheet for the tapped workout row by building a fresh BottomSheetDialog into the
 * Workout activity's workoutSheet. The name, calorie, submit and time views are stored on the
 * activity. The row's name is then shown, and a TimeTextWatcher bound to the row's index is
 * attached to the time field.
 */
package app.workout.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;
import com.example.jazireh.WorkOut.Workout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OpenWorkoutSheetClickListener implements View.OnClickListener {
    public final WorkoutAdapter adapter;
    public final WorkoutAdapter.WorkoutViewHolder holder;

    public OpenWorkoutSheetClickListener(WorkoutAdapter adapter, WorkoutAdapter.WorkoutViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        WorkoutListener listener = adapter.itemListener;
        // The row's position now, so a delete above it counts even before the rows are rebound.
        int index = holder.getBindingAdapterPosition();
        if (index == RecyclerView.NO_POSITION) return;
        // The adapter position indexes the activity's own workouts list, not adapter.workouts, so
        // the two lists must stay in the same order. A listener that is not a Workout makes this
        // cast fail.
        Workout workout = (Workout) listener;
        if (workout.workouts.get(index) != null) {
            workout.findViewById(android.R.id.content);
            workout.findViewById(R.id.bottom_sheet);
            workout.workoutSheet = new BottomSheetDialog(workout);
            // The id-based content is replaced at once by the inflated sheetView, and all lookups
            // below search that view.
            workout.workoutSheet.setContentView(R.layout.fragment_bottom_sheet_workout);
            View sheetView = workout.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_workout, null);
            workout.workoutSheet.setContentView(sheetView);
            Spinner mealSpinner = workout.workoutSheet.findViewById(R.id.sp_Food_meal);
            Spinner measureSpinner = workout.workoutSheet.findViewById(R.id.sp_Food_measure);
            workout.sheetNameText = workout.workoutSheet.findViewById(R.id.txt_fragment_bottom_workout_name);
            LinearLayout moreLayout = workout.workoutSheet.findViewById(R.id.ln_Fragment_bottom_food_more);
            LinearLayout moreLayout2 = workout.workoutSheet.findViewById(R.id.ln_Fragment_bottom_food_more2);
            workout.sheetCalorieText = workout.workoutSheet.findViewById(R.id.txt_workout_caleri);
            workout.sheetSubmitButton = workout.workoutSheet.findViewById(R.id.btn_fragment_bottom_workout_sabt);
            workout.sheetTimeEdit = workout.workoutSheet.findViewById(R.id.edt_fragment_workout_time);

            // getParent is non-null only after sheetView is set as content, so clearing its
            // background must come after that call.
            final View parent = (View) sheetView.getParent();

            parent.setBackgroundColor(workout.getResources().getColor(android.R.color.transparent));
            workout.workoutSheet.show();
            workout.sheetNameText.setText(workout.workouts.get(index).name);
            // Each open builds a new sheet and a new time field, so watchers do not pile up on one
            // field. The index captured here stays fixed for this sheet.
            workout.sheetTimeEdit.addTextChangedListener(new TimeTextWatcher(workout, index));
        }

    }


}
