/*
 * Keeps the app's users in one SQLite table, one row per user, where selected = 1 marks the
 * current user. insertUser adds a row and returns its id, query turns rows into UserRecord objects
 * by column name, and each update method patches a subset of columns on one row through the
 * private update helper. selectUser rewrites the selected flag of every row in a single statement,
 * and resetWeightGoal recomputes the calorie target of a stored user through CalorieCalculator and
 * writes it back via updateCalories.
 */
package app.shared.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.util.CalorieCalculator;

import app.shared.core.model.UserRecord;

/** The users store, table user_table (one row per user; selected = 1 is the current user). */
public class UserTableHelper extends SQLiteOpenHelper {

    public UserTableHelper(Context context) {
        // Version 1 with no cursor factory; onCreate runs only when user_table.db does not exist
        // yet, and onUpgrade is empty, so schema changes here need a higher version to reach
        // installed files.
        super(context, "user_table.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // COL_POSHTIBANICOUNT defaults to 0 and is written by insertUser, but query does not read
        // it back into UserRecord.
        db.execSQL("CREATE TABLE user_table (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, email TEXT, email2 TEXT, "
                + "gender INTEGER, age INTEGER, weight REAL, height INTEGER, activity INTEGER, chest INTEGER, stomach INTEGER, "
                + "butt INTEGER, arm INTEGER, thigh INTEGER, calories INTEGER, selected INTEGER, COL_POSHTIBANICOUNT INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each parameter maps to the column of the same name, with supportCount going into
     * COL_POSHTIBANICOUNT.
     */
    public long insertUser(String name, String email, String email2, int gender, int age, float weight, int height,
                           int activity, int chest, int stomach, int butt, int arm, int thigh, int calories,
                           int selected, int supportCount) {
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        cv.put("email", email);
        cv.put("email2", email2);
        cv.put("gender", gender);
        cv.put("age", age);
        cv.put("weight", weight);
        cv.put("height", height);
        cv.put("activity", activity);
        cv.put("chest", chest);
        cv.put("stomach", stomach);
        cv.put("butt", butt);
        cv.put("arm", arm);
        cv.put("thigh", thigh);
        cv.put("calories", calories);
        cv.put("selected", selected);
        cv.put("COL_POSHTIBANICOUNT", supportCount);
        // Returns the new row id, or -1 when SQLite rejects the insert; NewUserClickListener tests
        // for -1.
        return getWritableDatabase().insert("user_table", null, cv);
    }

    public List<UserRecord> getAll() {
        // No filter, so every user is returned, ordered by id.
        return query(null);
    }

    /** The current user (selected = 1) alone, as the goal screens read users.get(0). */
    public List<UserRecord> getSelected() {
        return query("selected = 1");
    }

    private List<UserRecord> query(String where) {
        List<UserRecord> list = new ArrayList<>();
        // where is passed with no arguments, so it must be a complete condition, and null matches
        // all rows; ordering by id makes getAll().get(0) the oldest remaining user.
        Cursor c = getReadableDatabase().query("user_table", null, where, null, null, null, "id");
        while (c.moveToNext()) {
            UserRecord u = new UserRecord();
            // Columns are found by name, so this read does not depend on column order;
            // getColumnIndexOrThrow throws if a name is missing.
            u.id = c.getInt(c.getColumnIndexOrThrow("id"));
            u.name = c.getString(c.getColumnIndexOrThrow("name"));
            u.email = c.getString(c.getColumnIndexOrThrow("email"));
            u.alternativeEmail = c.getString(c.getColumnIndexOrThrow("email2"));
            u.gender = c.getInt(c.getColumnIndexOrThrow("gender"));
            u.age = c.getInt(c.getColumnIndexOrThrow("age"));
            u.weight = c.getFloat(c.getColumnIndexOrThrow("weight"));
            u.height = c.getInt(c.getColumnIndexOrThrow("height"));
            u.activity = c.getInt(c.getColumnIndexOrThrow("activity"));
            u.chestSize = c.getInt(c.getColumnIndexOrThrow("chest"));
            // The stomach column lands in backSize and thigh in legSize; ArmSubmitClickListener
            // passes backSize back as the stomach argument, so the pairing survives a round trip.
            u.backSize = c.getInt(c.getColumnIndexOrThrow("stomach"));
            u.buttSize = c.getInt(c.getColumnIndexOrThrow("butt"));
            u.armSize = c.getInt(c.getColumnIndexOrThrow("arm"));
            u.legSize = c.getInt(c.getColumnIndexOrThrow("thigh"));
            // calories is an INTEGER column read as float, so a stored 2150 comes back as 2150.0.
            u.calorieTarget = c.getFloat(c.getColumnIndexOrThrow("calories"));
            u.selected = c.getInt(c.getColumnIndexOrThrow("selected"));
            list.add(u);
        }
        c.close();
        return list;
    }

    /** The five sizes of user id, in the callers' order chest, stomach, butt, arm, thigh. */
    public void saveMeasurement(int id, int chest, int stomach, int butt, int arm, int thigh) {
        // Only the five size columns change; weight, calories and the selected flag stay as they
        // are.
        ContentValues cv = new ContentValues();
        cv.put("chest", chest);
        cv.put("stomach", stomach);
        cv.put("butt", butt);
        cv.put("arm", arm);
        cv.put("thigh", thigh);
        update(id, cv);
    }

    /**
     * Writes the six body values of one user in a single update, calories being the target the
     * caller computed from them.
     */
    public void updateBody(int id, int height, float weight, int gender, int age, int activity, int calories) {
        ContentValues cv = new ContentValues();
        cv.put("height", height);
        cv.put("weight", weight);
        cv.put("gender", gender);
        cv.put("age", age);
        cv.put("activity", activity);
        cv.put("calories", calories);
        update(id, cv);
    }

    public void updateCalories(int id, float calories) {
        ContentValues cv = new ContentValues();
        // The cast drops the fraction toward zero, so 1999.9 is stored as 1999.
        cv.put("calories", (int) calories);
        update(id, cv);
    }

    /** Without a weight goal the daily target goes back to the user's maintenance calories. */
    public void resetWeightGoal(int id, String date) {
        // Scans every user for a matching id instead of querying by it; an id with no row updates
        // nothing.
        for (UserRecord u : getAll()) {
            if (u.id == id) {
                // The calculator reads the stored record, and its dailyCalories result is written
                // back truncated to a whole number by updateCalories.
                updateCalories(id, new CalorieCalculator(u).dailyCalories());
            }
        }
    }

    /** Makes id the only selected user. */
    public void selectUser(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // One statement sets selected to 1 on the matching row and 0 on all others, so at most one
        // user is current; an id with no row leaves no user selected.
        db.execSQL("UPDATE user_table SET selected = CASE WHEN id = ? THEN 1 ELSE 0 END", new Object[]{id});
    }

    public void deleteUser(int id) {
        // Deletes only the user row; that user's goals and daily rows live in other stores and
        // must be deleted there, as DeleteYesClickListener does.
        getWritableDatabase().delete("user_table", "id =? ", new String[]{String.valueOf(id)});
    }

    public void clearAll() {
        // Empties the whole table with a null where clause.
        getWritableDatabase().delete("user_table", null, null);
    }

    private void update(int id, ContentValues cv) {
        // The id goes in as a string argument; columns not in cv keep their values.
        getWritableDatabase().update("user_table", cv, "id =? ", new String[]{String.valueOf(id)});
    }
}
