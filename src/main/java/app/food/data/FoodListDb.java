/*
 * Reads foods through one helper, rows, which queries food for id, name and calories with a WHERE
 * of exactly one placeholder, ordered by id. The name search and the group lookup skip rows with
 * pending 1. pendingFoods lists exactly those rows, and applyPending sets pending to 0 on all of
 * them, so both lookups include them from then on.
 */
package app.food.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.database.FoodDatabase;
import app.regime.model.CatalogueFood;

import java.util.ArrayList;

/** The Food screen's queries on the food table of FoodDatabase: not yet pending foods by name or browse group key. */
public class FoodListDb extends FoodDatabase {

    public FoodListDb(Context context) {
        super(context);
    }

    public ArrayList<CatalogueFood> searchFoods(String query) {
        // Both sides get %, so the text may sit anywhere in the name; a % or _ in the typed text
        // also acts as a wildcard.
        return rows("pending = 0 AND name LIKE ?", "%" + query + "%");
    }

    public ArrayList<CatalogueFood> groupFoods(String key) {
        return rows("pending = 0 AND category = ?", key);
    }

    public ArrayList<CatalogueFood> pendingFoods() {
        return rows("pending = ?", "1");
    }

    public void applyPending() {
        ContentValues values = new ContentValues();
        values.put("pending", 0);
        getWritableDatabase().update("food", values, "pending = ?", new String[]{"1"});
    }

    ArrayList<CatalogueFood> rows(String where, String arg) {
        ArrayList<CatalogueFood> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query("food", new String[]{"id", "name", "calories"}, where, new String[]{arg}, null, null, "id");
        while (c.moveToNext()) {
            CatalogueFood row = new CatalogueFood();
            row.id = c.getInt(0);
            row.name = c.getString(1);
            row.calories = c.getString(2);
            list.add(row);
        }
        c.close();
        return list;
    }
}
