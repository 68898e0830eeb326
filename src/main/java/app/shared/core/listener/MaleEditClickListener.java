/*
 * Picks male in the gender editor: sets genderCode to 0 and uses Glide to load the male-selected
 * image pair into both icons; nothing is stored, and FemaleEditClickListener uses code 1.
 */
package app.shared.core.listener;

import android.view.View;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

public class MaleEditClickListener implements View.OnClickListener {
    public final Profile profile;

    public MaleEditClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.genderCode = 0;
        Glide.with(profile).load(R.drawable.img_man).into(profile.maleEditIcon);
        Glide.with(profile).load(R.drawable.img_woman2).into(profile.femaleEditIcon);
    }
}
