/*
 * Edits the selected user's daily macro targets on six seek bars. onCreate picks the user, builds
 * a BmrSettings for that user and binds the bars and labels. It then runs the default loader,
 * overwrites any bar whose value was saved for this user, and wires the default and save buttons.
 * The listener classes receive the activity and share its public value fields, defaultsApplied and
 * bmrSettings.
 */
package com.example.jazireh.login;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.listeners2.SeekBarListener1;
import app.listeners2.SeekBarListener2;
import app.listeners2.SeekBarListener3;
import app.listeners2.SettingsLoadListener;
import app.listeners2.SettingsSaveClickListener;
import app.shared.core.database.UserTableHelper;
import app.shared.core.model.UserRecord;

/** The current user's daily macro settings: grams (bars 1-3) and calorie shares (bars 4-6). */
public class Tanzimat_BMR extends AppCompatActivity {

    public SeekBar carbBar, proteinBar, fatBar, carbPercentBar, proteinPercentBar, fatPercentBar;
    public TextView carbLabel, proteinLabel, fatLabel;
    public int carbValue, proteinValue, fatValue, carbPercentValue, proteinPercentValue, fatPercentValue;
    public boolean defaultsApplied;
    public boolean saveEnabled = true;
    public int recordId;
    public BmrSettings bmrSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tanzimat_bmr);
        // The last row with selected equal to 1 wins. With none, recordId becomes 0 and
        // BmrSettings falls back to 2000 calories.
        UserRecord user = null;
        for (UserRecord u : new UserTableHelper(this).getAll()) {
            if (u.selected == 1) {
                user = u;
            }
        }
        recordId = user == null ? 0 : user.id;
        bmrSettings = new BmrSettings(this, user);
        carbBar = findViewById(R.id.sb_bmr_1);
        proteinBar = findViewById(R.id.sb_bmr_2);
        fatBar = findViewById(R.id.sb_bmr_3);
        carbPercentBar = findViewById(R.id.sb_bmr_4);
        proteinPercentBar = findViewById(R.id.sb_bmr_5);
        fatPercentBar = findViewById(R.id.sb_bmr_6);
        carbLabel = findViewById(R.id.txt_bmr_1);
        proteinLabel = findViewById(R.id.txt_bmr_2);
        fatLabel = findViewById(R.id.txt_bmr_3);
        carbBar.setOnSeekBarChangeListener(new SeekBarListener1(this));
        proteinBar.setOnSeekBarChangeListener(new SeekBarListener2(this));
        fatBar.setOnSeekBarChangeListener(new SeekBarListener3(this));
        SeekBar.OnSeekBarChangeListener shares = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Once the user drags any share bar, defaultsApplied is cleared for good; changes
                // made from code leave it as it was.
                defaultsApplied = defaultsApplied && !fromUser;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        carbPercentBar.setOnSeekBarChangeListener(shares);
        proteinPercentBar.setOnSeekBarChangeListener(shares);
        fatPercentBar.setOnSeekBarChangeListener(shares);
        // The same listener as the default button is run with a null view, so defaults are in
        // place before saved values are applied.
        new SettingsLoadListener(this).onClick(null);
        SeekBar[] bars = {carbBar, proteinBar, fatBar, carbPercentBar, proteinPercentBar, fatPercentBar};
        for (int i = 0; i < bars.length; i++) {
            // A saved value of -1 means nothing was stored. Any stored value, for example a carb
            // value of 250, replaces the default on its bar and clears defaultsApplied.
            if (bmrSettings.saved(recordId, i) >= 0) {
                bars[i].setProgress(bmrSettings.saved(recordId, i));
                defaultsApplied = false;
            }
        }
        findViewById(R.id.btn_bmr_default).setOnClickListener(new SettingsLoadListener(this));
        findViewById(R.id.btn_bmr_save).setOnClickListener(new SettingsSaveClickListener(this));
    }
}
