package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import app.shared.core.model.UserRecord;
import app.shared.core.database.UserTableHelper;

/** The users store (user_table) as the main screen reads it: the selected user, its calories and Tanzimat_BMR's grams. */
public class UserDatabase extends UserTableHelper {

    private final SharedPreferences bmr;

    public UserDatabase(Context context) {
        super(context);
        bmr = context.getSharedPreferences("tanzimat_bmr", Context.MODE_PRIVATE);
    }

    /** The selected user (or the first one); an empty user when none is stored. */
    public UserRecord getUser() {
        UserRecord user = new UserRecord();
        Cursor c = getReadableDatabase().rawQuery("SELECT id, weight, calories FROM user_table ORDER BY selected DESC, id DESC LIMIT 1", null);
        if (c.moveToFirst()) {
            user.id = c.getInt(0);
            user.weight = c.getFloat(1);
            user.calorieTarget = c.getFloat(2);
        }
        c.close();
        user.carbTarget = Math.max(0, bmr.getInt("carb_" + user.id, 0));
        user.proteinTarget = Math.max(0, bmr.getInt("protein_" + user.id, 0));
        user.fatTarget = Math.max(0, bmr.getInt("fat_" + user.id, 0));
        return user;
    }
}
