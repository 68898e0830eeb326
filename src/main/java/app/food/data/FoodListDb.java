package app.food.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.food.main.model.PriceRow;

import java.util.ArrayList;

/**
 * The food list (table food): name, browse group key (category), values per 100 g, an optional local unit, and
 * pending=1 for new foods that wait for the user's update. Ships a few foods per group, inserted by onCreate.
 */
public class FoodListDb extends SQLiteOpenHelper {

    /** group key|name|kcal|protein|fat|carbohydrate; the last two wait as new foods. */
    static final String[] SEED = {
            "1|کمپوت سیب|85|0.2|0.1|22", "1|سیب|52|0.3|0.2|14", "1|موز|89|1.1|0.3|23",
            "2|سیب زمینی پخته|87|1.9|0.1|20", "2|هویج|41|0.9|0.2|10", "2|اسفناج|23|2.9|0.4|3.6",
            "3|سینه مرغ پخته|165|31|3.6|0", "3|گوشت گوساله|250|26|15|0", "3|ماهی قزل آلا|141|20|6|0",
            "4|شیر کم چرب|42|3.4|1|5", "4|ماست کم چرب|63|5.3|1.6|7", "4|پنیر سفید|264|14|21|4",
            "5|نان سنگک|280|9.5|1.5|56", "5|برنج پخته|130|2.7|0.3|28", "5|جو دوسر|389|17|7|66",
            "6|عدس پخته|116|9|0.4|20", "6|لوبیا قرمز پخته|127|8.7|0.5|23", "6|نخود پخته|164|8.9|2.6|27",
            "7|کیک سیب|260|3|10|40", "7|شکلات تلخ|546|4.9|31|61", "7|گز|400|4|8|80",
            "8|گردو|654|15|65|14", "8|بادام|579|21|50|22", "8|پسته|560|20|45|28",
            "9|روغن زیتون|884|0|100|0", "9|کره|717|0.9|81|0.1",
            "10|آب سیب|46|0.1|0.1|11", "10|آب پرتقال|45|0.7|0.2|10", "10|چای|1|0|0|0.3",
            "11|پیتزا|266|11|10|33", "11|همبرگر|295|17|14|24", "11|سیب زمینی سرخ کرده|312|3.4|15|41",
            "12|قورمه سبزی|150|8|9|8", "12|کباب کوبیده|280|17|22|3", "12|عدس پلو|160|5|4|27",
            "13|پفک|540|6|33|55", "13|چیپس|536|7|35|53",
            "20|زردچوبه|312|9.7|3.3|67", "20|دارچین|247|4|1.2|81",
            "21|سس مایونز|680|1|75|0.6", "21|سس گوجه|101|1|0.1|27",
            "23|خیارشور|12|0.3|0.2|2.3", "23|ترشی لیته|40|1|0.3|9",
            "25|سوپ جو|60|2|2|9", "25|آش رشته|110|4|3|17",
            "26|سالاد شیرازی|30|1|0.2|6", "26|سالاد الویه|190|5|14|11",
            "28|فرنی|100|3|3|15", "28|سرلاک|400|15|9|66",
            "29|نودل|138|4.5|2|25", "29|برنج سرخ شده چینی|163|4|6|23",
            "30|عسل|304|0.3|0|82", "30|مربای آلبالو|250|0.4|0.1|62",
            "31|خرما|282|2.5|0.4|75", "31|کشمش|299|3|0.5|79",
            "12|کشک بادمجان|140|5|9|10", "12|میرزا قاسمی|120|5|8|7"};
    static final int PENDING = 2;

    public FoodListDb(Context context) {
        super(context, "food_list.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE food (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, category TEXT, "
                + "calories TEXT NOT NULL DEFAULT '0', protein TEXT NOT NULL DEFAULT '0', fat TEXT NOT NULL DEFAULT '0', "
                + "carbohydrate TEXT NOT NULL DEFAULT '0', fiber TEXT NOT NULL DEFAULT '0', sugar TEXT NOT NULL DEFAULT '0', "
                + "sodium TEXT NOT NULL DEFAULT '0', saturated_fat TEXT NOT NULL DEFAULT '0', "
                + "unsaturated_fat TEXT NOT NULL DEFAULT '0', unit_name TEXT, unit_grams TEXT, pending INTEGER DEFAULT 0)");
        String[] cols = {"category", "name", "calories", "protein", "fat", "carbohydrate"};
        for (int i = 0; i < SEED.length; i++) {
            String[] f = SEED[i].split("\\|");
            ContentValues values = new ContentValues();
            for (int c = 0; c < cols.length; c++) {
                values.put(cols[c], f[c]);
            }
            values.put("pending", i >= SEED.length - PENDING ? 1 : 0);
            db.insert("food", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<PriceRow> searchFoods(String query) {
        return rows("pending = 0 AND name LIKE ?", "%" + query + "%");
    }

    public ArrayList<PriceRow> groupFoods(String key) {
        return rows("pending = 0 AND category = ?", key);
    }

    public ArrayList<PriceRow> pendingFoods() {
        return rows("pending = ?", "1");
    }

    public void applyPending() {
        ContentValues values = new ContentValues();
        values.put("pending", 0);
        getWritableDatabase().update("food", values, "pending = ?", new String[]{"1"});
    }

    ArrayList<PriceRow> rows(String where, String arg) {
        ArrayList<PriceRow> list = new ArrayList<>();
        Cursor c = getReadableDatabase().query("food", new String[]{"id", "name", "calories"}, where, new String[]{arg}, null, null, "id");
        while (c.moveToNext()) {
            PriceRow row = new PriceRow();
            row.id = c.getInt(0);
            row.name = c.getString(1);
            row.calories = c.getString(2);
            list.add(row);
        }
        c.close();
        return list;
    }
}
