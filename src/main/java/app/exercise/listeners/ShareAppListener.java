/*
 * Opens the Android share flow with a fixed plain-text recommendation message, using an implicit
 * ACTION_SEND intent started from the finish page.
 */
package app.exercise.listeners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Exercises.Page6_FinishExercise;

public class ShareAppListener implements View.OnClickListener {
    public final Page6_FinishExercise page;
    public ShareAppListener(Page6_FinishExercise page) { this.page = page; }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent ();
        sendIntent.setAction ( Intent.ACTION_SEND );
        sendIntent.putExtra ( Intent.EXTRA_TEXT, "من از این برنامه سلامتی استفاده میکنم و کلی امکانات داره اگر دوست داری نصبش کن اینم لینکشه : "+"https://cafebazaar.ir/app/com.example.jazireh");
        sendIntent.setType ( "text/plain" );
        // No chooser is wrapped around the intent, so Android resolves it like any other implicit
        // ACTION_SEND start.
        page.startActivity ( sendIntent );
    }
}
