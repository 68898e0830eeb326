/*
 * Runs when the Volley request from the Getdata screen succeeds. It hides the loader and writes
 * the entered body data to the local user row, together with a calorie figure worked out from that
 * data. It then saves the typed name, sets "vorod" to 1 in the "dalnevex" preferences, and makes
 * MainActivity the only screen in a new task.
 */
package app.listeners2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.Getdata;

import app.shared.core.util.CalorieCalculator;

/** The server stored the answers: they go into the user row, sign-up is marked done, then the main screen. */
public class GetdataResponseListener implements Response.Listener<String> {

    public final Getdata getdata;

    public GetdataResponseListener(Getdata getdata) {
        this.getdata = getdata;
    }

    @Override
    public void onResponse(String response) {
        getdata.loadingView.setVisibility(View.GONE);
        int age;
        try {
            age = Integer.parseInt(getdata.ageInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            // A blank or non-numeric age, such as "abc", falls back to the age already stored on
            // user.
            age = getdata.user.age;
        }
        int height = getdata.heightPicker.getValue();
        float weight = getdata.weightPicker.getValue();
        // The calculated calories are cast to int, which drops the fraction, so 2150.9 is stored
        // as 2150.
        getdata.userStore.updateBody(getdata.user.id, height, weight, getdata.gender, age, getdata.activityLevel,
                (int) CalorieCalculator.of(height, weight, getdata.gender, age, getdata.activityLevel));
        ContentValues cv = new ContentValues();
        cv.put("name", getdata.nameInput.getText().toString().trim());
        // The name is written in a second update on user_table, matched by the user's id, after
        // the body fields are stored.
        getdata.userStore.getWritableDatabase().update("user_table", cv, "id =? ", new String[]{String.valueOf(getdata.user.id)});
        getdata.getSharedPreferences("dalnevex", Context.MODE_PRIVATE).edit().putInt("vorod", 1).apply();
        Intent intent = new Intent(getdata, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from MainActivity
        // cannot return to the sign-up screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getdata.startActivity(intent);
        getdata.finish();
    }
}
