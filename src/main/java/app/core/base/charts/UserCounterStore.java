package app.core.base.charts;

import android.content.Context;

/** The users store (user_table); Contact_Us counts support visits on the selected user's row. */
public class UserCounterStore extends app.shared.core.database.UserTableHelper {

    public UserCounterStore(Context context) {
        super(context);
    }

    /** Adds 1 to the counter column named by col on the selected user's row. */
    public void updateColumn(String col) {
        getWritableDatabase().execSQL("UPDATE user_table SET " + col + " = " + col + " + 1 WHERE selected = 1");
    }
}
