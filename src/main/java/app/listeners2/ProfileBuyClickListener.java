/*
 * Picks the next screen from the Profile's buyState: a value of exactly 1 opens BuyKotlin, and any
 * other value opens Bardari_SafeAsli.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Buy.BuyKotlin;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.login.Profile;

public class ProfileBuyClickListener implements View.OnClickListener {

    public final Profile profile;

    public ProfileBuyClickListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // Only 1 selects BuyKotlin; 0, 2 or any other number takes the else branch.
        if (profile.buyState.intValue() == 1)
            profile.startActivity(new Intent(profile, BuyKotlin.class));
        else
            profile.startActivity(new Intent(profile, Bardari_SafeAsli.class));
    }
}
