/*
 * Handles the finish button on the completed-exercise page. It turns the session duration into
 * seconds, records one activity through page.database with the page's calories, date, the user's
 * phone and the current time, shows a custom toast, then opens the main screen and closes the
 * page. Every value comes from public fields of the page, so they must be set before the click.
 */
package app.exercise.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.ToastHelper;

import com.example.jazireh.Exercises.Page6_FinishExercise;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

public class FinishExerciseCompleteListener implements View.OnClickListener {
    public final Page6_FinishExercise page;
    public FinishExerciseCompleteListener(Page6_FinishExercise page) { this.page = page; }

    @Override
    public void onClick(View view) {
        String phone = page.userData.getPhone ();
        String time = ToastHelper.formatNow("time");
        // duration is "minutes:seconds"
        String[] parts = page.duration.split ( ":" );
        // The duration must be "minutes:seconds" with numeric parts. For example, "12:30" gives
        // 12*60+30 = 750.0. If there is no colon, parts[1] throws.
        float seconds = (Float.parseFloat ( parts[0].trim () ) * 60) + Float.parseFloat ( parts[1].trim () );
        // The label string and the 2 are the same for every session this listener records. The
        // seconds value is a float, so fractional parts are kept: "1.5:0" gives 1.5*60+0 = 90.0.
        page.database.addActivity ( "تمرین در باشگاه نمونه",2,
                seconds, page.calories, page.date, phone, time );


        /* نمایش توست*/
        LayoutInflater inflater = (LayoutInflater) page.getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
        // The toast uses an inflated custom layout rather than Toast.makeText, so its text has to
        // be set by finding txt_customToast inside that view.
        View layout = inflater.inflate ( R.layout.toast_custom,null );
        Toast toast = new Toast ( page );
        toast.setView ( layout );
        TextView textView = toast.getView ().findViewById ( R.id.txt_customToast );
        textView.setText ( "به کالری مجاز شما اضافه شد" );
        toast.setDuration ( Toast.LENGTH_SHORT );
        toast.show ();

        Intent intent = new Intent ( page , MainActivity.class );
        page.startActivity ( intent );
        // Calling finish() after starting MainActivity removes this page from the back stack, so
        // pressing back does not return to the finished exercise.
        page.finish();

    }
}
