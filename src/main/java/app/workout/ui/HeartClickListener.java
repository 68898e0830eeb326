/*
 * Toggles a workout's favourite flag when its heart icon is tapped. The current flag is read from
 * the database, then the icon, the database row and the in-memory item are all switched to the
 * other value.
 */
package app.workout.ui;

import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

public class HeartClickListener implements View.OnClickListener {
    public final WorkoutAdapter adapter;
    public final WorkoutAdapter.WorkoutViewHolder holder;

    public HeartClickListener(WorkoutAdapter adapter, WorkoutAdapter.WorkoutViewHolder holder) {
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

            // Column 7 holds the flag as text, so a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            adapter.favorite = Integer.parseInt(res.getString(7));

            res.moveToNext();
        }
        res.close();


        // toggle the favourite flag
        if (adapter.favorite == 0) {

            Glide.with(adapter.context).load(R.drawable.ic_heart_2).into(holder.heartIcon);
            // Writing "1" to the item as well keeps a later rebind consistent, because
            // onBindViewHolder shows ic_heart_2 for any value but 0. A flag other than 0 or 1
            // leaves everything unchanged.
            adapter.database.setFavorite(adapter.workouts.get(position).id, "1");
            adapter.workouts.get(position).favorite = "1";


        } else if (adapter.favorite == 1) {
            Glide.with(adapter.context).load(R.drawable.ic_heart_1).into(holder.heartIcon);
            adapter.database.setFavorite(adapter.workouts.get(position).id, "0");
            adapter.workouts.get(position).favorite = "0";


        }


    }


}
