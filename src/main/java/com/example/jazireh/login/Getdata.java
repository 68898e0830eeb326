/*
 * Runs the onboarding questionnaire for one user row. onCreate finds every view, and loadUser then
 * locates or inserts the row named by the "name" extra and fills the age, height and weight inputs
 * from it. Click listeners move through the name, gender, body and activity steps; showScreen
 * switches between the three panels and the refresh and show methods set the step bar. The chosen
 * gender and activity level are kept in public fields, together with user and userStore, so the
 * separate listener classes can read them when submitting.
 */
package com.example.jazireh.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.jazireh.R;

import app.listeners2.GetdataGenderCheckClickListener;
import app.listeners2.GetdataMaleClickListener;
import app.listeners2.GetdataNameSubmitClickListener;
import app.listeners2.GetdataOptionOneClickListener;
import app.listeners2.GetdataOptionThreeClickListener;
import app.listeners2.GetdataOptionTwoClickListener;
import app.listeners2.GetdataSubmitClickListener;
import app.shared.core.database.UserTableHelper;
import app.shared.core.model.UserRecord;

/** Onboarding questions for the new user row (extra "name", "khali"): name, gender, body data, activity. */
public class Getdata extends AppCompatActivity {

    public EditText nameInput, ageInput;
    public NumberPicker heightPicker, weightPicker;
    public TextView greetingText;
    public View maleButton, femaleButton, nextPanel, startScreen, genderScreen, bodyScreen;
    public View optionOne, optionTwo, optionThree, optionFour, optionFive, confirmButton, loadingView;
    public View[] options;
    public Button retryButton;
    public ProgressBar stepBar;
    public boolean nameValid;
    /**
     * gender starts at 2, which setGender treats as no choice, so both gender buttons stay grey.
     * activityLevel stays 0 until selectOption picks a level from 1 to 5.
     */
    public int gender = 2, currentStep, activityLevel;
    public UserRecord user;
    public UserTableHelper userStore;
    public String serverUrl;
    public SharedPreferences tokenPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getdata);
        // translate returns its argument unchanged, so the URL is the server_url string followed
        // directly by the name15 string.
        serverUrl = getString(R.string.server_url) + translate(this, getString(R.string.name15));
        userStore = new UserTableHelper(this);
        stepBar = findViewById(R.id.prg_getdata_step);
        startScreen = findViewById(R.id.ll_getdata_start);
        genderScreen = findViewById(R.id.ll_getdata_gender);
        bodyScreen = findViewById(R.id.ll_getdata_body);
        nameInput = findViewById(R.id.edt_getdata_name);
        ageInput = findViewById(R.id.edt_getdata_age);
        heightPicker = findViewById(R.id.np_getdata_height);
        weightPicker = findViewById(R.id.np_getdata_weight);
        greetingText = findViewById(R.id.txt_getdata_greeting);
        maleButton = findViewById(R.id.btn_getdata_man);
        femaleButton = findViewById(R.id.btn_getdata_woman);
        nextPanel = findViewById(R.id.ll_getdata_next);
        optionOne = findViewById(R.id.txt_getdata_option1);
        optionTwo = findViewById(R.id.txt_getdata_option2);
        optionThree = findViewById(R.id.txt_getdata_option3);
        optionFour = findViewById(R.id.txt_getdata_option4);
        optionFive = findViewById(R.id.txt_getdata_option5);
        options = new View[]{optionOne, optionTwo, optionThree, optionFour, optionFive};
        confirmButton = findViewById(R.id.btn_getdata_submit);
        loadingView = findViewById(R.id.prg_getdata);
        retryButton = findViewById(R.id.btn_getdata_retry);
        // Must run after the pickers and the age field are found, because loadUser writes the
        // user's values into them.
        loadUser();

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-blank text counts: "  " gives false and " Ali " gives true.
                nameValid = s.toString().trim().length() > 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_getdata_name).setOnClickListener(new GetdataNameSubmitClickListener(this));
        maleButton.setOnClickListener(new GetdataMaleClickListener(this));
        // Woman is gender 1; picking it also reveals the panel that leads to the next step.
        femaleButton.setOnClickListener(v -> {
            setGender(this, 1);
            nextPanel.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.btn_getdata_gender).setOnClickListener(new GetdataGenderCheckClickListener(this));
        optionOne.setOnClickListener(new GetdataOptionOneClickListener(this));
        optionTwo.setOnClickListener(new GetdataOptionTwoClickListener(this));
        optionThree.setOnClickListener(new GetdataOptionThreeClickListener(this));
        // Options four and five go straight to selectOption; options one to three use their own
        // listener classes.
        optionFour.setOnClickListener(this::selectOption);
        optionFive.setOnClickListener(this::selectOption);
        confirmButton.setOnClickListener(new GetdataSubmitClickListener(this));
        // Retry reuses the submit listener, so a failed submit is repeated by the same code path.
        retryButton.setOnClickListener(new GetdataSubmitClickListener(this));
    }

    public static String translate(Getdata g, String value) {
        return value;
    }

    /** The user row being filled in: the last one named by the extra, made if missing. */
    public void loadUser() {
        String name = getIntent().getStringExtra("name");
        name = name == null ? "khali" : name;
        // In the first pass the name is searched and, if it is missing, inserted. The second pass
        // finds the new row. The loop ends as soon as user is set, so an existing row is never
        // duplicated.
        for (int pass = 0; pass < 2 && user == null; pass++) {
            for (UserRecord u : userStore.getAll()) {
                // There is no break, so when several rows share the name, the last one returned by
                // getAll wins.
                if (name.equals(u.name)) {
                    user = u;
                }
            }
            if (user == null && pass == 0) {
                // The row is inserted under the requested name, which is "khali" when no extra was
                // given, with fixed starting values for the rest.
                userStore.insertUser(name, "khali", "khali", 1, 20, 60.0F, 160, 1, 0, 0, 0, 0, 0, 0, 1, 0);
            }
        }
        // If no row turns up even after the insert, the pickers and age field keep their layout
        // defaults.
        if (user != null) {
            // The height range is 50 to 300 and the weight range is 10 to 250; the stored values
            // are applied only after each range is set.
            heightPicker.setMinValue(50);
            heightPicker.setMaxValue(300);
            heightPicker.setValue(user.height);
            weightPicker.setMinValue(10);
            weightPicker.setMaxValue(250);
            // The weight is truncated to fit the integer picker, so 72.9 shows as 72.
            weightPicker.setValue((int) user.weight);
            ageInput.setText(String.valueOf(user.age));
        }
    }

    /**
     * Hides all three panels and then shows the given one; passing any other view leaves the three
     * panels hidden.
     */
    public void showScreen(View screen) {
        startScreen.setVisibility(View.GONE);
        genderScreen.setVisibility(View.GONE);
        bodyScreen.setVisibility(View.GONE);
        screen.setVisibility(View.VISIBLE);
    }

    public void refreshGenderScreen() {
        stepBar.setProgress(1);
    }

    public void refreshBodyScreen() {
        stepBar.setProgress(2);
    }

    public void showStepFour() {
        stepBar.setProgress(4);
    }

    public void showStepFive() {
        stepBar.setProgress(5);
    }

    /** 0 man, 1 woman, 2 none chosen: highlights the chosen button. */
    public static void setGender(Getdata g, int gender) {
        g.gender = gender;
        // Each button turns green only when the value matches its own code, so gender 2 leaves
        // both grey.
        g.maleButton.setBackground(ContextCompat.getDrawable(g, gender == 0 ? R.drawable.background_simple_green : R.drawable.background_simple_grey));
        g.femaleButton.setBackground(ContextCompat.getDrawable(g, gender == 1 ? R.drawable.background_simple_green : R.drawable.background_simple_grey));
    }

    /** Highlights the chosen activity level (1-5) and readies the submit button. */
    public void selectOption(View option) {
        // The index of the tapped view gives the level: tapping optionThree sets activityLevel to
        // 3. A view outside the array greys all five options and leaves activityLevel unchanged.
        for (int i = 0; i < options.length; i++) {
            options[i].setBackground(ContextCompat.getDrawable(this, options[i] == option ? R.drawable.background_simple_green : R.drawable.background_simple_grey));
            if (options[i] == option) {
                activityLevel = i + 1;
            }
        }
        // The confirm button turns green on every selection; nothing here turns it grey again.
        confirmButton.setBackground(ContextCompat.getDrawable(this, R.drawable.background_simple_green));
    }
}
