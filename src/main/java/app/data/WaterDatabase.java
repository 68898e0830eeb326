/*
 * Stores water-intake rows in water.db, each with a user, date, time and integer value. getRecords
 * (one date) and getAllRecords (every date) both go through query, which returns rows ordered by
 * id. updateValue overwrites one row's value.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** Owns table_water (id, userId, date, time, value). */
public class WaterDatabase extends SQLiteOpenHelper {

    public WaterDatabase(Context context) {
        super(context, "water.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE table_water (id INTEGER PRIMARY KEY AUTOINCREMENT, userId INTEGER, date TEXT, time TEXT, value INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<WaterRecord> getRecords(String date, int userId) {
        return query("date = ? AND userId = ?", new String[]{date, String.valueOf(userId)});
    }

    public List<WaterRecord> getAllRecords(int userId) {
        return query("userId = ?", new String[]{String.valueOf(userId)});
    }

    /**
     * The given value replaces the stored one rather than adding to it; an id with no row updates
     * nothing.
     */
    public void updateValue(int id, int value) {
        getWritableDatabase().execSQL("UPDATE table_water SET value = ? WHERE id = ?", new Object[]{value, id});
    }

    private List<WaterRecord> query(String where, String[] args) {
        List<WaterRecord> list = new ArrayList<>();
        // userId is used in the filter but not selected, so the returned WaterRecords carry only
        // id, value, date and time. An empty result gives an empty list.
        Cursor c = getReadableDatabase().query("table_water", new String[]{"id", "value", "date", "time"}, where, args, null, null, "id");
        while (c.moveToNext()) {
            WaterRecord r = new WaterRecord();
            r.id = c.getInt(0);
            r.value = c.getInt(1);
            r.date = c.getString(2);
            r.time = c.getString(3);
            list.add(r);
        }
        c.close();
        return list;
    }
}
