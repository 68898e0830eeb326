/*
 * Keeps purchase rows in a local SQLite file with one table. The table is created on the first
 * open, and clearOldRecords empties it before new rows are stored.
 */
package com.example.jazireh.login;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The active purchases that SplashActivity copies from the server's purchase list (table BuyDatabase). */
public class BuyDatabase extends SQLiteOpenHelper {

    public BuyDatabase(Context context) {
        // The schema version is 1 and onUpgrade is empty, so raising the version number would keep
        // the existing table and rows as they are.
        super(context, "BuyDatabase.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE BuyDatabase (id INTEGER PRIMARY KEY AUTOINCREMENT, buytoken TEXT, sku TEXT, "
                + "sendtoserver TEXT, whichmyket TEXT, buytime INTEGER, expiretime INTEGER, bazartime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void clearOldRecords() {
        // A null where clause and null arguments delete every row in the table, not only old ones.
        getWritableDatabase().delete("BuyDatabase", null, null);
    }
}
