/*
 * Fills a RecyclerView with one row per exercise item, showing its name, its amount and a drawable
 * looked up by the item's image name. Each bind gives the row's click area a new description
 * listener holding the row position. That listener reads this adapter's items and context again to
 * open a detail dialog.
 */
package app.exercise.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import java.util.List;

import app.exercise.support.ContextHelper;

public class WorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The description listener indexes this list by the bound position, so the rows and the
     * dialogs show the same entries.
     */
    public List<ExerciseItem> items;
    public Context context;

    public WorkoutAdapter(Context context, List<ExerciseItem> items, String type) {
        this.items = items;
        this.context = context;
        new ContextHelper(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkoutViewHolder viewHolder = (WorkoutViewHolder) holder;

        viewHolder.clickArea.setOnClickListener(new WorkoutDescriptionClickListener(this, position));

        // A duration of 0 gets the seconds suffix and any other duration gets the count suffix;
        // for example, count 12 with duration 0 shows "12 ثانیه ".
        if (items.get(position).duration == 0)
            viewHolder.amountText.setText(items.get(position).count + " ثانیه ");

        else
            viewHolder.amountText.setText(items.get(position).count + " عدد ");
        viewHolder.nameText.setText(items.get(position).title);

        // getIdentifier resolves the image name to a drawable id in this package and returns 0
        // when no drawable has that name.
        Glide.with(context)
                .load(context.getResources().getIdentifier(items.get(position).imageName, "drawable", context.getPackageName()))
                .into(viewHolder.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so that the row's layout params apply.
        View v = LayoutInflater.from(context).inflate(R.layout.recy_workout, parent, false);
        return new WorkoutViewHolder(v);
    }

    public class WorkoutViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout clickArea;
        public TextView amountText;
        public TextView nameText;
        public ImageView image;

        public WorkoutViewHolder(View itemView) {
            super(itemView);
            clickArea = itemView.findViewById(R.id.RL_recyclerview_click);
            nameText = itemView.findViewById(R.id.txt_recy_homeworkout_name);
            amountText = itemView.findViewById(R.id.txt_recy_homeworkout_amount);
            image = itemView.findViewById(R.id.img_recy_homeworkout);
        }
    }
}
