package app.listeners2;

import android.view.View;

import com.example.jazireh.login.Getdata;

public class GetdataOptionTwoClickListener implements View.OnClickListener {

    public final Getdata getdata;

    public GetdataOptionTwoClickListener(Getdata getdata) {
        this.getdata = getdata;
    }

    @Override
    public void onClick(View v) {
        // Picks optionTwo and jumps to step five, the same way GetdataOptionOneClickListener goes
        // to step four.
        getdata.selectOption(getdata.optionTwo);
        getdata.showStepFive();
        getdata.currentStep = 5;
    }
}
