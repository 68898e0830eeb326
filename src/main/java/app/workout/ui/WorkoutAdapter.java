/*
 * Backs the workout list RecyclerView, where each row shows a name, a heart icon and a delete icon
 * bound from WorkoutItem entries. Binding picks the heart drawable from the item's favorite flag
 * and shows the delete icon only for entries marked "100". It also colours the part of the name
 * that matches the search strings. Three listener classes handle the clicks; they receive this
 * adapter and the holder, and they reach back into its public list, database, itemListener and
 * scratch fields.
 */
package app.workout.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import app.workout.data.WorkoutDbHelper;

import java.util.List;

public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.WorkoutViewHolder> {
    public List<WorkoutItem> workouts;
    public Context context;
    public WorkoutDbHelper database;
    public WorkoutListener itemListener;
    /**
     * Scratch value that HeartClickListener writes before it decides which way to toggle.
     */
    public int favorite;
    /**
     * Scratch value that DeleteClickListener fills from the database before it decides whether to
     * delete.
     */
    public String status;
    /**
     * WorkoutSearchWatcher sets both filter strings after creating the adapter. An empty string
     * gives no visible highlight.
     */
    public String filterPrefix = "";
    public String filterText = "";

    public WorkoutPlaceholder placeholder = new WorkoutPlaceholder() {
    };


    public WorkoutAdapter(Context context, List<WorkoutItem> workouts, WorkoutListener itemListener) {
        this.workouts = workouts;
        this.context = context;
        this.itemListener = itemListener;
        // Each adapter opens its own WorkoutDbHelper, and the search watcher creates a new adapter
        // on every text change.
        this.database = new WorkoutDbHelper(context);
    }

    @Override
    public WorkoutAdapter.WorkoutViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.recycle_workout, viewGroup, false);
        return new WorkoutAdapter.WorkoutViewHolder(view);
    }


    public class WorkoutViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView heartIcon;
        public ImageView deleteIcon;


        public WorkoutViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txt_workout_name);
            heartIcon = view.findViewById(R.id.img_workout_heart);
            deleteIcon = view.findViewById(R.id.img_workout_delete);

        }

    }


    @Override
    public int getItemCount() {
        return workouts.size();
    }

    @Override
    public void onBindViewHolder(WorkoutAdapter.WorkoutViewHolder viewHolder, final int position) {

        // The flag is stored as text and must parse as an int. 0 shows ic_heart_1, and any other
        // value shows ic_heart_2.
        int favoriteFlag = Integer.parseInt(workouts.get(position).favorite);

        if (favoriteFlag == 0) {

            Glide.with(context).load(R.drawable.ic_heart_1).into(viewHolder.heartIcon);

        } else {
            Glide.with(context).load(R.drawable.ic_heart_2).into(viewHolder.heartIcon);

        }

        String removable = workouts.get(position).removable;
        // Both branches set visibility because holders are recycled; GONE also frees the icon's
        // space.
        if (removable != null && removable.equals("100")) {
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteIcon.setVisibility(View.GONE);
        }

        // highlight the part of the name that matches the search
        if (this.workouts != null && this.workouts.get(position).name.startsWith(filterPrefix) && !filterPrefix.equals("")) {
            Spannable spannable = new SpannableString(workouts.get(position).name);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
            spannable.setSpan(colorSpan, this.workouts.get(position).name.indexOf(filterPrefix), this.workouts.get(position).name.indexOf(filterPrefix) + filterPrefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.nameText.setText(spannable);
        } else if (this.workouts != null && this.workouts.get(position).name.contains(filterText)) {
            Spannable spannable = new SpannableString(workouts.get(position).name);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
            spannable.setSpan(colorSpan, this.workouts.get(position).name.indexOf(filterText), this.workouts.get(position).name.indexOf(filterText) + filterText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.nameText.setText(spannable);
        } else {
            viewHolder.nameText.setText(workouts.get(position).name);

        }

        // Each listener reads its row's position when clicked.
        viewHolder.nameText.setOnClickListener(new OpenWorkoutSheetClickListener(this, viewHolder));

        // Binding replaces the previous listeners on these views, so a recycled holder never keeps
        // another row's handlers.
        viewHolder.heartIcon.setOnClickListener(new HeartClickListener(this,viewHolder));

        viewHolder.deleteIcon.setOnClickListener(new DeleteClickListener(this,viewHolder));
    }
}
