package app.food.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The day's food log (table food_log): one row per food eaten, per user and date; the main screen totals calories from it. */
public class FoodLogDb extends SQLiteOpenHelper {

    static final String[] COLUMNS = {"calories", "fiber", "net_carbs", "protein", "fat", "unsaturated_fat", "sodium_g",
            "trans_fat", "sodium", "potassium", "calcium", "iron", "magnesium", "phosphorus", "zinc", "copper",
            "unsaturated_fat2", "manganese", "selenium", "vit_a", "vit_b1", "vit_b2", "vit_b3", "vit_b6", "vit_b12",
            "vit_c", "vit_d", "vit_e", "vit_k", "folate"};

    public FoodLogDb(Context context) {
        super(context, "food_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE food_log (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, food_id INTEGER, meal INTEGER");
        for (String c : COLUMNS) {
            sql.append(", ").append(c).append(" REAL");
        }
        db.execSQL(sql.append(", chart_id INTEGER, user_id INTEGER, date TEXT, type TEXT)").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertFood(String name, int foodId, int meal, float calories, float fiber, float netCarbs, float protein,
                           float fat, float unsatFat, float sodiumG, float transFat, float sodium, float potassium,
                           float calcium, float iron, float magnesium, float phosphorus, float zinc, float copper,
                           float unsatFat2, float manganese, float selenium, float vitA, float vitB1, float vitB2,
                           float vitB3, float vitB6, float vitB12, float vitC, float vitD, float vitE, float vitK,
                           float folate, int chartId, int userId, String date, String type) {
        float[] v = {calories, fiber, netCarbs, protein, fat, unsatFat, sodiumG, transFat, sodium, potassium, calcium,
                iron, magnesium, phosphorus, zinc, copper, unsatFat2, manganese, selenium, vitA, vitB1, vitB2, vitB3,
                vitB6, vitB12, vitC, vitD, vitE, vitK, folate};
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("food_id", foodId);
        values.put("meal", meal);
        for (int i = 0; i < v.length; i++) {
            values.put(COLUMNS[i], v[i]);
        }
        values.put("chart_id", chartId);
        values.put("user_id", userId);
        values.put("date", date);
        values.put("type", type);
        return getWritableDatabase().insert("food_log", null, values);
    }

    public float dayCalories(int userId, String date) {
        try (android.database.Cursor c = getReadableDatabase().rawQuery(
                "SELECT SUM(calories) FROM food_log WHERE user_id = ? AND date = ?", new String[]{String.valueOf(userId), date})) {
            return c.moveToFirst() ? c.getFloat(0) : 0;
        }
    }
}
