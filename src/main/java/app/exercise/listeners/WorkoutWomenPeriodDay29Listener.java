/*
 * Opens Page4_Day_Exercises for day 29 from the women period page whatever the progress, passing
 * Type "man", the page level as text and Day "29".
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page3_WorkoutWomenPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;

public class WorkoutWomenPeriodDay29Listener implements View.OnClickListener {
    public final Page3_WorkoutWomenPeriod page;
    public WorkoutWomenPeriodDay29Listener(Page3_WorkoutWomenPeriod page) { this.page = page; }

    @Override
    public void onClick(View view) {
        // The level is sent as text, so level 16 becomes "16".
        Intent intent = new Intent ( page , Page4_Day_Exercises.class );
        intent.setFlags ( Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.putExtra("Type","man");
        intent.putExtra("lvl",""+page.level);
        intent.putExtra("Day","29");
        page.startActivity ( intent );
    }
}
