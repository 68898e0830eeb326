package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.models.ChartConfig;

/** Owns user_table; the main screen reads the selected user and its targets, and logout wipes it. */
public class UserDatabase extends SQLiteOpenHelper {

    public UserDatabase(Context context) {
        super(context, "user.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user_table (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, weight REAL, selected INTEGER,"
                + " calorie REAL, carb REAL, protein REAL, fat REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The selected user (or the first one); an empty user when none is stored. */
    public ChartConfig getUser() {
        ChartConfig user = new ChartConfig();
        Cursor c = getReadableDatabase().rawQuery("SELECT id, weight, calorie, carb, protein, fat FROM user_table ORDER BY selected DESC, id LIMIT 1", null);
        if (c.moveToFirst()) {
            user.id = c.getInt(0);
            user.weight = c.getFloat(1);
            user.calorieTarget = c.getFloat(2);
            user.carbTarget = c.getFloat(3);
            user.proteinTarget = c.getFloat(4);
            user.fatTarget = c.getFloat(5);
        }
        c.close();
        return user;
    }

    public void clearAll() {
        getWritableDatabase().delete("user_table", null, null);
    }
}
