/*
 * Postpones the food-update prompt: a click saves a reminder deadline under "rememberFood" in the
 * private "update" preferences, then closes the update dialog.
 */
package app.food.clicks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Food.Food;

public class RememberLaterListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Stores an absolute epoch-ms deadline: now plus 14 × 86,400,000 = 1,209,600,000 ms.
        this.activity.updatePrefs = this.activity.getSharedPreferences("update", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = this.activity.updatePrefs.edit();
        // remind again in 14 days
        editor.putLong("rememberFood", System.currentTimeMillis() + 1209600000L);
        // apply() writes in the background, so the dialog is dismissed without waiting for the
        // disk write.
        editor.apply();
        this.activity.updateDialog.dismiss();
    }

    public final Food activity;

    public RememberLaterListener(Food activity) {
        this.activity = activity;
    }
}
