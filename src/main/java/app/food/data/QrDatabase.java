/*
 * Opens qr.db at version 1; onCreate builds qr_qr only when the file is first created, and
 * onUpgrade does nothing.
 */
package app.food.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Table qr_qr: the food qr rows loaded once from the server. */
public class QrDatabase extends SQLiteOpenHelper {

    public QrDatabase(Context context) {
        super(context, "qr.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each row pairs a foodId with a qr text under its own autoincrement id.
        db.execSQL("CREATE TABLE qr_qr (id INTEGER PRIMARY KEY AUTOINCREMENT, foodId INTEGER, qr TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
