/*
 * Shows each CatalogueFood as its name and its calories with a kilocalorie label, and hands a
 * tapped row to the FoodItemListener. The public query and alifQuery are read only in
 * onBindViewHolder, so a new search text shows only on rows bound after it is set.
 */
package app.food.clicks;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;

import app.regime.model.CatalogueFood;

import java.util.List;

/** Lists foods (name and kcal per 100 g) with the part matching the search in black. */
public class FoodSearchAdapter extends RecyclerView.Adapter<FoodSearchAdapter.FoodViewHolder> {
    public List<CatalogueFood> foods;
    public Context context;
    public FoodItemListener itemListener;
    public String query = "";
    public String alifQuery = "";

    public FoodSearchAdapter(Context context, List<CatalogueFood> foods, FoodItemListener itemListener) {
        this.context = context;
        this.foods = foods;
        this.itemListener = itemListener;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(context).inflate(R.layout.recycle_food, viewGroup, false));
    }

    public class FoodViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView calorieText;

        public FoodViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txt_food_name);
            calorieText = view.findViewById(R.id.txt_food_calorie);
        }
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        String name = foods.get(position).name;
        // alifQuery wins when it is non-empty and occurs in the name; otherwise query is tried.
        // With query "ab" and alifQuery "cd", the name "xcdy" highlights "cd" and the name "xaby"
        // highlights "ab".
        String match = !alifQuery.equals("") && name.contains(alifQuery) ? alifQuery : query;
        if (!match.equals("") && name.contains(match)) {
            Spannable spannable = new SpannableString(name);
            // Only the first occurrence is coloured, from indexOf(match) to indexOf(match) plus
            // its length.
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), name.indexOf(match), name.indexOf(match) + match.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameText.setText(spannable);
        } else {
            // Setting plain text here also drops a span left by the row this holder showed before.
            holder.nameText.setText(name);
        }
        holder.calorieText.setText(foods.get(position).calories + " کیلوکالری");
        // The click reads foods.get(position) at tap time, using the position captured when the
        // row was bound.
        holder.itemView.setOnClickListener(v -> itemListener.onItemClick(foods.get(position)));
    }
}
