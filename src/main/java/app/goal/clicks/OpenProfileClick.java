/*
 * Dismisses goal.typeDialog and starts the Profile activity, but only when the stored position is
 * above 3.
 */
package app.goal.clicks;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.login.Profile;

public class OpenProfileClick implements View.OnClickListener {

    public final Type_Hadaf goal;
    public final int position;

    public OpenProfileClick(Type_Hadaf goal, int position) {
        this.goal = goal;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Example: position 4 opens the profile, while positions 0 through 3 ignore the click.
        if (position > 3) {
            goal.typeDialog.dismiss();
            Intent intent = new Intent(goal, Profile.class);
            goal.startActivity(intent);
        }
    }
}
