package app.core.base.charts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The user table (user_table); Contact_Us counts support visits on the selected user's row. */
public class ChartRenderer extends SQLiteOpenHelper {

    public ChartRenderer(Context context) {
        super(context, "user.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user_table (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, email TEXT, email2 TEXT,"
                + " gender INTEGER, age INTEGER, weight REAL, height INTEGER, activity INTEGER, stomach INTEGER,"
                + " butt INTEGER, thigh INTEGER, arm INTEGER, chest INTEGER, selected INTEGER,"
                + " COL_POSHTIBANICOUNT INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds 1 to the counter column named by col on the selected user's row. */
    public void updateColumn(String col) {
        getWritableDatabase().execSQL("UPDATE user_table SET " + col + " = " + col + " + 1 WHERE selected = 1");
    }
}
