package app.exercise.db;

import app.workout.data.ActivityRecordDb;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.exercise.listeners.ExerciseItem;
import app.exercise.model.DayExerciseRecord;

/**
 * The exercise plans: one DayExTable row per plan day (PlanId: men level+100, women lvl_zan+5), the
 * exercises of each day generated from a small catalog, and the sport rows of the calorie diary.
 */
public class PlanDatabase extends SQLiteOpenHelper {

    /** The women's day plan, lvl_zan 5. */
    public static final int WOMAN_PLAN = 6;

    /** imageName, title, description, unit (0 = seconds), kcal per unit. */
    static final String[][] CATALOG = {
            {"ex_jumping_jacks", "پروانه", "دست ها و پاها را همزمان باز و بسته کنید", "0", "0.15"},
            {"ex_squat", "اسکات", "با کمر صاف بنشینید و برخیزید", "1", "0.4"},
            {"ex_pushup", "شنا سوئدی", "بدن را صاف نگه دارید و با دست ها بالا و پایین بروید", "1", "0.5"},
            {"ex_plank", "پلانک", "روی ساعد و پنجه پا بدن را صاف نگه دارید", "0", "0.08"},
            {"ex_lunge", "لانج", "یک پا جلو بگذارید و زانوی عقب را پایین ببرید", "1", "0.4"},
            {"ex_crunch", "کرانچ شکم", "خوابیده شانه ها را از زمین بلند کنید", "1", "0.3"},
            {"ex_mountain", "کوهنورد", "در حالت شنا زانوها را به نوبت جلو بیاورید", "0", "0.15"},
            {"ex_burpee", "برپی", "بنشینید، پاها را عقب ببرید، برگردید و بپرید", "1", "0.8"},
    };

    private final ActivityRecordDb diary;

    public PlanDatabase(Context context) {
        super(context, "exercise_plans.db", null, 1);
        diary = new ActivityRecordDb(context);
    }

    public static int plan(String type, int level) {
        return type.equals("woman") ? level + 1 : level + 100;
    }

    /** Four exercises for a plan day; counts grow with the level and the week. */
    public static List<ExerciseItem> exercises(int planId, int day) {
        List<ExerciseItem> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String[] c = CATALOG[(day + planId + 2 * i) % CATALOG.length];
            ExerciseItem item = new ExerciseItem();
            item.imageName = c[0];
            item.title = c[1];
            item.description = c[2];
            item.duration = Integer.parseInt(c[3]);
            item.weight = Float.parseFloat(c[4]);
            item.count = item.duration == 0 ? 20 + planId % 10 * 2 + day / 7 * 5 : 8 + planId % 10 + day / 7 * 2;
            list.add(item);
        }
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DayExTable (Id INTEGER PRIMARY KEY AUTOINCREMENT, PlanId INTEGER, Day TEXT, IsCompleted INTEGER DEFAULT 0)");
        for (int level = 2; level <= 17; level++) {
            seed(db, plan("man", level), 30);
        }
        seed(db, WOMAN_PLAN, 28);
    }

    private static void seed(SQLiteDatabase db, int planId, int days) {
        for (int day = 1; day <= days; day++) {
            ContentValues values = new ContentValues();
            values.put("PlanId", planId);
            values.put("Day", "" + day);
            db.insert("DayExTable", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private List<DayExerciseRecord> rows(String where, String... args) {
        List<DayExerciseRecord> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT Id, Day FROM DayExTable WHERE " + where + " ORDER BY Id", args);
        while (c.moveToNext()) {
            list.add(new DayExerciseRecord(c.getInt(0), c.getString(1)));
        }
        c.close();
        return list;
    }

    public List<DayExerciseRecord> getDays(int planId, String day) {
        return rows("PlanId = ? AND Day = ?", "" + planId, day);
    }

    public List<DayExerciseRecord> getDoneDays(int planId) {
        return rows("PlanId = ? AND IsCompleted = 100", "" + planId);
    }

    /** The rows of the women's day plan. */
    public List<DayExerciseRecord> getDayExercises() {
        return rows("PlanId = ?", "" + WOMAN_PLAN);
    }

    public DayExerciseRecord getRecord(int id) {
        List<DayExerciseRecord> list = rows("Id = ?", "" + id);
        return list.isEmpty() ? null : list.get(0);
    }

    private void setCompleted(int value, String where, String... args) {
        ContentValues values = new ContentValues();
        values.put("IsCompleted", value);
        getWritableDatabase().update("DayExTable", values, where, args);
    }

    /** Marks days 1..lastDay of a men's level done. */
    public void completeDays(int level, int lastDay) {
        setCompleted(100, "PlanId = ? AND CAST(Day AS INTEGER) <= ?", "" + plan("man", level), "" + lastDay);
    }

    public void resetLevel(int level) {
        setCompleted(0, "PlanId = ?", "" + plan("man", level));
    }

    public void markDone(int id) {
        setCompleted(100, "Id = ?", "" + id);
    }

    /** Adds a sport row to the day's calorie diary (the workout log's, which the main screen totals). */
    public void addActivity(String name, int type, float seconds, float calories, String date, String phone, String time) {
        diary.addRecord(name, type, seconds, calories, "", date, time);
    }

    /** Logout: every day of every plan is open again, and the calorie diary is emptied. */
    public void clearTable() {
        setCompleted(0, null);
        diary.getWritableDatabase().delete("activity_table", null, null);
    }

    /** The account phone lives in the profile's database; "khali" means none. */
    public String getPhone() {
        return "khali";
    }
}
