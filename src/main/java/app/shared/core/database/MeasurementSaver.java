package app.shared.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.data.DailyDatabase;
import app.model.ChartSeries;

/** The daily rows (table daily_table, DailyDatabase's): one row per user and date with the weight and five sizes. */
public class MeasurementSaver extends DailyDatabase {

    public MeasurementSaver(Context context) {
        super(context);
    }

    public List<ChartSeries> get(int userId, String date) {
        List<ChartSeries> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT id, userId, date, time, weight, createdAt, chest, stomach, butt, arm, thigh"
                + " FROM daily_table WHERE userId = ? AND date = ? ORDER BY id", new String[]{String.valueOf(userId), date});
        while (c.moveToNext()) {
            ChartSeries s = new ChartSeries();
            s.id = c.getInt(0);
            s.userId = c.getInt(1);
            s.date = c.getString(2);
            s.time = c.getString(3);
            s.weight = c.getFloat(4);
            s.createdAt = c.getString(5);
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
        getWritableDatabase().update("daily_table", cv, "id =? ", new String[]{String.valueOf(id)});
    }

    /** Inserts the row and gives it its new id. */
    public void saveSeries(ChartSeries s) {
        ContentValues cv = new ContentValues();
        cv.put("userId", s.userId);
        cv.put("date", s.date);
        cv.put("time", s.time);
        cv.put("weight", s.weight);
        cv.put("createdAt", s.createdAt);
        cv.put("chest", s.chestSize);
        cv.put("stomach", s.stomachSize);
        cv.put("butt", s.buttSize);
        cv.put("arm", s.armSize);
        cv.put("thigh", s.thighSize);
        s.id = (int) getWritableDatabase().insert("daily_table", null, cv);
    }

    public void deleteUser(int userId) {
        getWritableDatabase().delete("daily_table", "userId =? ", new String[]{String.valueOf(userId)});
    }
}
