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
import app.shared.core.database.ChartRenderer;
import app.shared.core.model.ChartConfig;

/** The current user's daily macro settings: grams (bars 1-3) and calorie shares (bars 4-6). */
public class Tanzimat_BMR extends AppCompatActivity {

    public SeekBar firstBar, secondBar, thirdBar, fourthBar, fifthBar, sixthBar;
    public TextView firstLabel, secondLabel, thirdLabel;
    public int firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue;
    public boolean defaultsApplied;
    public boolean saveEnabled = true;
    public int recordId;
    public BmrSettings defaults, renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tanzimat_bmr);
        ChartConfig user = null;
        for (ChartConfig u : new ChartRenderer(this).getAll()) {
            if (u.selected == 1) {
                user = u;
            }
        }
        recordId = user == null ? 0 : user.id;
        defaults = renderer = new BmrSettings(this, user);
        firstBar = findViewById(R.id.sb_bmr_1);
        secondBar = findViewById(R.id.sb_bmr_2);
        thirdBar = findViewById(R.id.sb_bmr_3);
        fourthBar = findViewById(R.id.sb_bmr_4);
        fifthBar = findViewById(R.id.sb_bmr_5);
        sixthBar = findViewById(R.id.sb_bmr_6);
        firstLabel = findViewById(R.id.txt_bmr_1);
        secondLabel = findViewById(R.id.txt_bmr_2);
        thirdLabel = findViewById(R.id.txt_bmr_3);
        firstBar.setOnSeekBarChangeListener(new SeekBarListener1(this));
        secondBar.setOnSeekBarChangeListener(new SeekBarListener2(this));
        thirdBar.setOnSeekBarChangeListener(new SeekBarListener3(this));
        SeekBar.OnSeekBarChangeListener shares = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                defaultsApplied = defaultsApplied && !fromUser;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        fourthBar.setOnSeekBarChangeListener(shares);
        fifthBar.setOnSeekBarChangeListener(shares);
        sixthBar.setOnSeekBarChangeListener(shares);
        new SettingsLoadListener(this).onClick(null);
        SeekBar[] bars = {firstBar, secondBar, thirdBar, fourthBar, fifthBar, sixthBar};
        for (int i = 0; i < bars.length; i++) {
            if (renderer.saved(recordId, i) >= 0) {
                bars[i].setProgress(renderer.saved(recordId, i));
                defaultsApplied = false;
            }
        }
        findViewById(R.id.btn_bmr_default).setOnClickListener(new SettingsLoadListener(this));
        findViewById(R.id.btn_bmr_save).setOnClickListener(new SettingsSaveClickListener(this));
    }
}
