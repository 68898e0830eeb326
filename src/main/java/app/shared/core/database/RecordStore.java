/*
 * Stores goal rows for every user in one SQLite table inside its own database file, converting
 * each row to a GoalRecord and back. loadRecords builds records by fixed column position, so its
 * indexes must follow the column order in onCreate. Writes either insert a whole record or patch a
 * few columns of one row by id through the private update helper. Deletes remove one user's goals
 * or, through clearRecords, every row at once, as the profile screen's delete and logout buttons
 * do.
 */
package app.shared.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.model.GoalRecord;

/** The goals of every kind, table hadaf_weight_calorie. */
public class RecordStore extends SQLiteOpenHelper {

    public RecordStore(Context context) {
        // Version 1 with no cursor factory; SQLiteOpenHelper runs onCreate only when the file does
        // not exist yet, so a changed CREATE statement reaches an installed database only through
        // a higher version and onUpgrade.
        super(context, "hadaf_weight_calorie.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here is the index order loadRecords reads: id at 0, user_id at 1, on to
        // value_d at 25, 26 columns in all.
        db.execSQL("CREATE TABLE hadaf_weight_calorie (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, start_value REAL, "
                + "final_value REAL, target_value REAL, type INTEGER, start_date TEXT, end_date TEXT, note TEXT, "
                + "start_daymillis INTEGER, updated_at INTEGER, target_daymillis INTEGER, start_time TEXT, end_time TEXT, "
                + "kind TEXT, status INTEGER, result INTEGER, end_note TEXT, detail TEXT, label TEXT, days INTEGER, "
                + "steps INTEGER, level INTEGER, value_b REAL, value_c REAL, value_d REAL)");
    }

    /**
     * Left empty, so a file already at version 1 keeps its table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** All the user's goals in insertion order. */
    public List<GoalRecord> loadRecords(int userId) {
        List<GoalRecord> list = new ArrayList<>();
        // A null column list returns every column in table order, which is what lets the loop read
        // by fixed index; sorting on the autoincrement id gives the insertion order.
        Cursor c = getReadableDatabase().query("hadaf_weight_calorie", null, "user_id =? ",
                new String[]{String.valueOf(userId)}, null, null, "id");
        while (c.moveToNext()) {
            GoalRecord r = new GoalRecord();
            // Each index matches the CREATE TABLE position, for example 9 is start_daymillis read
            // as long and 23 is value_b read as float; adding or moving a column means shifting
            // these numbers.
            r.id = c.getInt(0);
            r.userId = c.getInt(1);
            r.startValue = c.getFloat(2);
            r.finalValue = c.getFloat(3);
            r.targetValue = c.getFloat(4);
            r.type = c.getInt(5);
            r.startDate = c.getString(6);
            r.endDate = c.getString(7);
            r.note = c.getString(8);
            r.startDayMillis = c.getLong(9);
            r.updatedAt = c.getLong(10);
            r.targetDayMillis = c.getLong(11);
            r.startTime = c.getString(12);
            r.endTime = c.getString(13);
            r.kind = c.getString(14);
            r.status = c.getInt(15);
            r.result = c.getInt(16);
            r.endNote = c.getString(17);
            r.detail = c.getString(18);
            r.label = c.getString(19);
            r.days = c.getInt(20);
            r.steps = c.getInt(21);
            r.level = c.getInt(22);
            r.valueB = c.getFloat(23);
            r.valueC = c.getFloat(24);
            r.valueD = c.getFloat(25);
            list.add(r);
        }
        c.close();
        return list;
    }

    /**
     * Closes a goal by writing status, end date, end time and end note on the row with this id;
     * values, result and dates of the start stay as inserted.
     */
    public void clearRecord(int id, int status, String endDate, String endTime, String endNote) {
        ContentValues cv = new ContentValues();
        cv.put("status", status);
        cv.put("end_date", endDate);
        cv.put("end_time", endTime);
        cv.put("end_note", endNote);
        update(id, cv);
    }

    /**
     * Records an outcome on one row: status, result code, the final value reached, end date and
     * time, and the updatedAt stamp; start and target columns are untouched.
     */
    public void updateRecord(int id, int status, int result, float value, String endDate, String endTime, long updatedAt) {
        ContentValues cv = new ContentValues();
        cv.put("status", status);
        cv.put("result", result);
        cv.put("final_value", value);
        cv.put("end_date", endDate);
        cv.put("end_time", endTime);
        cv.put("updated_at", updatedAt);
        update(id, cv);
    }

    /** Inserts the row and gives it its new id. */
    public void insertRecord(GoalRecord r) {
        // Every column except id is written from the record, so fields left at their Java defaults
        // are stored as 0 or null.
        ContentValues cv = new ContentValues();
        cv.put("user_id", r.userId);
        cv.put("start_value", r.startValue);
        cv.put("final_value", r.finalValue);
        cv.put("target_value", r.targetValue);
        cv.put("type", r.type);
        cv.put("start_date", r.startDate);
        cv.put("end_date", r.endDate);
        cv.put("note", r.note);
        cv.put("start_daymillis", r.startDayMillis);
        cv.put("updated_at", r.updatedAt);
        cv.put("target_daymillis", r.targetDayMillis);
        cv.put("start_time", r.startTime);
        cv.put("end_time", r.endTime);
        cv.put("kind", r.kind);
        cv.put("status", r.status);
        cv.put("result", r.result);
        cv.put("end_note", r.endNote);
        cv.put("detail", r.detail);
        cv.put("label", r.label);
        cv.put("days", r.days);
        cv.put("steps", r.steps);
        cv.put("level", r.level);
        cv.put("value_b", r.valueB);
        cv.put("value_c", r.valueC);
        cv.put("value_d", r.valueD);
        // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure; the int cast
        // puts that straight into r.id, so a failed insert leaves r.id at -1.
        r.id = (int) getWritableDatabase().insert("hadaf_weight_calorie", null, cv);
    }

    /**
     * Removes every goal of one user; rows of other users remain.
     */
    public void deleteUser(int userId) {
        getWritableDatabase().delete("hadaf_weight_calorie", "user_id =? ", new String[]{String.valueOf(userId)});
    }

    /**
     * Writes only the columns present in cv onto the row whose id matches; an id with no row
     * changes nothing.
     */
    private void update(int id, ContentValues cv) {
        getWritableDatabase().update("hadaf_weight_calorie", cv, "id =? ", new String[]{String.valueOf(id)});
    }

    /**
     * A null where clause deletes the goals of all users.
     */
    public void clearRecords() {
        getWritableDatabase().delete("hadaf_weight_calorie", null, null);
    }
}
