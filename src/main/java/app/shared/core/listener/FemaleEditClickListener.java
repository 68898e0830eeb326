/*
 * Picks female in the gender editor: sets genderCode to 1 and uses Glide to load the
 * female-selected image pair into both icons; nothing is stored here, and MaleEditClickListener
 * does the reverse.
 */
package app.shared.core.listener;

import android.view.View;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

public class FemaleEditClickListener implements View.OnClickListener {
    public final Profile profile;

    public FemaleEditClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.genderCode = 1;
        Glide.with(profile).load(R.drawable.img_woman).into(profile.femaleEditIcon);
        Glide.with(profile).load(R.drawable.img_man2).into(profile.maleEditIcon);
    }
}
