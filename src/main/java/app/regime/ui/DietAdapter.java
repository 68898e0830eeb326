/*
 * Binds RegimeItem rows to row_regime_diet views, showing each name and giving the delete icon a
 * DietItemListener that holds this adapter and the row position. The adapter opens its own
 * DietDatabase and RegimeDatabase on the given context. Along with the item list and the callback,
 * these reach the listener through that adapter reference.
 */
package app.regime.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.DietDatabase;
import app.database.RegimeDatabase;
import app.model.RegimeItem;

import com.example.jazireh.R;

import java.util.List;

/** Rows of the regime list tab: name and a delete icon (DietItemListener). */
public class DietAdapter extends RecyclerView.Adapter<DietAdapter.DietViewHolder> {
    public final Context context;
    public final List<RegimeItem> items;
    public final DietDatabase dietDb;
    public final RegimeDatabase regimeDb;
    /**
     * Declared as Object, so any caller object fits. RegimeListFragment passes its hosting
     * activity here.
     */
    public final Object callback;

    public DietAdapter(Context context, List<RegimeItem> items, Object callback) {
        this.context = context;
        this.items = items;
        // Both databases are created once per adapter, not once per row, so every row's listener
        // shares them.
        this.dietDb = new DietDatabase(context);
        this.regimeDb = new RegimeDatabase(context);
        this.callback = callback;
    }

    @Override
    public DietViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DietViewHolder(LayoutInflater.from(context).inflate(R.layout.row_regime_diet, parent, false));
    }

    @Override
    public void onBindViewHolder(DietViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).name);
        // A new listener is made on each bind, so a recycled view always carries the position of
        // the row it currently shows.
        holder.deleteIcon.setOnClickListener(new DietItemListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DietViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView deleteIcon;

        public DietViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_regime_diet_name);
            deleteIcon = itemView.findViewById(R.id.img_regime_diet_delete);
        }
    }
}
