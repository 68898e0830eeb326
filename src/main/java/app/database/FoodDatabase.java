package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.regime.model.Chart;
import app.regime.model.FoodItem;
import app.regime.model.PriceRow;

import java.util.ArrayList;
import java.util.List;

/**
 * The food catalogue (food, food_unit, shipped rows made here), the charts and the food log that
 * addFood writes (one row per logged food, for a user and a date).
 */
public class FoodDatabase extends SQLiteOpenHelper {
    public static final String[] LOG_COLUMNS = {"calories", "fiber", "net_carbs", "protein", "fat", "unsaturated_fat", "sodium_g", "trans_fat", "sodium", "potassium", "calcium", "iron", "magnesium", "phosphorus", "zinc", "copper", "unsaturated_fat2", "manganese", "selenium", "vit_a", "vit_b1", "vit_b2", "vit_b3", "vit_b6", "vit_b12", "vit_c", "vit_d", "vit_e", "vit_k", "folate"};

    /** name, meal group, category, calories, protein, fat, carbs, fiber, sugar, sodium (mg), unit, grams in one unit. */
    static final String[][] FOODS = {
            {"تخم مرغ آب‌پز", "sob", "26", "155", "12.6", "10.6", "1.1", "0", "1.1", "124", "عدد", "50"},
            {"پنیر سفید", "sob", "28", "264", "14", "21", "4", "0", "4", "1116", "قوطی کبریت", "30"},
            {"نان سنگک", "sob", "29", "280", "9.5", "1.5", "56", "4", "1", "450", "کف دست", "30"},
            {"برنج پخته", "ghaza", "30", "130", "2.7", "0.3", "28", "0.4", "0.1", "1", "کفگیر", "50"},
            {"سینه مرغ پخته", "ghaza", "23", "165", "31", "3.6", "0", "0", "0", "74", "تکه", "100"},
            {"سیب", "asr", "25", "52", "0.3", "0.2", "14", "2.4", "10", "1", "عدد متوسط", "180"},
            {"ماست کم‌چرب", "asr", "26", "63", "5.3", "1.6", "7", "0", "7", "70", "لیوان", "245"},
            {"گردو", "asr", "28", "654", "15", "65", "14", "6.7", "2.6", "2", "عدد", "4"}};

    public FoodDatabase(Context context) {
        super(context, "food.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE food (id INTEGER PRIMARY KEY, name TEXT NOT NULL, meal_group TEXT NOT NULL, category TEXT");
        for (String column : PriceRow.COLUMNS) {
            sql.append(", ").append(column).append(" TEXT NOT NULL DEFAULT '0'");
        }
        db.execSQL(sql.append(")").toString());
        db.execSQL("CREATE TABLE food_unit (id INTEGER PRIMARY KEY, food_id INTEGER, name TEXT, amount TEXT)");
        sql = new StringBuilder("CREATE TABLE food_log (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, food_id INTEGER, meal INTEGER");
        for (String column : LOG_COLUMNS) {
            sql.append(", ").append(column).append(" REAL");
        }
        db.execSQL(sql.append(", chart_id INTEGER, user_id INTEGER, date TEXT, type TEXT)").toString());
        db.execSQL("CREATE TABLE chart (id INTEGER PRIMARY KEY, active INTEGER)");
        db.execSQL("INSERT INTO chart (id, active) VALUES (1, 1)");
        String[] columns = {"name", "meal_group", "category", "calories", "protein", "fat", "carbs", "fiber", "sugar", "sodium"};
        for (int i = 0; i < FOODS.length; i++) {
            ContentValues values = new ContentValues();
            values.put("id", i + 1);
            for (int j = 0; j < columns.length; j++) {
                values.put(columns[j], FOODS[i][j]);
            }
            db.insert("food", null, values);
            db.execSQL("INSERT INTO food_unit (food_id, name, amount) VALUES (?, ?, ?)", new Object[]{i + 1, FOODS[i][10], FOODS[i][11]});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long addFood(String name, int foodId, int mealPos, float calories, float fiber, float netCarbs, float protein, float fat, float unsatFat, float sodiumG, float transFat, float sodium, float potassium, float calcium, float iron, float magnesium, float phosphorus, float zinc, float copper, float unsatFat2, float manganese, float selenium, float vitA, float vitB1, float vitB2, float vitB3, float vitB6, float vitB12, float vitC, float vitD, float vitE, float vitK, float folate, int chartId, int userId, String date, String type) {
        float[] nutrients = {calories, fiber, netCarbs, protein, fat, unsatFat, sodiumG, transFat, sodium, potassium, calcium, iron, magnesium, phosphorus, zinc, copper, unsatFat2, manganese, selenium, vitA, vitB1, vitB2, vitB3, vitB6, vitB12, vitC, vitD, vitE, vitK, folate};
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("food_id", foodId);
        values.put("meal", mealPos);
        for (int i = 0; i < LOG_COLUMNS.length; i++) {
            values.put(LOG_COLUMNS[i], nutrients[i]);
        }
        values.put("chart_id", chartId);
        values.put("user_id", userId);
        values.put("date", date);
        values.put("type", type);
        return getWritableDatabase().insert("food_log", null, values);
    }

    public List<PriceRow> getFoods() {
        return foods(null);
    }

    public PriceRow getFood(int id) {
        List<PriceRow> rows = foods(id + "");
        return rows.size() > 0 ? rows.get(0) : null;
    }

    List<PriceRow> foods(String id) {
        List<PriceRow> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM food" + (id == null ? "" : " WHERE id = ?"), id == null ? null : new String[]{id});
        while (c.moveToNext()) {
            PriceRow r = new PriceRow();
            r.id = c.getInt(c.getColumnIndexOrThrow("id"));
            r.name = c.getString(c.getColumnIndexOrThrow("name"));
            r.category = c.getString(c.getColumnIndexOrThrow("category"));
            r.calories = c.getString(c.getColumnIndexOrThrow("calories"));
            r.protein = c.getString(c.getColumnIndexOrThrow("protein"));
            r.fat = c.getString(c.getColumnIndexOrThrow("fat"));
            r.carbs = c.getString(c.getColumnIndexOrThrow("carbs"));
            r.fiber = c.getString(c.getColumnIndexOrThrow("fiber"));
            r.sugar = c.getString(c.getColumnIndexOrThrow("sugar"));
            r.sodium = c.getString(c.getColumnIndexOrThrow("sodium"));
            r.saturatedFat = c.getString(c.getColumnIndexOrThrow("saturatedFat"));
            r.unsaturatedFat = c.getString(c.getColumnIndexOrThrow("unsaturatedFat"));
            r.transFat = c.getString(c.getColumnIndexOrThrow("transFat"));
            r.cholesterol = c.getString(c.getColumnIndexOrThrow("cholesterol"));
            r.potassium = c.getString(c.getColumnIndexOrThrow("potassium"));
            r.calcium = c.getString(c.getColumnIndexOrThrow("calcium"));
            r.iron = c.getString(c.getColumnIndexOrThrow("iron"));
            r.magnesium = c.getString(c.getColumnIndexOrThrow("magnesium"));
            r.phosphorus = c.getString(c.getColumnIndexOrThrow("phosphorus"));
            r.zinc = c.getString(c.getColumnIndexOrThrow("zinc"));
            r.copper = c.getString(c.getColumnIndexOrThrow("copper"));
            r.manganese = c.getString(c.getColumnIndexOrThrow("manganese"));
            r.selenium = c.getString(c.getColumnIndexOrThrow("selenium"));
            r.vitaminA = c.getString(c.getColumnIndexOrThrow("vitaminA"));
            r.vitaminB1 = c.getString(c.getColumnIndexOrThrow("vitaminB1"));
            r.vitaminB2 = c.getString(c.getColumnIndexOrThrow("vitaminB2"));
            r.vitaminB3 = c.getString(c.getColumnIndexOrThrow("vitaminB3"));
            r.vitaminB6 = c.getString(c.getColumnIndexOrThrow("vitaminB6"));
            r.vitaminB12 = c.getString(c.getColumnIndexOrThrow("vitaminB12"));
            r.vitaminC = c.getString(c.getColumnIndexOrThrow("vitaminC"));
            r.vitaminD = c.getString(c.getColumnIndexOrThrow("vitaminD"));
            r.vitaminE = c.getString(c.getColumnIndexOrThrow("vitaminE"));
            r.vitaminK = c.getString(c.getColumnIndexOrThrow("vitaminK"));
            r.folate = c.getString(c.getColumnIndexOrThrow("folate"));
            list.add(r);
        }
        c.close();
        return list;
    }

    public List<FoodItem> getMeasures() {
        return getUnits(null);
    }

    public List<FoodItem> getServings() {
        return getUnits(null);
    }

    /** The units of one food (all units when foodId is null), in id order. */
    public List<FoodItem> getUnits(String foodId) {
        List<FoodItem> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT name, amount FROM food_unit" + (foodId == null ? "" : " WHERE food_id = ?") + " ORDER BY id",
                foodId == null ? null : new String[]{foodId});
        while (c.moveToNext()) {
            FoodItem unit = new FoodItem();
            unit.name = c.getString(0);
            unit.coefficient = c.getString(1);
            list.add(unit);
        }
        c.close();
        return list;
    }

    public List<Chart> getCharts() {
        List<Chart> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT id, active FROM chart ORDER BY id", null);
        while (c.moveToNext()) {
            Chart chart = new Chart();
            chart.id = c.getInt(0);
            chart.active = c.getInt(1);
            list.add(chart);
        }
        c.close();
        return list;
    }

    public float dayCalories(int userId, String date) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT SUM(calories) FROM food_log WHERE user_id = ? AND date = ?",
                new String[]{String.valueOf(userId), date})) {
            return c.moveToFirst() ? c.getFloat(0) : 0;
        }
    }

    public void clearTable() {
        getWritableDatabase().delete("food_log", null, null);
    }
}
