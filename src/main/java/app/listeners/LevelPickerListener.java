package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.util.ToastHelper;

/**
 * Opens a level-choice dialog for subscribers only. Non-subscribers get the subscription prompt
 * instead.
 */
public class LevelPickerListener implements View.OnClickListener {
    public final MainActivity activity;

    public LevelPickerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!this.activity.hasAccess) {
            this.activity.dialogHelper.showPurchaseDialog();
            return;
        }
        MainActivity mainActivity = this.activity;
        Dialog dialog = new Dialog(mainActivity);
        // 1 is FEATURE_NO_TITLE. It must come before prepareDialog sets the content view.
        dialog.requestWindowFeature(1);
        ToastHelper.prepareDialog(dialog, R.layout.dialog_confirm_lvl_inpage2, -2, -2, android.R.color.transparent);
        TextView beginnerText = (TextView) dialog.findViewById(R.id.txt_dialog_lvl_1);
        TextView intermediateText = (TextView) dialog.findViewById(R.id.txt_dialog_lvl_2);
        TextView advancedText = (TextView) dialog.findViewById(R.id.txt_dialog_lvl_3);
        CardView levelFourCard = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_4);
        CardView levelFiveCard = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_5);
        CardView levelSixCard = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_6);
        CardView levelSevenCard = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_7);
        CardView levelEightCard = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_8);
        CardView levelNineCard = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_9);
        CardView levelTenCard = (CardView) dialog.findViewById(R.id.cv_dialog_lvl_10);
        ImageView levelTwoLock = (ImageView) dialog.findViewById(R.id.img_lock_2);
        ImageView levelThreeLock = (ImageView) dialog.findViewById(R.id.img_lock_3);
        // The shared layout is relabelled for three levels: beginner, intermediate and advanced.
        beginnerText.setText("سطح مبتدی");
        intermediateText.setText("سطح متوسط");
        advancedText.setText("سطح حرفه ای");
        // The lock icons for levels 2 and 3 are hidden, so all three levels appear unlocked.
        levelTwoLock.setVisibility(8);
        levelThreeLock.setVisibility(8);
        // Cards 4 to 10 are set to GONE, so only the three text options can be chosen.
        levelFourCard.setVisibility(8);
        levelFiveCard.setVisibility(8);
        levelSixCard.setVisibility(8);
        levelSevenCard.setVisibility(8);
        levelEightCard.setVisibility(8);
        levelNineCard.setVisibility(8);
        levelTenCard.setVisibility(8);
        // Each level listener gets only the activity, not the dialog.
        beginnerText.setOnClickListener(new BeginnerLevelListener(this.activity));
        intermediateText.setOnClickListener(new IntermediateLevelListener(this.activity));
        advancedText.setOnClickListener(new AdvancedLevelListener(this.activity));
        dialog.show();
    }
}
