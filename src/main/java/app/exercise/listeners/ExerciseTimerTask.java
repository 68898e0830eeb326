/*
 * Runnable for a count-up timer on the exercise screen. Each run re-posts the screen's
 * timerRunnable 1000 ms ahead, adds one to elapsedSeconds and splits it into zero-padded hour,
 * minute and second text held in the screen's shared fields. The result goes to timerText with
 * seconds first and hours last.
 */
package app.exercise.listeners;

import com.example.jazireh.Exercises.Page5_DoExercise;

public class ExerciseTimerTask implements Runnable {
    public final Page5_DoExercise exercise;

    public ExerciseTimerTask(Page5_DoExercise exercise) {
        this.exercise = exercise;
    }

    @Override
    public void run() {
        // Posting before the work keeps a tick coming after each run; removing the callbacks from
        // timerHandler stops the chain.
        exercise.timerHandler.postDelayed(exercise.timerRunnable, 1000);
        //Increase the second count
        exercise.elapsedSeconds++;
        exercise.secondCount = exercise.elapsedSeconds;
        // Example: 3725 s gives hours 1 as "01" with 125 s left, then minutes 2 as "02" and
        // seconds 5 as "05", shown as "05 : 02 : 01".
        if (exercise.elapsedSeconds >= 3600) {
            int hours = exercise.elapsedSeconds / 3600;
            if (hours < 10) {
                exercise.hourText = "0" + hours;
            } else {
                exercise.hourText = hours + "";
            }
            exercise.secondCount = exercise.secondCount - (hours * 3600);
            if (exercise.secondCount >= 60) {
                int minutes = exercise.secondCount / 60;
                exercise.secondCount = exercise.secondCount - (minutes * 60);
                if (minutes < 10) {
                    exercise.minuteText = "0" + minutes;
                } else {
                    exercise.minuteText = minutes + "";
                }
            } else {
                exercise.minuteText = "00";
            }

            if (exercise.secondCount >= 10) {
                exercise.secondText = exercise.secondCount + "";
            } else {
                exercise.secondText = "0" + exercise.secondCount;
            }

        } else if (exercise.elapsedSeconds >= 60) {
            // Example: 75 s gives minutes 1 and secondCount 15, shown as "15 : 01 : 00".
            int minutes = exercise.elapsedSeconds / 60;
            exercise.secondCount = exercise.elapsedSeconds - (minutes * 60);

            exercise.hourText = "00";
            if (minutes < 10) {
                exercise.minuteText = "0" + minutes;
            } else {
                exercise.minuteText = minutes + "";
            }


            if (exercise.secondCount >= 10) {
                exercise.secondText = exercise.secondCount + "";
            } else {
                exercise.secondText = "0" + exercise.secondCount;
            }
        } else if (exercise.elapsedSeconds < 60) {

            exercise.hourText = "00";
            exercise.minuteText = "00";
            // secondCount equals elapsedSeconds here, since it was set above, so the test and the
            // text agree.
            if (exercise.elapsedSeconds >= 10) {
                exercise.secondText = exercise.secondCount + "";
            } else {
                exercise.secondText = "0" + exercise.secondCount;
            }
        }

        exercise.timerText.setText(exercise.secondText + " : " + exercise.minuteText + " : " + exercise.hourText);
    }

}
