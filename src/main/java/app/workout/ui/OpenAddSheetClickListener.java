/*
 * Builds and shows the bottom sheet for adding a new workout when its trigger is tapped. Each tap
 * makes a fresh BottomSheetDialog that replaces workout.addWorkoutSheet. The sheet's name,
 * calorie, category and four numbered edit fields are stored on the Workout activity, so code
 * holding that activity reaches the latest sheet's views. The submit button is wired to
 * SaveWorkoutClickListener with the same activity.
 */
package app.workout.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.jazireh.R;
import com.example.jazireh.WorkOut.Workout;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OpenAddSheetClickListener implements View.OnClickListener {
    public final Workout workout;

    public OpenAddSheetClickListener(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void onClick(View v) {
        workout.addWorkoutSheet = new BottomSheetDialog(workout);
        // The layout set by id is replaced at once by the separately inflated sheetView, so every
        // lookup below searches sheetView's views.
        workout.addWorkoutSheet.setContentView(R.layout.fragment_bottom_sheet_add_workout);
        View sheetView = workout.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_add_workout, null);
        workout.addWorkoutSheet.setContentView(sheetView);

        workout.edit59 = workout.addWorkoutSheet.findViewById(R.id.edt_fragment_addworkout_59);
        workout.edit70 = workout.addWorkoutSheet.findViewById(R.id.edt_fragment_addworkout_70);
        workout.edit81 = workout.addWorkoutSheet.findViewById(R.id.edt_fragment_addworkout_81);
        workout.editMore93 = workout.addWorkoutSheet.findViewById(R.id.edt_fragment_addworkout_more93);
        TextView mTextDialog = workout.addWorkoutSheet.findViewById(R.id.txt_fragment_addworkout_name);

        workout.addNameEdit = workout.addWorkoutSheet.findViewById(R.id.edt_fragment_addworkout_name);
        workout.categorySpinner = workout.addWorkoutSheet.findViewById(R.id.sp_fragment_addworkout_category);
        workout.addCalorieEdit = workout.addWorkoutSheet.findViewById(R.id.edt_fragment_addworkout_calery);
        workout.addSubmitButton = workout.addWorkoutSheet.findViewById(R.id.btn_fragment_bottom_addfood_sabt);

        // The spinner shows these twelve labels in list order, so a selected spinner position maps
        // to this order.
        List<String> list = new ArrayList<String>();

        list.add("\u062f\u0648\u0686\u0631\u062e\u0647");
        list.add("\u0648\u0631\u0632\u0634");
        list.add("\u0631\u0642\u0635");
        list.add("\u062f\u0648\u06cc\u062f\u0646");
        list.add("\u0642\u062f\u0645 \u0632\u062f\u0646");
        list.add("\u0641\u0639\u0627\u0644\u06cc\u062a \u062e\u0627\u0646\u0647");
        list.add("\u0634\u063a\u0644");
        list.add("\u062d\u0645\u0644 \u0648 \u0646\u0642\u0644");
        list.add("\u0627\u0633\u062a\u0631\u0627\u062d\u062a");
        list.add(" \u0645\u0630\u0647\u0628\u06cc");
        list.add("\u0645\u0648\u0632\u06cc\u06a9 ");
        list.add(" \u0645\u0627\u0647\u06cc\u06af\u06cc\u0631\u06cc");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(workout, android.R.layout.simple_spinner_item, list);
        // The closed spinner uses the platform item layout, while rows in the open dropdown use
        // the app's own layout.
        dataAdapter.setDropDownViewResource(R.layout.spinner_workout_categori);
        // attaching data adapter to spinner
        workout.categorySpinner.setAdapter(dataAdapter);

        workout.addSubmitButton.setOnClickListener(new SaveWorkoutClickListener(workout));

        // The parent exists only after sheetView has been set as content, so this must follow
        // setContentView. Making the parent transparent lets the layout's own background show.
        final View parent = (View) sheetView.getParent();

        parent.setBackgroundColor(workout.getResources().getColor(android.R.color.transparent));
        workout.addWorkoutSheet.show();
    }
}
