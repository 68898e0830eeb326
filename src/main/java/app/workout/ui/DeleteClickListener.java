/*
 * Deletes a workout row when its delete icon is tapped, after re-reading the row's status from the
 * database rather than from the bound item. It finds the row by its current adapter position and
 * drops that id from the Workout activity's loadedWorkouts. It then deletes the row from
 * workout_table, removes it from the adapter's list and notifies the RecyclerView.
 */
package app.workout.ui;

import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.WorkOut.Workout;

import app.workout.data.WorkoutDbHelper;

public class DeleteClickListener implements View.OnClickListener {
    public final WorkoutAdapter adapter;
    public final WorkoutAdapter.WorkoutViewHolder holder;

    public DeleteClickListener(WorkoutAdapter adapter, WorkoutAdapter.WorkoutViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The row's position now, so a delete above it counts even before the rows are rebound.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;

        Cursor res = adapter.database.getWorkout(adapter.workouts.get(position).id);

        res.moveToFirst();

        while (!res.isAfterLast()) {

            // Column 8 holds the status. If several rows come back, the last one read wins, and
            // the value is kept in the adapter's shared status field.
            adapter.status = res.getString(8);

            res.moveToNext();
        }
        res.close();
        // only entries marked "100" can be deleted
        if (adapter.status != null)
            if (adapter.status.equals("100")) {

                int workoutId = adapter.workouts.get(position).id;
                // The adapter's itemListener must be the Workout activity, or this cast throws
                // ClassCastException.
                Workout workout = (Workout) adapter.itemListener;
                for (int i = 0; i < workout.loadedWorkouts.size(); i++) {
                    if (workout.loadedWorkouts.get(i).id == workoutId) {
                        workout.loadedWorkouts.remove(i);
                    }
                }

                WorkoutDbHelper database = adapter.database;
                int deletedId = adapter.workouts.get(position).id;
                database.getWritableDatabase().delete("workout_table", "id = ? ", new String[]{String.valueOf(deletedId)});

                adapter.workouts.remove(position);
                adapter.notifyItemRemoved(position);
                // Rows after the removed one shift up and must be rebound. For example, deleting
                // position 1 of 5 leaves 4 rows and refreshes positions 1 to 3.
                adapter.notifyItemRangeChanged(position, adapter.workouts.size() - position);

            }

    }


}
