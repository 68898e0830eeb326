/*
 * Opens editing for the row at a fixed adapter position. It passes the row id parsed to an int,
 * whether the unit string is "0", and the food name to the regime screen's editItem. The adapter's
 * callback must be that screen, or the cast throws.
 */
package app.regime.ui;

import android.view.View;

import com.example.jazireh.Regime.Regime_getdata;

public class ItemActionListener implements View.OnClickListener {
    public final RegimeAdapter adapter;
    public final int position;

    public ItemActionListener(RegimeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String foodUnit = adapter.items.get(position).unit;
        String foodName = adapter.items.get(position).name;
        boolean isDefaultUnit = foodUnit.equals("0");
        ((Regime_getdata) adapter.callback).editItem(Integer.parseInt(adapter.items.get(position).id), isDefaultUnit, foodName);
    }
}
