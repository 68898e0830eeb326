package app.listeners2;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.jazireh.R;
import com.example.jazireh.login.Getdata;

/**
 * Marks gender 0 (man, as Profile reads it) as chosen and reveals the next panel.
 */
public class GetdataMaleClickListener implements View.OnClickListener
{
    final Getdata getdata;
    public GetdataMaleClickListener(Getdata getdata)
    { this.getdata = getdata; }
    @Override
    public void onClick(View v) {
        // Sets gender through the static helper and also on the field, so both hold 0.
        Getdata.setGender(getdata,0);
        getdata.gender = 0;
        getdata.maleButton.setBackground(ContextCompat.getDrawable(getdata,R.drawable.background_simple_green));
        getdata.nextPanel.setVisibility(View.VISIBLE);
    }
}
