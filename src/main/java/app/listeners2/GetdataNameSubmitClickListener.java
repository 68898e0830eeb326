/*
 * Moves the profile setup from the name step to the gender step when Getdata.nameValid is set, and
 * otherwise shows the custom deny toast asking for a name. On success it shows the gender screen,
 * resets the gender, greets the user by the typed name and refreshes the screen.
 */
package app.listeners2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Getdata;

import app.util.ToastHelper;

public class GetdataNameSubmitClickListener implements View.OnClickListener
{
    final Getdata getdata;
    public GetdataNameSubmitClickListener(Getdata getdata)
    { this.getdata = getdata; }
    @Override
    public void onClick(View v) {
        if (getdata.nameValid)
        {
            getdata.showScreen(getdata.genderScreen);
            // 2 is the value GetdataGenderCheckClickListener treats as no selection, so a gender
            // must be picked again on this screen before step 2.
            Getdata.setGender(getdata,2);
            getdata.greetingText.setText(ToastHelper.newBuilder(" سلام ").append(getdata.nameInput.getText().toString()).append(" عزیز خوش آمدید ").toString());
            getdata.refreshGenderScreen();
            // currentStep is set after the gender screen has been refreshed.
            getdata.currentStep = 1;
        }
        else
        {
            LayoutInflater inflater = (LayoutInflater) getdata.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(getdata);
            toast.setView(layout);
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny), "لطفا نام خود را وارد کنید", toast, Toast.LENGTH_SHORT);
        }
    }
}
