/*
 * Lets a user with access pick a workout level from a three-entry dialog, and shows the purchase
 * dialog to anyone without access. The dialog reuses the dialog_confirm_lvl_inpage2 layout. It
 * renames the first three entries, hides the lock icons on entries 2 and 3, and hides cards 4 to
 * 10. Each of the three entries opens its own level listener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.util.ToastHelper;

public class LevelPickerListener implements View.OnClickListener {
    public final MainActivity activity;

    public LevelPickerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // Without access, only the purchase dialog appears and no level dialog is built.
        if (!this.activity.hasAccess) {
            this.activity.dialogHelper.showPurchaseDialog();
            return;
        }
        Dialog dialog = new Dialog(activity);
        // FEATURE_NO_TITLE must come before prepareDialog sets the content view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // prepareDialog receives the layout, wrap-content sizes on both axes and a transparent
        // background.
        ToastHelper.prepareDialog(dialog, R.layout.dialog_confirm_lvl_inpage2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.R.color.transparent);
        TextView beginnerText = dialog.findViewById(R.id.txt_dialog_lvl_1);
        TextView intermediateText = dialog.findViewById(R.id.txt_dialog_lvl_2);
        TextView advancedText = dialog.findViewById(R.id.txt_dialog_lvl_3);
        CardView levelFourCard = dialog.findViewById(R.id.cv_dialog_lvl_4);
        CardView levelFiveCard = dialog.findViewById(R.id.cv_dialog_lvl_5);
        CardView levelSixCard = dialog.findViewById(R.id.cv_dialog_lvl_6);
        CardView levelSevenCard = dialog.findViewById(R.id.cv_dialog_lvl_7);
        CardView levelEightCard = dialog.findViewById(R.id.cv_dialog_lvl_8);
        CardView levelNineCard = dialog.findViewById(R.id.cv_dialog_lvl_9);
        CardView levelTenCard = dialog.findViewById(R.id.cv_dialog_lvl_10);
        ImageView levelTwoLock = dialog.findViewById(R.id.img_lock_2);
        ImageView levelThreeLock = dialog.findViewById(R.id.img_lock_3);
        // The three level names are set in code and overwrite whatever text the shared layout
        // holds.
        beginnerText.setText("سطح مبتدی");
        intermediateText.setText("سطح متوسط");
        advancedText.setText("سطح حرفه ای");
        // With these locks hidden, entries 2 and 3 appear unlocked in this dialog.
        levelTwoLock.setVisibility(View.GONE);
        levelThreeLock.setVisibility(View.GONE);
        // Cards 4 to 10 are hidden, so the reused layout shows only three levels.
        levelFourCard.setVisibility(View.GONE);
        levelFiveCard.setVisibility(View.GONE);
        levelSixCard.setVisibility(View.GONE);
        levelSevenCard.setVisibility(View.GONE);
        levelEightCard.setVisibility(View.GONE);
        levelNineCard.setVisibility(View.GONE);
        levelTenCard.setVisibility(View.GONE);
        // Each level listener gets only the activity and no reference to this dialog.
        beginnerText.setOnClickListener(new BeginnerLevelListener(this.activity));
        intermediateText.setOnClickListener(new IntermediateLevelListener(this.activity));
        advancedText.setOnClickListener(new AdvancedLevelListener(this.activity));
        dialog.show();
    }
}
