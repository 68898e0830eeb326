/*
 * Choosing optionThree marks it selected, stores activityLevel 3 and colours confirmButton green.
 * Unlike the option one and option two listeners, it leaves currentStep unchanged and shows no new
 * step.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.R;
import com.example.jazireh.login.Getdata;

import androidx.core.content.ContextCompat;

public class GetdataOptionThreeClickListener implements View.OnClickListener {
    public final Getdata getdata;

    public GetdataOptionThreeClickListener(Getdata getdata) {
        this.getdata = getdata;
    }

    @Override
    public void onClick(View v) {
        getdata.selectOption(getdata.optionThree);
        getdata.activityLevel = 3;
        getdata.confirmButton.setBackground(ContextCompat.getDrawable(getdata, R.drawable.background_simple_green));
    }
}
