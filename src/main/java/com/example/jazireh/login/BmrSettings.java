package com.example.jazireh.login;

import android.content.Context;
import android.content.SharedPreferences;

import app.shared.core.model.UserRecord;
import app.shared.core.util.CalorieCalculator;

/**
 * Tanzimat_BMR's defaults and store: daily carb, protein and fat grams (1-3) and their shares of the
 * calories in percent (4-6), from the user's daily calories (50/20/30). Saved per user in prefs "tanzimat_bmr".
 */
public class BmrSettings {

    public static final String[] KEYS = {"carb", "protein", "fat", "carbPercent", "proteinPercent", "fatPercent"};
    public final SharedPreferences prefs;
    public final float calories;

    public BmrSettings(Context context, UserRecord user) {
        prefs = context.getSharedPreferences("tanzimat_bmr", Context.MODE_PRIVATE);
        calories = user == null ? 2000 : user.calorieTarget > 0 ? user.calorieTarget : new CalorieCalculator(user).dailyCalories();
    }

    public double carbGrams() {
        return calories * 0.5 / 4;
    }

    public double proteinGrams() {
        return calories * 0.2 / 4;
    }

    public double fatGrams() {
        return calories * 0.3 / 9;
    }

    public double carbPercent() {
        return 50;
    }

    public double proteinPercent() {
        return 20;
    }

    public double fatPercent() {
        return 30;
    }

    public void saveValues(int id, double fatPercent, double protein, double proteinPercent, double carbPercent,
                           double fat, double carb) {
        double[] values = {carb, protein, fat, carbPercent, proteinPercent, fatPercent};
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < KEYS.length; i++) {
            editor.putInt(KEYS[i] + "_" + id, (int) values[i]);
        }
        editor.apply();
    }

    /** The saved value i (0-5) of the user, or -1. */
    public int saved(int id, int i) {
        return prefs.getInt(KEYS[i] + "_" + id, -1);
    }
}
