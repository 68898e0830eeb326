/*
 * Re-runs the workout search on each change of the Workout activity's search field. It queries
 * workoutDb for the typed text and, where they apply, its madda spelling and its space-free
 * variants. Entries whose trimmed name starts with any of those spellings are moved ahead of the
 * rest. A new WorkoutAdapter is then installed over the reordered list with its highlight strings
 * set.
 */
package app.workout.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.example.jazireh.WorkOut.Workout;

public class WorkoutSearchWatcher implements TextWatcher {
    public final Workout workout;

    public WorkoutSearchWatcher(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = workout.searchEdit.getText().toString().trim();
        String maddaText = "";
        String noSpaceText = "";
        String maddaNoSpaceText = "";
        // For empty text no search runs and the previous list is only reordered. Since every name
        // starts with "", all entries keep their order.
        if (!text.equals("")) {
            workout.workouts = workout.workoutDb.searchByName(text.trim());
            // a leading alef is also searched as alef with madda
            if (text.contains("\u0627") && text.startsWith("\u0627")) {
                maddaText = text.replaceFirst("\u0627", "\u0622");
                workout.workouts.addAll(workout.workoutDb.searchByName(maddaText));
            }
            if (text.contains(" ") | maddaText.contains(" ")) {
                noSpaceText = text.replace(" ", "");
                // Results are appended, so an entry returned for more than one spelling appears
                // more than once.
                workout.workouts.addAll(workout.workoutDb.searchByName(noSpaceText));

                if (!maddaText.equals("")) {
                    maddaNoSpaceText = maddaText.replace(" ", "");
                    workout.workouts.addAll(workout.workoutDb.searchByName(maddaNoSpaceText));
                }
            }
        }

        workout.matches.clear();
        workout.others.clear();

        // entries starting with one of the search spellings come first
        for (int i = 0; i < workout.workouts.size(); i++) {
            // Example: for the text "ab", the names "abc" and "xab" end up ordered abc, then xab.
            // Within each group, order follows the search results.
            if (workout.workouts.get(i).name.trim().startsWith(text)) {
                workout.matches.add(workout.workouts.get(i));

                Log.i("tavin", text + "onTextChanged: " + workout.workouts.get(i).name);

            } else if ((!maddaText.equals("") && workout.workouts.get(i).name.trim().startsWith(maddaText))
                    || (!noSpaceText.equals("") && workout.workouts.get(i).name.trim().startsWith(noSpaceText))
                    || (!maddaNoSpaceText.equals("") && workout.workouts.get(i).name.trim().startsWith(maddaNoSpaceText))) {
                workout.matches.add(workout.workouts.get(i));
            } else {
                workout.others.add(workout.workouts.get(i));

            }
        }

        // The merged entries go back into the same workouts list object, which the new adapter
        // then uses. matches and others are emptied for the next call.
        workout.matches.addAll(workout.others);
        workout.others.clear();
        workout.workouts.clear();

        workout.workouts.addAll(workout.matches);
        workout.matches.clear();

        WorkoutAdapter adapter = new WorkoutAdapter(workout, workout.workouts, workout);

        workout.recyclerView.setAdapter(adapter);
        if (!text.equals("")) {
            adapter.filterText = text;
        }
        if (!maddaText.equals("")) {
            adapter.filterPrefix = maddaText;
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
