/*
 * Reads and writes the diet table inside regime.db, a file it shares with RegimeDatabase;
 * whichever helper opens the file first creates all three tables through
 * RegimeDatabase.createTables. A diet row uses its regime row's id as its own id and also stores
 * it as regime_id. RegimeDatabase.getItems joins on that id to label an item's source as diet.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.regime.model.DietEntry;

import java.util.ArrayList;
import java.util.List;

/** The diet table (in regime.db): a diet row has the id of the regime row it plans. */
public class DietDatabase extends SQLiteOpenHelper {

    public DietDatabase(Context context) {
        super(context, "regime.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        RegimeDatabase.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(int regimeId, int foodId) {
        // id is the primary key and equals regimeId, so adding the same regime row twice breaks
        // the constraint and execSQL throws.
        getWritableDatabase().execSQL("INSERT INTO diet (id, food_id, regime_id) VALUES (?, ?, ?)", new Object[]{regimeId, foodId, regimeId});
    }

    public List<DietEntry> findDiets(String id) {
        ArrayList<DietEntry> list = new ArrayList<>();
        // Since a diet id equals its regime id and is unique, this returns at most one entry, or
        // an empty list.
        Cursor c = getReadableDatabase().rawQuery("SELECT id, food_id, regime_id FROM diet WHERE id = ?", new String[]{id});
        while (c.moveToNext()) {
            DietEntry entry = new DietEntry();
            entry.id = c.getInt(0);
            entry.foodId = c.getInt(1);
            entry.regimeId = c.getInt(2);
            list.add(entry);
        }
        c.close();
        return list;
    }

    /** Marks the diet row as taken. */
    public void updateDiet(int id) {
        getWritableDatabase().execSQL("UPDATE diet SET taken = 1 WHERE id = ?", new Object[]{id});
    }

    public void remove(int id) {
        getWritableDatabase().execSQL("DELETE FROM diet WHERE id = ?", new Object[]{id});
    }
}
