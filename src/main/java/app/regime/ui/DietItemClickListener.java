/*
 * Handles a tap on the adapter row fixed at construction. A row of type "diet" looks up diet
 * entries by its id, passes the first entry's foodId to the callback and then updates that entry.
 * Any other row passes its own id parsed as an int. Every tap ends with a reload on the adapter's
 * context, which must be a Regime_getdata for the cast to succeed.
 */
package app.regime.ui;

import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;

import app.regime.model.DietEntry;

import java.util.List;

public class DietItemClickListener implements View.OnClickListener {
    public final RegimeAdapter adapter;
    public final int position;

    public DietItemClickListener(RegimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String id = adapter.items.get(position).id;

        if (adapter.items.get(position).type.equals("diet")) {
            List<DietEntry> dietList = adapter.dietDb.findDiets(id);
            // With no entry for the id there is no callback and no update, but the reload below
            // still runs.
            if (dietList.size() > 0) {
                int foodId = dietList.get(0).foodId;
                adapter.callback.onItemSelected(foodId);
                adapter.dietDb.updateDiet(dietList.get(0).id);
            }
        } else {
            adapter.callback.onItemSelected(Integer.parseInt(adapter.items.get(position).id));
        }

        ((Regime_getdata) adapter.context).reload(true, "sham", "regime");
    }
}
