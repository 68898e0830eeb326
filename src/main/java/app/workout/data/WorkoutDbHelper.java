/*
 * SQLite store of workout kinds with their hourly calorie burn in four body-weight bands, built
 * and seeded from SEED when first created. Screens list rows by category or by a name fragment
 * through read, which maps each row into a WorkoutItem. SaveWorkoutClickListener adds user rows
 * through addWorkout with status "100", and setFavorite flips one row's favorite flag.
 */
package app.workout.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.workout.ui.WorkoutItem;

/**
 * workout_table: 0 id, 1 name, 2 category (position of the add sheet's 12 labels), 3-6 kcal per hour at
 * 59/70/81/93+ kg, 7 favorite ("0"/"1"), 8 status ("100" = added by the user), 9 calorie.
 */
public class WorkoutDbHelper extends SQLiteOpenHelper {

    /** category, name, MET (kcal per kg per hour) of the shipped rows. */
    private static final String[] SEED = {
            "0,دوچرخه سواری آرام,4", "0,دوچرخه سواری سریع,8", "0,دوچرخه ثابت,7",
            "1,فوتبال,7", "1,والیبال,4", "1,شنا,6", "1,آیروبیک,6.5",
            "2,رقص آرام,3", "2,رقص تند,5", "2,باله,5",
            "3,آهسته دویدن,6", "3,دویدن آرام,7", "3,دویدن سریع,11",
            "4,پیاده روی آرام,3", "4,پیاده روی تند,4.3", "4,کوه پیمایی,6",
            "5,جارو کردن,3.3", "5,آشپزی,2", "5,شستن ظرف,2.2",
            "6,کار اداری,1.5", "6,بنایی,4", "6,کشاورزی,5",
            "7,رانندگی,2", "7,حمل بار,5", "7,موتور سواری,3.5",
            "8,خوابیدن,0.95", "8,تماشای تلویزیون,1.3", "8,مطالعه,1.3",
            "9,نماز خواندن,1.3", "9,ایستادن در مراسم,2",
            "10,نواختن پیانو,2.3", "10,نواختن طبل,3.8", "10,نواختن گیتار,3",
            "11,ماهیگیری از ساحل,3.5", "11,ماهیگیری در قایق,2.5"};

    public WorkoutDbHelper(Context context) {
        super(context, "workout.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE workout_table (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, category INTEGER,"
                + " kcal59 REAL, kcal70 REAL, kcal81 REAL, kcal93 REAL, favorite TEXT, status TEXT, calorie REAL)");
        for (String row : SEED) {
            // Split on commas: f[0] is the category, f[1] the name, f[2] the MET; a seed name
            // therefore cannot contain a comma.
            String[] f = row.split(",");
            float met = Float.parseFloat(f[2]);
            // Each band's hourly kcal is MET times the band's weight: the category 3 row with MET
            // 6 gets 354, 420, 486 and 558 for 59, 70, 81 and 93 kg, and 420 (the 70 kg value) as
            // calorie; seeds get status "0".
            addWorkout(db, f[1], Integer.parseInt(f[0]), met * 70, met * 59, met * 70, met * 81, met * 93, "0");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Takes the database as a parameter because onCreate has to insert into the db it receives, as
     * getWritableDatabase cannot be called while the helper is still opening; returns the row id
     * or -1 on failure.
     */
    public long addWorkout(SQLiteDatabase db, String name, int category, float calorie,
                           float kcal59, float kcal70, float kcal81, float kcal93, String status) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("category", category);
        values.put("kcal59", kcal59);
        values.put("kcal70", kcal70);
        values.put("kcal81", kcal81);
        values.put("kcal93", kcal93);
        // Every new row starts as not favorite, whatever the caller passes.
        values.put("favorite", "0");
        values.put("status", status);
        values.put("calorie", calorie);
        return db.insert("workout_table", null, values);
    }

    public Cursor getWorkout(int id) {
        // The caller owns the returned Cursor and must close it; an unknown id gives an empty
        // cursor.
        return getReadableDatabase().rawQuery("SELECT * FROM workout_table WHERE id=?", new String[]{String.valueOf(id)});
    }

    public void setFavorite(int id, String flag) {
        ContentValues values = new ContentValues();
        values.put("favorite", flag);
        // An id that matches no row updates nothing and reports nothing.
        getWritableDatabase().update("workout_table", values, "id = ? ", new String[]{String.valueOf(id)});
    }

    public List<WorkoutItem> searchByName(String text) {
        // The text is wrapped in % wildcards, so an empty string matches every row, and % or _ in
        // the text also act as LIKE wildcards.
        return read("name LIKE ?", "%" + text + "%");
    }

    public List<WorkoutItem> getCategory(int category) {
        return read("category = ?", String.valueOf(category));
    }

    private List<WorkoutItem> read(String where, String arg) {
        List<WorkoutItem> list = new ArrayList<>();
        // where is joined into the SQL and only the one argument is bound, so read serves the two
        // fixed clauses above; ORDER BY id lists rows in insertion order.
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM workout_table WHERE " + where + " ORDER BY id", new String[]{arg});
        while (c.moveToNext()) {
            WorkoutItem item = new WorkoutItem();
            item.id = c.getInt(0);
            item.name = c.getString(1);
            // Positions follow the CREATE TABLE order; 2 (category) and 9 (calorie) are not copied
            // into the item.
            item.kcal59 = c.getFloat(3);
            item.kcal70 = c.getFloat(4);
            item.kcal81 = c.getFloat(5);
            item.kcal93 = c.getFloat(6);
            item.favorite = c.getString(7);
            // The status column goes into removable: "100" for user-added rows, "0" for seeded
            // ones.
            item.removable = c.getString(8);
            list.add(item);
        }
        c.close();
        return list;
    }
}
