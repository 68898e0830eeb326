/*
 * Keeps daily entries in daily.db, one row per entry with weight, calories, water, macronutrients,
 * a status flag and five body measurements, each tagged with a user and a date. insertRecord
 * writes a DailyRecord and stores the generated id back into it. getRecords reads all of one
 * user's rows for one date in insertion order, and updateWeight rewrites weight and status by id.
 * The version stays 1 and onUpgrade is empty, so an edited CREATE statement reaches only newly
 * created databases.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.model.DailyRecord;

/** Owns the daily record table (DailyRecord rows), read by user and date. */
public class DailyDatabase extends SQLiteOpenHelper {

    public DailyDatabase(Context context) {
        super(context, "daily.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE daily_table (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, createdAt TEXT, date TEXT, time TEXT,"
                + " weight REAL, calories REAL, water REAL, carbs REAL, protein REAL, fat REAL, status INTEGER,"
                + " chest INTEGER, stomach INTEGER, thigh INTEGER, butt INTEGER, arm INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<DailyRecord> getRecords(int userId, String date) {
        ArrayList<DailyRecord> list = new ArrayList<>();
        // The SELECT order differs from the table order: time comes after status, and thigh comes
        // last. The index reads below must follow this list, not the CREATE statement.
        Cursor c = getReadableDatabase().rawQuery("SELECT id, userId, createdAt, date, weight, calories, water, carbs, protein, fat, status,"
                + " time, chest, stomach, butt, arm, thigh FROM daily_table WHERE userId = ? AND date = ? ORDER BY id",
                new String[]{String.valueOf(userId), date});
        // If the user has no rows for that date, the loop never runs and an empty list is
        // returned, not null.
        while (c.moveToNext()) {
            DailyRecord s = new DailyRecord();
            s.id = c.getInt(0);
            s.userId = c.getInt(1);
            s.createdAt = c.getString(2);
            s.date = c.getString(3);
            s.weight = c.getFloat(4);
            s.calories = c.getFloat(5);
            s.water = c.getFloat(6);
            s.carbs = c.getFloat(7);
            s.protein = c.getFloat(8);
            s.fat = c.getFloat(9);
            s.status = c.getInt(10);
            s.time = c.getString(11);
            s.chestSize = c.getInt(12);
            s.stomachSize = c.getInt(13);
            s.buttSize = c.getInt(14);
            s.armSize = c.getInt(15);
            s.thighSize = c.getInt(16);
            list.add(s);
        }
        c.close();
        return list;
    }

    public void updateWeight(int id, float weight, int status) {
        // Only weight and status change; every other column keeps its value, and an id with no row
        // updates nothing.
        getWritableDatabase().execSQL("UPDATE daily_table SET weight = ?, status = ? WHERE id = ?", new Object[]{weight, status, id});
    }

    /** Inserts the row and gives it its new id. */
    public void insertRecord(DailyRecord s) {
        ContentValues v = new ContentValues();
        v.put("userId", s.userId);
        v.put("createdAt", s.createdAt);
        v.put("date", s.date);
        v.put("time", s.time);
        v.put("weight", s.weight);
        v.put("calories", s.calories);
        v.put("water", s.water);
        v.put("carbs", s.carbs);
        v.put("protein", s.protein);
        v.put("fat", s.fat);
        v.put("status", s.status);
        v.put("chest", s.chestSize);
        v.put("stomach", s.stomachSize);
        v.put("butt", s.buttSize);
        v.put("arm", s.armSize);
        v.put("thigh", s.thighSize);
        // insert returns the new row id, or -1 when the insert fails, and that value becomes the
        // record's id.
        s.id = (int) getWritableDatabase().insert("daily_table", null, v);
    }

}
