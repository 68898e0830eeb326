package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** A database file holding the named tables, which logout wipes; the first table is cleared by clearTable. */
public class LocalTable extends SQLiteOpenHelper {

    private final String[] tables;

    public LocalTable(Context context, String name, String... tables) {
        super(context, name, null, 1);
        this.tables = tables;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : tables) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void clearTable() {
        getWritableDatabase().delete(tables[0], null, null);
    }
}
