/*
 * Shows the workout catalogue in one RecyclerView, whose adapter is replaced whenever the list
 * source changes. On start it shows everything from searchByName(""); a category tap switches it
 * to that category. Choices 1 to 6 share an inline handler that highlights the tapped view and
 * loads its category. Choices 7 to 12, the search box and the add and custom buttons use listener
 * classes that receive this activity, so its public fields are their shared state. userWeight is
 * read once, from UserDatabase, during onCreate.
 */
package com.example.jazireh.WorkOut;

import app.data.UserDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import app.workout.data.ActivityRecordDb;
import app.workout.data.WorkoutDbHelper;
import app.workout.ui.AddWorkoutClickListener;
import app.workout.ui.ChoiceEightClickListener;
import app.workout.ui.ChoiceElevenClickListener;
import app.workout.ui.ChoiceNineClickListener;
import app.workout.ui.ChoiceSevenClickListener;
import app.workout.ui.ChoiceTenClickListener;
import app.workout.ui.ChoiceTwelveClickListener;
import app.workout.ui.OpenAddSheetClickListener;
import app.workout.ui.ShowCursorClickListener;
import app.workout.ui.WorkoutAdapter;
import app.workout.ui.WorkoutItem;
import app.workout.ui.WorkoutListener;
import app.workout.ui.WorkoutSearchWatcher;

/** The workout log: browse by category, search, log a workout by duration, add a type, free calorie entry. */
public class Workout extends AppCompatActivity implements WorkoutListener {
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public View choice7, choice8, choice9, choice10, choice11, choice12, selectedChoice;
    /**
     * loadedWorkouts keeps the full start-up list. workouts is the list the adapter shows, and
     * selectChoice replaces it.
     */
    public List<WorkoutItem> workouts, loadedWorkouts;
    public List<WorkoutItem> matches = new ArrayList<>();
    public List<WorkoutItem> others = new ArrayList<>();
    public WorkoutDbHelper workoutDb;
    public ActivityRecordDb recordDb;
    public String timeUnit = "دقیقه";
    /** The user's body weight in kg; picks the kcal column (59/70/81/93+). Read from the users store in onCreate. */
    public float userWeight;
    public BottomSheetDialog addWorkoutSheet, workoutSheet, customWorkoutSheet;
    public EditText addNameEdit, addCalorieEdit, edit59, edit70, edit81, editMore93, sheetTimeEdit, customNameEdit, customTimeEdit;
    public Spinner categorySpinner;
    public Button addSubmitButton, sheetSubmitButton;
    public TextView sheetNameText, sheetCalorieText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        workoutDb = new WorkoutDbHelper(this);
        recordDb = new ActivityRecordDb(this);
        // Read only here, so a weight changed later in the users store is not seen until the
        // activity is created again.
        userWeight = new UserDatabase(this).getUser().weight;

        searchEdit = findViewById(R.id.edt_workout_search);
        recyclerView = findViewById(R.id.rv_workout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Index i maps to key i + 1, so choice1 gives "1", which selectChoice turns into category
        // 0.
        int[] firstChoices = {R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4, R.id.choice5, R.id.choice6};
        for (int i = 0; i < firstChoices.length; i++) {
            // Made inside the loop so each lambda captures its own key.
            String key = String.valueOf(i + 1);
            findViewById(firstChoices[i]).setOnClickListener(v -> {
                // Highlights before loading, so the tapped view is marked even while its list is
                // rebuilt.
                highlightChoice(this, v);
                selectChoice(this, key);
            });
        }
        choice7 = findViewById(R.id.choice7);
        choice8 = findViewById(R.id.choice8);
        choice9 = findViewById(R.id.choice9);
        choice10 = findViewById(R.id.choice10);
        choice11 = findViewById(R.id.choice11);
        choice12 = findViewById(R.id.choice12);
        choice7.setOnClickListener(new ChoiceSevenClickListener(this));
        choice8.setOnClickListener(new ChoiceEightClickListener(this));
        choice9.setOnClickListener(new ChoiceNineClickListener(this));
        choice10.setOnClickListener(new ChoiceTenClickListener(this));
        choice11.setOnClickListener(new ChoiceElevenClickListener(this));
        choice12.setOnClickListener(new ChoiceTwelveClickListener(this));

        searchEdit.setOnClickListener(new ShowCursorClickListener(this));
        searchEdit.addTextChangedListener(new WorkoutSearchWatcher(this));
        findViewById(R.id.btn_workout_add).setOnClickListener(new OpenAddSheetClickListener(this));

        // Built once and reused on every show. Its edit fields are bound before
        // AddWorkoutClickListener is attached.
        customWorkoutSheet = new BottomSheetDialog(this);
        customWorkoutSheet.setContentView(R.layout.fragment_bottom_sheet_custom_workout);
        customNameEdit = customWorkoutSheet.findViewById(R.id.edt_custom_workout_name);
        customTimeEdit = customWorkoutSheet.findViewById(R.id.edt_custom_workout_calorie);
        customWorkoutSheet.findViewById(R.id.btn_custom_workout_sabt).setOnClickListener(new AddWorkoutClickListener(this));
        findViewById(R.id.btn_workout_custom).setOnClickListener(v -> customWorkoutSheet.show());

        loadedWorkouts = workoutDb.searchByName("");
        // A new ArrayList, so later changes to workouts leave loadedWorkouts as it was.
        workouts = new ArrayList<>(loadedWorkouts);
        recyclerView.setAdapter(new WorkoutAdapter(this, workouts, this));
    }

    public static void highlightChoice(Workout workout, View choice) {
        // On the first call there is no previous choice to reset. Tapping the same choice twice
        // greys it and then greens it again, so exactly one choice stays highlighted.
        if (workout.selectedChoice != null) {
            workout.selectedChoice.setBackgroundResource(R.color.grey_400);
        }
        choice.setBackgroundResource(R.color.green_new);
        workout.selectedChoice = choice;
    }

    /** Lists category key "1".."12", the add sheet's labels in order. */
    public static void selectChoice(Workout workout, String key) {
        // Keys are 1-based and categories 0-based: "1" gives 0 and "12" gives 11. A key that is
        // not a number makes parseInt throw NumberFormatException.
        workout.workouts = workout.workoutDb.getCategory(Integer.parseInt(key) - 1);
        workout.recyclerView.setAdapter(new WorkoutAdapter(workout, workout.workouts, workout));
    }
}
