/*
 * Keeps pregnancy weight entries in the weightbardari table of its own SQLite file and maps rows
 * to BardariWeight objects. getWeights reads the fetus-weight rows for one user and goal, and
 * updateWeight replaces one row's first value by id.
 */
package com.example.jazireh.Madaran;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The pregnancy weights, table weightbardari. */
public class BardariWeightDb extends SQLiteOpenHelper {

    public BardariWeightDb(Context context) {
        super(context, "weightbardari.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. It also creates weight_dorha, which
        // holds only an id column.
        db.execSQL("CREATE TABLE weightbardari (id INTEGER PRIMARY KEY AUTOINCREMENT, user_idbardari INTEGER, hadaf_idbardari INTEGER, "
                + "typebardari TEXT, valuebardari1 TEXT, valuebardari2 TEXT, valuebardari3 TEXT, timebardari TEXT, daybardari TEXT)");
        db.execSQL("CREATE TABLE weight_dorha (id INTEGER PRIMARY KEY AUTOINCREMENT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The fetus weights ("وزن جنین") of the user's pregnancy goal. */
    public List<BardariWeight> getWeights(int userId, int goalId) {
        List<BardariWeight> list = new ArrayList<>();
        // Only valuebardari1 is read into value. Rows come back in id order, and the type filter
        // leaves out other entry types.
        Cursor c = getReadableDatabase().rawQuery("SELECT id, user_idbardari, hadaf_idbardari, typebardari, valuebardari1, timebardari, daybardari "
                + "FROM weightbardari WHERE user_idbardari = ? AND hadaf_idbardari = ? AND typebardari = ? ORDER BY id",
                new String[]{String.valueOf(userId), String.valueOf(goalId), "وزن جنین"});
        // An empty result gives an empty list, not null.
        while (c.moveToNext()) {
            BardariWeight w = new BardariWeight();
            w.id = c.getInt(0);
            w.userId = c.getInt(1);
            w.goalId = c.getInt(2);
            w.type = c.getString(3);
            w.value = c.getString(4);
            w.time = c.getString(5);
            w.day = c.getString(6);
            list.add(w);
        }
        // The cursor is closed before returning so its resources are released.
        c.close();
        return list;
    }

    public void updateWeight(int id, String value) {
        // The value and id are passed as bound arguments rather than written into the SQL text; an
        // id that matches no row changes nothing.
        getWritableDatabase().execSQL("UPDATE weightbardari SET valuebardari1 = ? WHERE id = ?", new Object[]{value, id});
    }
}
