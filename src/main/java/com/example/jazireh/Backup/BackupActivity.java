/*
 * Screen that turns the app's SQLite databases into JSON and posts them to the server, or fetches
 * a saved copy back. restore and backup both go through send, which POSTs the stored token, and
 * the data for a backup, with Volley. send hands the reply and any error to a
 * BackupResponseListener built with this activity and a flag for the kind of call. collectData and
 * restoreData use the same shape: database name to version and tables, and table name to its
 * CREATE statement and rows.
 */
package com.example.jazireh.Backup;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.listeners2.BackupResponseListener;

/**
 * Backs up every app database (all tables, schema and rows; not the purchase copy) to the server under the
 * user's token, and restores it. From Auto_BackUp (where = "login") it searches for a backup at once and a
 * restored backup finishes sign-up.
 */
public class BackupActivity extends AppCompatActivity {

    public View searchProgress, resultView, searchingView;
    public Button retryButton;
    public Handler delayHandler = new Handler();
    public String where;
    /**
     * True after backup ran and false after restore, so the retry button repeats whichever was
     * last.
     */
    private boolean lastWasBackup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        where = getIntent().getStringExtra("where");
        searchProgress = findViewById(R.id.prg_backup);
        resultView = findViewById(R.id.txt_backup_result);
        searchingView = findViewById(R.id.txt_backup_searching);
        retryButton = findViewById(R.id.btn_backup_retry);
        retryButton.setOnClickListener(v -> {
            if (lastWasBackup) {
                backup();
            } else {
                restore();
            }
        });
        findViewById(R.id.btn_backup_restore).setOnClickListener(v -> restore());
        findViewById(R.id.btn_backup_save).setOnClickListener(v -> backup());
        // At sign-up only restoring is offered: the save button is hidden and restore starts
        // without a tap.
        if ("login".equals(where)) {
            findViewById(R.id.btn_backup_save).setVisibility(View.GONE);
            restore();
        }
    }

    private void send(String path, String data, BackupResponseListener listener) {
        // The token is read afresh on every send; a missing preference gives "".
        String token = getSharedPreferences("token", MODE_PRIVATE).getString("token", "");
        // One listener object serves as both success and error listener, and each call builds a
        // new request queue; the URL is server_url followed by the path resource.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST, getString(R.string.server_url) + path, listener, listener) {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads these as form fields when it builds the POST body; restore passes
                // null data, so only the token goes.
                Map<String, String> params = new HashMap<>();
                params.put(getString(R.string.name14), token == null ? "" : token);
                if (data != null) {
                    params.put("data", data);
                }
                return params;
            }
        });
    }

    public void restore() {
        lastWasBackup = false;
        // Shows the searching state and hides any old result and retry button before the request;
        // the listener's false marks a restore.
        resultView.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        searchingView.setVisibility(View.VISIBLE);
        searchProgress.setVisibility(View.VISIBLE);
        send(getString(R.string.name17), null, new BackupResponseListener(this, false));
    }

    public void backup() {
        lastWasBackup = true;
        resultView.setVisibility(View.GONE);
        searchProgress.setVisibility(View.VISIBLE);
        try {
            // collectData reads every database on the main thread before anything is sent.
            send(getString(R.string.name16), collectData().toString(), new BackupResponseListener(this, true));
        } catch (JSONException e) {
            // If the data cannot be built into JSON nothing is sent and only the progress bar is
            // hidden.
            searchProgress.setVisibility(View.GONE);
        }
    }

    public void showResult(String text) {
        ((TextView) resultView).setText(text);
    }

    /** A restored backup at sign-up: sign-up is done, on to the main screen. */
    public void finishLogin() {
        // Marks sign-up done in the dalnevex preferences, then starts MainActivity as the root of
        // a new task. CLEAR_TASK removes this screen and the ones beneath it, and finish ends this
        // one.
        getSharedPreferences("dalnevex", MODE_PRIVATE).edit().putInt("vorod", 1).apply();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public JSONObject collectData() throws JSONException {
        JSONObject out = new JSONObject();
        for (String name : databaseList()) {
            // databaseList also returns SQLite's journal, WAL and shared-memory side files; these
            // and BuyDatabase.db are skipped.
            if (name.endsWith("-journal") || name.endsWith("-wal") || name.endsWith("-shm") || name.equals("BuyDatabase.db")) {
                continue;
            }
            // Opened read-only straight from its file, outside any SQLiteOpenHelper, so no
            // onCreate or onUpgrade runs.
            SQLiteDatabase db = SQLiteDatabase.openDatabase(getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READONLY);
            JSONObject tables = new JSONObject();
            // android_metadata and sqlite_sequence are internal tables that Android and SQLite
            // create themselves, so they are left out; each table's CREATE statement is kept so
            // restore can rebuild it exactly.
            Cursor t = db.rawQuery("SELECT name, sql FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')", null);
            while (t.moveToNext()) {
                JSONArray rows = new JSONArray();
                // The table name is double-quoted so names holding spaces or keywords still work.
                Cursor c = db.query("\"" + t.getString(0) + "\"", null, null, null, null, null, null);
                while (c.moveToNext()) {
                    JSONObject row = new JSONObject();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        // Only INTEGER, FLOAT and STRING values are written; NULL and BLOB columns
                        // are left out of the row object, so restore inserts without them and they
                        // take the column default, NULL if none.
                        int type = c.getType(i);
                        if (type == Cursor.FIELD_TYPE_INTEGER) {
                            row.put(c.getColumnName(i), c.getLong(i));
                        } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                            row.put(c.getColumnName(i), c.getDouble(i));
                        } else if (type == Cursor.FIELD_TYPE_STRING) {
                            row.put(c.getColumnName(i), c.getString(i));
                        }
                    }
                    rows.put(row);
                }
                c.close();
                tables.put(t.getString(0), new JSONObject().put("sql", t.getString(1)).put("rows", rows));
            }
            t.close();
            // Each database is stored under its file name with its user_version, which restoreData
            // puts back.
            out.put(name, new JSONObject().put("version", db.getVersion()).put("tables", tables));
            db.close();
        }
        return out;
    }

    public void restoreData(JSONObject data) throws JSONException {
        for (Iterator<String> names = data.keys(); names.hasNext(); ) {
            String name = names.next();
            JSONObject saved = data.getJSONObject(name);
            JSONObject tables = saved.getJSONObject("tables");
            // Opens the database by file name and creates it if it is missing.
            SQLiteDatabase db = openOrCreateDatabase(name, MODE_PRIVATE, null);
            // Every drop, create and insert for one database runs in a single transaction. A
            // JSONException or SQL error skips setTransactionSuccessful, so endTransaction rolls
            // back that database, while databases restored before it keep their restored data.
            db.beginTransaction();
            try {
                for (Iterator<String> it = tables.keys(); it.hasNext(); ) {
                    String table = it.next();
                    // Dropping first lets the saved CREATE statement run when the table already
                    // exists; tables that exist but are not in the backup stay as they are.
                    db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
                    db.execSQL(tables.getJSONObject(table).getString("sql"));
                    JSONArray rows = tables.getJSONObject(table).getJSONArray("rows");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        ContentValues cv = new ContentValues();
                        for (Iterator<String> cols = row.keys(); cols.hasNext(); ) {
                            String col = cols.next();
                            Object v = row.get(col);
                            // Numbers other than Double are stored as long and Doubles as real;
                            // any other value is stored as its toString text.
                            if (v instanceof Number && !(v instanceof Double)) {
                                cv.put(col, ((Number) v).longValue());
                            } else if (v instanceof Double) {
                                cv.put(col, (Double) v);
                            } else {
                                cv.put(col, v.toString());
                            }
                        }
                        // insert returns -1 for a row it cannot add instead of throwing, so that
                        // row is dropped and the rest still commit.
                        db.insert("\"" + table + "\"", null, cv);
                    }
                }
                // Restores the saved user_version so the app's helpers see the database at the
                // version it was backed up at.
                db.setVersion(saved.getInt("version"));
                db.setTransactionSuccessful();
            } finally {
                // Runs whether or not the restore succeeded, ending the transaction and closing
                // the database before the next one.
                db.endTransaction();
                db.close();
            }
        }
    }
}
