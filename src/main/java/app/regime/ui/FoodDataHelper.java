/*
 * Supplies picker data. getFoods reads the id, name and meal group of each food whose pending flag
 * is 0, ordered by id. getMealEntries returns the five meal keys in a fixed order without touching
 * the database.
 */
package app.regime.ui;

import android.content.Context;
import android.database.Cursor;

import app.database.FoodDatabase;
import app.model.MealEntry;

import java.util.ArrayList;
import java.util.List;

/** Reads the food catalogue of FoodDatabase for the picker (foods still waiting for the update left out). */
public class FoodDataHelper {
    public final FoodDatabase database;

    public FoodDataHelper(Context context) {
        this.database = new FoodDatabase(context);
    }

    public List<FoodItem> getFoods() {
        List<FoodItem> list = new ArrayList<>();
        // Columns are read by index below, so this select list must keep the order id, name,
        // meal_group to match getInt(0), getString(1) and getString(2).
        Cursor c = database.getReadableDatabase().rawQuery("SELECT id, name, meal_group FROM food WHERE pending = 0 ORDER BY id", null);
        while (c.moveToNext()) {
            FoodItem item = new FoodItem();
            item.id = c.getInt(0);
            item.name = c.getString(1);
            item.mealGroup = c.getString(2);
            list.add(item);
        }
        c.close();
        return list;
    }

    /** The regime's meals in order. */
    public List<MealEntry> getMealEntries() {
        List<MealEntry> list = new ArrayList<>();
        // This order is the display order callers get, with both snack keys last.
        for (String meal : new String[]{"sob", "nahar", "sham", "miyanvade1", "miyanvade2"}) {
            list.add(new MealEntry(meal));
        }
        return list;
    }
}
