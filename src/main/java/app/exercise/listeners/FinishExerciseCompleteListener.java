package app.exercise.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.exercise.util.DateTimeHelper;

import com.example.jazireh.Exercises.Page6_FinishExercise;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

public class FinishExerciseCompleteListener implements View.OnClickListener {
    public final Page6_FinishExercise page;
    public FinishExerciseCompleteListener(Page6_FinishExercise page) { this.page = page; }

    @Override
    public void onClick(View view) {
        // Records the finished workout, shows a toast, then returns to MainActivity.
        String telefon = page.userData.getPhone ();
        String time = new DateTimeHelper ().get ( "time" );
        // duration is "minutes:seconds"
        String[] j = page.duration.split ( ":" );
        // The duration must be "minutes:seconds" with numeric parts. For example, "12:30" gives
        // 12*60+30 = 750.0. If there is no colon, j[1] throws.
        float chand = (Float.parseFloat ( j[0].trim () ) * 60) + Float.parseFloat ( j[1].trim () );
        page.database.addActivity ( "تمرین در باشگاه نمونه",2,
                chand, page.calories, page.date, telefon, time );


        /* نمایش توست*/
        LayoutInflater li = (LayoutInflater) page.getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
        View toast = li.inflate ( R.layout.toast_custom,null );
        Toast toast2 = new Toast ( page );
        toast2.setView ( toast );
        TextView t1 = (TextView) toast2.getView ().findViewById ( R.id.txt_customToast );
        t1.setText ( "به کالری مجاز شما اضافه شد" );
        toast2.setDuration ( Toast.LENGTH_SHORT );
        toast2.show ();

        // finish() removes this page, so Back does not return here.
        Intent intent = new Intent ( page , MainActivity.class );
        page.startActivity ( intent );
        page.finish();

    }
}
