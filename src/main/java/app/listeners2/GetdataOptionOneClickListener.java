/*
 * Click handler that selects optionOne, shows step four and sets currentStep to 4 after that step
 * is shown.
 */
package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Getdata;

public class GetdataOptionOneClickListener implements View.OnClickListener {

    public final Getdata getdata;

    public GetdataOptionOneClickListener(Getdata getdata) {
        this.getdata = getdata;
    }

    @Override
    public void onClick(View v) {
        getdata.selectOption(getdata.optionOne);
        getdata.showStepFour();
        getdata.currentStep = 4;
    }
}
