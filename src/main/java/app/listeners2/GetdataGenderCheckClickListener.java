package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Getdata;

import app.util.ToastHelper;

/**
 * Moves to the body screen as step 2 only if a gender is set. GetdataNameSubmitClickListener
 * resets gender to 2, which counts as not selected.
 */
public class GetdataGenderCheckClickListener implements View.OnClickListener
{
    final Getdata getdata;
    public GetdataGenderCheckClickListener(Getdata getdata)
    {
        this.getdata = getdata;
    }
    @Override
    public void onClick(View v) {
        if (getdata.gender != 2)
        { // select detected
            // The screen is shown before it is refreshed, and currentStep is updated last.
            getdata.showScreen(getdata.bodyScreen);
            getdata.refreshBodyScreen();
            getdata.currentStep = 2;
        }
        else
        { // user has not selected a gender
            LayoutInflater inflater = (LayoutInflater) getdata.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(getdata);
            toast.setView(layout);
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا جنسیت خود را انتخاب کنید", toast, Toast.LENGTH_SHORT);
        }
    }
}
