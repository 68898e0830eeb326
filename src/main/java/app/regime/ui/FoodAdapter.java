/*
 * Shows FoodItem names in row_regime_food views and passes a tapped row's food id and name to an
 * ItemPickListener. The adapter displays the list exactly as given. Filtering, such as
 * FoodPickerFragment's meal-group match, happens before the adapter is built. mealType and mode
 * are only stored here.
 */
package app.regime.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import java.util.List;

/** Picker rows: one food name each; a click hands the food's id and name to the listener. */
public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.FoodViewHolder> {
    public final Context context;
    public final List<FoodItem> items;
    public final String mealType;
    /**
     * May be null, which FoodPickerFragment passes when its context is not an ItemPickListener.
     * Taps are then ignored by the check below.
     */
    public final ItemPickListener listener;
    public final String mode;

    public FoodAdapter(Context context, List<FoodItem> items, String mealType, ItemPickListener listener, String mode) {
        this.context = context;
        this.items = items;
        this.mealType = mealType;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(context).inflate(R.layout.row_regime_food, parent, false));
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        // Final, so the click handler keeps this row's item rather than looking up items by
        // position at click time.
        final FoodItem item = items.get(position);
        holder.nameText.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Hands over item.id, the database id, not the adapter position, even though
                    // FoodPickerFragment names that parameter position.
                    listener.onItemPicked(item.id, item.name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FoodViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public FoodViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_regime_food_name);
        }
    }
}
