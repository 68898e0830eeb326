/*
 * Handles clicks on the third avatar option. Only image3 stays visible, and 3 is recorded in
 * selection[0], a one-element array that anyone holding the same array can read after the click.
 */
package app.listeners2;

import android.view.View;
import android.widget.ImageView;

import com.example.jazireh.login.Profile;

public class PicChoiceListener3 implements View.OnClickListener {
    public final ImageView image1, image2, image3, image4;
    public final int[] selection;

    public PicChoiceListener3(Profile profile, ImageView image1, ImageView image2, ImageView image3, ImageView image4, int[] selection) {
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.selection = selection;
    }

    @Override
    public void onClick(View v) {
        image1.setVisibility(View.GONE);
        image2.setVisibility(View.GONE);
        image3.setVisibility(View.VISIBLE);
        image4.setVisibility(View.GONE);
        // Any earlier pick is overwritten, so the last option clicked wins.
        selection[0] = 3;
    }
}
