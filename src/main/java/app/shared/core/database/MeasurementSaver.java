package app.shared.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.model.ChartSeries;

/** The daily rows (table updatedata): one row per user and date with the weight and five sizes. */
public class MeasurementSaver extends SQLiteOpenHelper {

    public MeasurementSaver(Context context) {
        super(context, "updatedata.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE updatedata (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, date TEXT, time TEXT, "
                + "weight REAL, created_at INTEGER, chest INTEGER, stomach INTEGER, butt INTEGER, arm INTEGER, thigh INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<ChartSeries> get(int userId, String date) {
        List<ChartSeries> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query("updatedata", null, "user_id =? AND date =? ",
                new String[]{String.valueOf(userId), date}, null, null, "id");
        while (c.moveToNext()) {
            ChartSeries s = new ChartSeries();
            s.id = c.getInt(0);
            s.userId = c.getInt(1);
            s.date = c.getString(2);
            s.time = c.getString(3);
            s.weight = c.getFloat(4);
            s.createdAt = c.getLong(5);
            s.chestSize = c.getInt(6);
            s.stomachSize = c.getInt(7);
            s.buttSize = c.getInt(8);
            s.armSize = c.getInt(9);
            s.thighSize = c.getInt(10);
            list.add(s);
        }
        c.close();
        return list;
    }

    public void saveMeasurement(int id, int chest, int stomach, int butt, int arm, int thigh) {
        ContentValues cv = new ContentValues();
        cv.put("chest", chest);
        cv.put("stomach", stomach);
        cv.put("butt", butt);
        cv.put("arm", arm);
        cv.put("thigh", thigh);
        getWritableDatabase().update("updatedata", cv, "id =? ", new String[]{String.valueOf(id)});
    }

    /** Inserts the row and gives it its new id. */
    public void saveSeries(ChartSeries s) {
        ContentValues cv = new ContentValues();
        cv.put("user_id", s.userId);
        cv.put("date", s.date);
        cv.put("time", s.time);
        cv.put("weight", s.weight);
        cv.put("created_at", s.createdAt);
        cv.put("chest", s.chestSize);
        cv.put("stomach", s.stomachSize);
        cv.put("butt", s.buttSize);
        cv.put("arm", s.armSize);
        cv.put("thigh", s.thighSize);
        s.id = (int) getWritableDatabase().insert("updatedata", null, cv);
    }

    public void deleteUser(int userId) {
        getWritableDatabase().delete("updatedata", "user_id =? ", new String[]{String.valueOf(userId)});
    }
}
