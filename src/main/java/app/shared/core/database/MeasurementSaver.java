package app.shared.core.database;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;

import app.data.DailyDatabase;
import app.model.DailyRecord;

/** The daily rows (table daily_table, DailyDatabase's): one row per user and date with the weight and five sizes. */
public class MeasurementSaver extends DailyDatabase {

    public MeasurementSaver(Context context) {
        super(context);
    }

    public List<DailyRecord> get(int userId, String date) {
        return getRecords(userId, date);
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
    public void saveSeries(DailyRecord s) {
        insertRecord(s);
    }

    public void deleteUser(int userId) {
        getWritableDatabase().delete("daily_table", "userId =? ", new String[]{String.valueOf(userId)});
    }
}
