package app.regime.ui;

import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;

import app.regime.model.DietEntry;

import java.util.List;

/**
 * Deletes the row at a fixed position and reloads the list. The position is captured when the
 * listener is created.
 */
public class RegimeItemClickListener implements View.OnClickListener {
    public final RegimeAdapter adapter;
    public final int position;

    public RegimeItemClickListener(RegimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String id = adapter.items.get(position).id;

        // For a diet row, the row is removed by regimeId before the diet entry itself. If no entry
        // matches, nothing is removed, but the list is still refreshed.
        if (adapter.items.get(position).type.equals("diet")) {
            List<DietEntry> dietList = adapter.dietDb.findDiets(id);
            if (dietList.size() > 0) {
                int regimeId = dietList.get(0).regimeId;
                adapter.regimeDb.remove(regimeId);
                adapter.dietDb.remove(dietList.get(0).id);
            }
        } else {
            // Non-diet ids must be integer strings, or parseInt throws.
            adapter.regimeDb.remove(Integer.parseInt(adapter.items.get(position).id));
        }

        ((Regime_getdata) adapter.context).reload(true, "miyanvade1", "regime");
    }
}
