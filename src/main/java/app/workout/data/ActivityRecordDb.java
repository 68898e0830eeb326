/*
 * SQLite store of calorie-burning entries for the diary. addRecord inserts one entry and
 * dayCalories sums one date's calories. TimeTextWatcher writes listed workouts here with type 1,
 * seconds as minutes times 60 and the date shown on the main screen.
 */
package app.workout.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The day's burned-calorie diary, activity_table: id, name, type (0 free entry, 1 listed workout), seconds,
 * calories, unit, date (yyyy/MM/dd), time (HH:mm:ss).
 */
public class ActivityRecordDb extends SQLiteOpenHelper {

    public ActivityRecordDb(Context context) {
        super(context, "activity.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE activity_table (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type INTEGER,"
                + " seconds REAL, calories REAL, unit TEXT, date TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the new row id, or -1 if the insert fails.
     */
    public long addRecord(String name, int type, float seconds, float calories, String unit, String date, String time) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("type", type);
        values.put("seconds", seconds);
        values.put("calories", calories);
        values.put("unit", unit);
        values.put("date", date);
        values.put("time", time);
        return getWritableDatabase().insert("activity_table", null, values);
    }

    public float dayCalories(String date) {
        // TOTAL, unlike SUM, gives 0.0 instead of NULL when no row matches, so a day without
        // entries returns 0; the date must equal the stored yyyy/MM/dd text exactly.
        try (android.database.Cursor c = getReadableDatabase().rawQuery("SELECT TOTAL(calories) FROM activity_table WHERE date = ?",
                new String[]{date})) {
            return c.moveToFirst() ? c.getFloat(0) : 0;
        }
    }
}
