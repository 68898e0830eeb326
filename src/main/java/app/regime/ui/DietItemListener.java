/*
 * Deletes the row at a fixed adapter position when clicked, then asks the regime screen to reload
 * with the "sob" and "regime" keys.
 */
package app.regime.ui;

import android.view.View;

import app.regime.model.DietEntry;

import com.example.jazireh.Regime.Regime_getdata;

import java.util.List;

public class DietItemListener implements View.OnClickListener {
    public final DietAdapter adapter;
    public final int position;

    public DietItemListener(DietAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String entityId = adapter.items.get(position).id;

        // Check if item is a diet
        boolean isDiet = adapter.items.get(position).source.equals("diet");

        // A diet row is deleted through its first matching diet entry: that entry's regimeId
        // removes the regime row, then the diet entry itself is removed. If there is no match,
        // nothing is deleted, but the reload still runs.
        if (isDiet) {
            List<DietEntry> dietEntries = adapter.dietDb.findDiets(entityId);

            if (dietEntries.size() > 0) {
                int entryId = dietEntries.get(0).regimeId;
                adapter.regimeDb.remove(entryId);
                adapter.dietDb.remove(dietEntries.get(0).id);
            }
        } else {
            // Other rows hold the regime row id directly, so a non-numeric id makes parseInt throw
            // before the reload.
            adapter.regimeDb.remove(Integer.parseInt(adapter.items.get(position).id));
        }

        ((Regime_getdata) adapter.callback).reload(true, "sob", "regime");
    }
}
