/*
 * Manages the regime part of regime.db. addItem opens a meal row with a zeroed amount plus a
 * matching regime_nutrition row, updateItem and updateNutrition later fill in the amount and
 * nutrients, and getItems, getItem and getNutrition read them back. regime and regime_nutrition
 * share ids, so writes keep both in step and remove deletes both. DietDatabase opens the same file
 * at the same version.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.RegimeItem;
import app.regime.model.Nutrition;
import app.regime.model.Portion;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's regime: one regime row per food of a meal (quantity = grams, unit = its label), its
 * nutrients in regime_nutrition under the same id (sodium in g). The diet table (DietDatabase)
 * lives in the same file.
 */
public class RegimeDatabase extends SQLiteOpenHelper {

    public RegimeDatabase(Context context) {
        // The file name and version match DietDatabase, so both helpers work on one schema.
        super(context, "regime.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Also called from DietDatabase.onCreate, so regime.db gets regime, regime_nutrition and diet
     * whichever helper creates it. Changing a table here changes it for both.
     */
    static void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE regime (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, taken_date TEXT, meal TEXT, food_id INTEGER, name TEXT, unit TEXT, quantity TEXT, category TEXT, source TEXT)");
        // String.join puts ' REAL DEFAULT 0, ' between names and the last name gets the suffix
        // appended. For example, a list of energy and protein gives 'energy REAL DEFAULT 0,
        // protein REAL DEFAULT 0'. The column order follows Nutrition.COLUMNS, which
        // updateNutrition also depends on.
        db.execSQL("CREATE TABLE regime_nutrition (id INTEGER PRIMARY KEY, " + String.join(" REAL DEFAULT 0, ", Nutrition.COLUMNS) + " REAL DEFAULT 0)");
        // diet.id holds the id of the regime row it plans, which is what getItems joins on.
        db.execSQL("CREATE TABLE diet (id INTEGER PRIMARY KEY, food_id INTEGER, regime_id INTEGER, taken INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A new row of a meal with no amount yet (unit "0", quantity "0") and its empty nutrient row. */
    public int addItem(int userId, String date, String meal, int foodId, String name) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("taken_date", date);
        values.put("meal", meal);
        values.put("food_id", foodId);
        values.put("name", name);
        values.put("unit", "0");
        values.put("quantity", "0");
        values.put("source", "regime");
        // insert returns the new AUTOINCREMENT id, or -1 on failure. The nutrient row reuses that
        // id so both tables line up, and its nutrients start at the column default 0.
        int id = (int) getWritableDatabase().insert("regime", null, values);
        getWritableDatabase().execSQL("INSERT INTO regime_nutrition (id) VALUES (?)", new Object[]{id});
        return id;
    }

    /** The user's rows of a date, of one meal or of all meals (meal null). */
    public List<RegimeItem> getItems(int userId, String date, String meal) {
        List<RegimeItem> list = new ArrayList<>();
        // Both joins are LEFT, so items with no diet row or no nutrient row still appear; a
        // missing nutrient row leaves energy NULL.
        Cursor c = getReadableDatabase().rawQuery("SELECT r.*, d.id AS diet_id, n.energy FROM regime r LEFT JOIN diet d ON d.id = r.id"
                        + " LEFT JOIN regime_nutrition n ON n.id = r.id WHERE r.user_id = ? AND r.taken_date = ?" + (meal == null ? "" : " AND r.meal = ?") + " ORDER BY r.id",
                meal == null ? new String[]{userId + "", date} : new String[]{userId + "", date, meal});
        while (c.moveToNext()) {
            RegimeItem item = new RegimeItem();
            item.id = c.getString(c.getColumnIndexOrThrow("id"));
            item.name = c.getString(c.getColumnIndexOrThrow("name"));
            item.unit = c.getString(c.getColumnIndexOrThrow("unit"));
            item.foodId = c.getString(c.getColumnIndexOrThrow("food_id"));
            item.category = c.getString(c.getColumnIndexOrThrow("category"));
            // grams comes from the quantity column, which addItem sets to the string 0 until
            // updateItem writes an amount.
            item.grams = c.getString(c.getColumnIndexOrThrow("quantity"));
            item.calories = c.getFloat(c.getColumnIndexOrThrow("energy"));
            item.takenDate = c.getString(c.getColumnIndexOrThrow("taken_date"));
            // An item is labelled diet when a diet row with the same id exists. Otherwise the
            // stored source is used, which addItem sets to regime.
            item.source = c.isNull(c.getColumnIndexOrThrow("diet_id")) ? c.getString(c.getColumnIndexOrThrow("source")) : "diet";
            item.type = item.source;
            list.add(item);
        }
        c.close();
        return list;
    }

    /**
     * Returns null for an unknown id; quantity and unit are read back as the text addItem or
     * updateItem stored.
     */
    public Portion getItem(int id) {
        Portion p = null;
        Cursor c = getReadableDatabase().rawQuery("SELECT id, food_id, name, category, quantity, unit FROM regime WHERE id = ?", new String[]{id + ""});
        if (c.moveToNext()) {
            p = new Portion();
            p.id = c.getInt(0);
            p.foodId = c.getInt(1);
            p.name = c.getString(2);
            p.category = c.getString(3);
            p.quantity = c.getString(4);
            p.unit = c.getString(5);
        }
        c.close();
        return p;
    }

    /** The row's nutrients, sodium back in mg (as the edit sheet computes it). */
    public Nutrition getNutrition(int id) {
        // Stays null when the id has no nutrient row.
        Nutrition n = null;
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM regime_nutrition WHERE id = ?", new String[]{id + ""});
        if (c.moveToNext()) {
            n = new Nutrition();
            n.id = c.getInt(c.getColumnIndexOrThrow("id"));
            n.energy = c.getFloat(c.getColumnIndexOrThrow("energy"));
            n.protein = c.getFloat(c.getColumnIndexOrThrow("protein"));
            n.fat = c.getFloat(c.getColumnIndexOrThrow("fat"));
            n.carbohydrate = c.getFloat(c.getColumnIndexOrThrow("carbohydrate"));
            n.fiber = c.getFloat(c.getColumnIndexOrThrow("fiber"));
            n.sugar = c.getFloat(c.getColumnIndexOrThrow("sugar"));
            n.sodium = c.getFloat(c.getColumnIndexOrThrow("sodium"));
            n.potassium = c.getFloat(c.getColumnIndexOrThrow("potassium"));
            n.calcium = c.getFloat(c.getColumnIndexOrThrow("calcium"));
            n.iron = c.getFloat(c.getColumnIndexOrThrow("iron"));
            n.magnesium = c.getFloat(c.getColumnIndexOrThrow("magnesium"));
            n.phosphorus = c.getFloat(c.getColumnIndexOrThrow("phosphorus"));
            n.zinc = c.getFloat(c.getColumnIndexOrThrow("zinc"));
            n.copper = c.getFloat(c.getColumnIndexOrThrow("copper"));
            n.manganese = c.getFloat(c.getColumnIndexOrThrow("manganese"));
            n.selenium = c.getFloat(c.getColumnIndexOrThrow("selenium"));
            n.vitaminA = c.getFloat(c.getColumnIndexOrThrow("vitaminA"));
            n.vitaminC = c.getFloat(c.getColumnIndexOrThrow("vitaminC"));
            n.vitaminD = c.getFloat(c.getColumnIndexOrThrow("vitaminD"));
            n.vitaminE = c.getFloat(c.getColumnIndexOrThrow("vitaminE"));
            n.vitaminK = c.getFloat(c.getColumnIndexOrThrow("vitaminK"));
            n.thiamin = c.getFloat(c.getColumnIndexOrThrow("thiamin"));
            n.riboflavin = c.getFloat(c.getColumnIndexOrThrow("riboflavin"));
            n.niacin = c.getFloat(c.getColumnIndexOrThrow("niacin"));
            n.vitaminB6 = c.getFloat(c.getColumnIndexOrThrow("vitaminB6"));
            n.folate = c.getFloat(c.getColumnIndexOrThrow("folate"));
            n.vitaminB12 = c.getFloat(c.getColumnIndexOrThrow("vitaminB12"));
            n.cholesterol = c.getFloat(c.getColumnIndexOrThrow("cholesterol"));
            n.saturatedFat = c.getFloat(c.getColumnIndexOrThrow("saturatedFat"));
            n.water = c.getFloat(c.getColumnIndexOrThrow("water"));
            // Sodium is stored in grams and scaled by 1000 on read, so 0.4 stored becomes 400 mg.
            // Values written back through updateNutrition are stored as given, with no scaling.
            n.sodium *= 1000;
        }
        c.close();
        return n;
    }

    /**
     * Overwrites the food and amount fields of one row. Its nutrient row is not touched, so
     * updateNutrition is needed to keep energy in step.
     */
    public void updateItem(String id, int foodId, String name, String category, String quantity, String unit) {
        getWritableDatabase().execSQL("UPDATE regime SET food_id = ?, name = ?, category = ?, quantity = ?, unit = ? WHERE id = ?",
                new Object[]{foodId, name, category, quantity, unit, id});
    }

    public void updateNutrition(float energy, float protein, float fat, float carbohydrate, float fiber, float sugar, float sodium, float potassium, float calcium, float iron, float magnesium, float phosphorus, float zinc, float copper, float manganese, float selenium, float vitaminA, float vitaminC, float vitaminD, float vitaminE, float vitaminK, float thiamin, float riboflavin, float niacin, float vitaminB6, float folate, float vitaminB12, float cholesterol, float saturatedFat, float water, int id) {
        // The SET list is built from Nutrition.COLUMNS, while the argument array lists the
        // parameters in a fixed order. The two orders must match or values land in the wrong
        // columns; id is bound last for the WHERE clause.
        getWritableDatabase().execSQL("UPDATE regime_nutrition SET " + String.join(" = ?, ", Nutrition.COLUMNS) + " = ? WHERE id = ?",
                new Object[]{energy, protein, fat, carbohydrate, fiber, sugar, sodium, potassium, calcium, iron, magnesium, phosphorus, zinc, copper, manganese, selenium, vitaminA, vitaminC, vitaminD, vitaminE, vitaminK, thiamin, riboflavin, niacin, vitaminB6, folate, vitaminB12, cholesterol, saturatedFat, water, id});
    }

    /**
     * Deletes the regime row and its nutrient row; a diet row with the same id stays in the diet
     * table.
     */
    public void remove(int id) {
        getWritableDatabase().execSQL("DELETE FROM regime WHERE id = ?", new Object[]{id});
        getWritableDatabase().execSQL("DELETE FROM regime_nutrition WHERE id = ?", new Object[]{id});
    }

    /**
     * Empties regime, diet and regime_nutrition for every user and date, in three separate
     * statements.
     */
    public void clearTable() {
        getWritableDatabase().delete("regime", null, null);
        getWritableDatabase().delete("diet", null, null);
        getWritableDatabase().delete("regime_nutrition", null, null);
    }
}
