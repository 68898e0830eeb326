/*
 * Builds and serves food.db. onCreate creates the catalogue (food, food_unit), the food_log and a
 * one-row chart table, then fills the catalogue from SEED. Catalogue reads go through foods and
 * getUnits, log writes through addFood, and dayCalories sums one user's logged calories for a
 * date. LOG_COLUMNS and CatalogueFood.COLUMNS shape the schema. The version is fixed at 1 and
 * onUpgrade is empty, so schema edits reach only new databases.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.regime.model.Chart;
import app.regime.model.FoodUnit;
import app.regime.model.CatalogueFood;

import java.util.ArrayList;
import java.util.List;

/**
 * The food catalogue (food, food_unit, shipped rows made here) of the Food screen and the diet plan, the charts and
 * the food log that addFood writes (one row per logged food, for a user and a date). pending=1 marks new foods that
 * wait for the Food screen's update.
 */
public class FoodDatabase extends SQLiteOpenHelper {
    /**
     * This order sets the food_log nutrient columns made in onCreate and also the pairing in
     * addFood. The nutrients array there lists its 30 parameters in the same order, so entry i is
     * stored under LOG_COLUMNS[i].
     */
    public static final String[] LOG_COLUMNS = {"calories", "fiber", "net_carbs", "protein", "fat", "unsaturated_fat", "sodium_g", "trans_fat", "sodium", "potassium", "calcium", "iron", "magnesium", "phosphorus", "zinc", "copper", "unsaturated_fat2", "manganese", "selenium", "vit_a", "vit_b1", "vit_b2", "vit_b3", "vit_b6", "vit_b12", "vit_c", "vit_d", "vit_e", "vit_k", "folate"};

    /**
     * Each entry is pipe-separated: category, name, calories, protein, fat and carbs, then
     * optionally meal group, fiber, sugar, sodium, a unit label and that unit's amount. An entry's
     * position gives its id (index + 1), so inserting or reordering entries shifts the ids that
     * food_id values point to.
     */
    static final String[] SEED = {
            "26|تخم مرغ آب‌پز|155|12.6|10.6|1.1|sob|0|1.1|124|عدد|50",
            "1|کمپوت سیب|85|0.2|0.1|22", "1|سیب|52|0.3|0.2|14|asr|2.4|10|1|عدد متوسط|180", "1|موز|89|1.1|0.3|23",
            "2|سیب زمینی پخته|87|1.9|0.1|20", "2|هویج|41|0.9|0.2|10", "2|اسفناج|23|2.9|0.4|3.6",
            "3|سینه مرغ پخته|165|31|3.6|0", "3|گوشت گوساله|250|26|15|0", "3|ماهی قزل آلا|141|20|6|0",
            "4|شیر کم چرب|42|3.4|1|5", "4|ماست کم چرب|63|5.3|1.6|7|asr|0|7|70|لیوان|245", "4|پنیر سفید|264|14|21|4|sob|0|4|1116|قوطی کبریت|30",
            "5|نان سنگک|280|9.5|1.5|56|sob|4|1|450|کف دست|30", "5|برنج پخته|130|2.7|0.3|28|ghaza|0.4|0.1|1|کفگیر|50", "5|جو دوسر|389|17|7|66",
            "6|عدس پخته|116|9|0.4|20", "6|لوبیا قرمز پخته|127|8.7|0.5|23", "6|نخود پخته|164|8.9|2.6|27",
            "7|کیک سیب|260|3|10|40", "7|شکلات تلخ|546|4.9|31|61", "7|گز|400|4|8|80",
            "8|گردو|654|15|65|14|asr|6.7|2.6|2|عدد|4", "8|بادام|579|21|50|22", "8|پسته|560|20|45|28",
            "9|روغن زیتون|884|0|100|0", "9|کره|717|0.9|81|0.1",
            "10|آب سیب|46|0.1|0.1|11", "10|آب پرتقال|45|0.7|0.2|10", "10|چای|1|0|0|0.3",
            "11|پیتزا|266|11|10|33", "11|همبرگر|295|17|14|24", "11|سیب زمینی سرخ کرده|312|3.4|15|41",
            "12|قورمه سبزی|150|8|9|8|ghaza|2|1|400|ملاقه|100", "12|کباب کوبیده|280|17|22|3", "12|عدس پلو|160|5|4|27",
            "13|پفک|540|6|33|55", "13|چیپس|536|7|35|53",
            "20|زردچوبه|312|9.7|3.3|67", "20|دارچین|247|4|1.2|81",
            "21|سس مایونز|680|1|75|0.6", "21|سس گوجه|101|1|0.1|27",
            "23|خیارشور|12|0.3|0.2|2.3", "23|ترشی لیته|40|1|0.3|9",
            "25|سوپ جو|60|2|2|9", "25|آش رشته|110|4|3|17",
            "26|سالاد شیرازی|30|1|0.2|6", "26|سالاد الویه|190|5|14|11",
            "28|فرنی|100|3|3|15", "28|سرلاک|400|15|9|66",
            "29|نودل|138|4.5|2|25", "29|برنج سرخ شده چینی|163|4|6|23",
            "30|عسل|304|0.3|0|82", "30|مربای آلبالو|250|0.4|0.1|62",
            "31|خرما|282|2.5|0.4|75", "31|کشمش|299|3|0.5|79",
            "12|کشک بادمجان|140|5|9|10", "12|میرزا قاسمی|120|5|8|7"};
    /**
     * The number of trailing SEED entries inserted with pending = 1. With 58 entries, indexes 56
     * and 57 (ids 57 and 58) are kept out of getFoods.
     */
    static final int PENDING = 2;

    public FoodDatabase(Context context) {
        super(context, "food.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Catalogue nutrient values are TEXT defaulting to '0', so a short seed entry leaves its
        // missing nutrients reading as the string 0.
        StringBuilder sql = new StringBuilder("CREATE TABLE food (id INTEGER PRIMARY KEY, name TEXT NOT NULL, meal_group TEXT NOT NULL DEFAULT '', category TEXT, unit_name TEXT, unit_grams TEXT, pending INTEGER DEFAULT 0");
        for (String column : CatalogueFood.COLUMNS) {
            sql.append(", ").append(column).append(" TEXT NOT NULL DEFAULT '0'");
        }
        db.execSQL(sql.append(")").toString());
        db.execSQL("CREATE TABLE food_unit (id INTEGER PRIMARY KEY, food_id INTEGER, name TEXT, amount TEXT)");
        // food_log gets one REAL column per LOG_COLUMNS entry between meal and chart_id.
        // AUTOINCREMENT keeps ids of deleted log rows from being reused after clearTable.
        sql = new StringBuilder("CREATE TABLE food_log (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, food_id INTEGER, meal INTEGER");
        for (String column : LOG_COLUMNS) {
            sql.append(", ").append(column).append(" REAL");
        }
        db.execSQL(sql.append(", chart_id INTEGER, user_id INTEGER, date TEXT, type TEXT)").toString());
        db.execSQL("CREATE TABLE chart (id INTEGER PRIMARY KEY, active INTEGER)");
        // This shipped row, id 1 and active, is all that getCharts returns on a fresh database.
        db.execSQL("INSERT INTO chart (id, active) VALUES (1, 1)");
        // Seed fields are mapped by position. The loop stops at these ten names, so the unit
        // fields are handled separately, and meal_group falls back to its empty default when
        // absent.
        String[] columns = {"category", "name", "calories", "protein", "fat", "carbs", "meal_group", "fiber", "sugar", "sodium"};
        for (int i = 0; i < SEED.length; i++) {
            String[] f = SEED[i].split("\\|");
            ContentValues values = new ContentValues();
            // Setting the id explicitly as i + 1 lets the unit insert below use the same number
            // without reading back the insert result.
            values.put("id", i + 1);
            // Example: the third entry has 12 fields, giving category 1, calories 52, protein 0.3,
            // fat 0.2, carbs 14, meal group asr, fiber 2.4, sugar 10 and sodium 1. A 6-field entry
            // sets only category through carbs.
            for (int j = 0; j < f.length && j < columns.length; j++) {
                values.put(columns[j], f[j]);
            }
            values.put("pending", i >= SEED.length - PENDING ? 1 : 0);
            db.insert("food", null, values);
            // Only the 12-field entries carry a unit, with field 10 as its label and field 11 as
            // its amount, stored under food_id i + 1. For example, the third entry gets a unit of
            // amount 180 for food 3.
            if (f.length > 10) {
                db.execSQL("INSERT INTO food_unit (food_id, name, amount) VALUES (?, ?, ?)", new Object[]{i + 1, f[10], f[11]});
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Writes one food_log row and returns its row id, or -1 when the insert fails. The parameters
     * mirror LOG_COLUMNS, so adding a nutrient means changing this signature, the nutrients array
     * and LOG_COLUMNS together.
     */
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

    /** The offered foods; those still waiting for the Food screen's update are left out. */
    public List<CatalogueFood> getFoods() {
        // A null id selects the pending = 0 clause in foods, which is what hides the trailing
        // pending SEED rows.
        return foods(null);
    }

    public CatalogueFood getFood(int id) {
        // The lookup is by id without the pending filter, so a pending food is still returned
        // here; an unknown id gives null.
        List<CatalogueFood> rows = foods(id + "");
        return rows.size() > 0 ? rows.get(0) : null;
    }

    List<CatalogueFood> foods(String id) {
        List<CatalogueFood> list = new ArrayList<>();
        // The id branch binds one argument to its placeholder, while the pending branch has no
        // placeholder and passes no arguments.
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM food WHERE " + (id == null ? "pending = 0" : "id = ?"), id == null ? null : new String[]{id});
        while (c.moveToNext()) {
            CatalogueFood r = new CatalogueFood();
            // Each name read here must exist in the food table, either as a fixed column or from
            // CatalogueFood.COLUMNS; otherwise getColumnIndexOrThrow throws and the whole read
            // fails.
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

    public List<FoodUnit> getAllUnits() {
        return getUnits(null);
    }

    /** The units of one food (all units when foodId is null), in id order. */
    public List<FoodUnit> getUnits(String foodId) {
        List<FoodUnit> list = new ArrayList<>();
        // Only name and amount are selected, so units from getAllUnits carry no food id. The
        // amount text is stored in coefficient unchanged.
        Cursor c = getReadableDatabase().rawQuery("SELECT name, amount FROM food_unit" + (foodId == null ? "" : " WHERE food_id = ?") + " ORDER BY id",
                foodId == null ? null : new String[]{foodId});
        while (c.moveToNext()) {
            FoodUnit unit = new FoodUnit();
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
        // try-with-resources closes the cursor even if reading throws. An aggregate without GROUP
        // BY always yields one row; when that user and date have no logs, SUM is NULL rather than
        // 0.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT SUM(calories) FROM food_log WHERE user_id = ? AND date = ?",
                new String[]{String.valueOf(userId), date})) {
            return c.moveToFirst() ? c.getFloat(0) : 0;
        }
    }

    public void clearTable() {
        // Deletes every food_log row for all users and dates; the catalogue, units and chart rows
        // are kept.
        getWritableDatabase().delete("food_log", null, null);
    }
}
