/*
 * Click handler on the NemodarVazniBardari screen that saves the number typed into
 * startWeightInput as start_value of the active "بارداری" goal's row in hadaf_weight_calorie, then
 * calls drawChart(1). The text must pass isValidEntry and its float value must lie strictly
 * between 20 and 200. Otherwise one of two denial toasts is shown and nothing is written.
 */
package app.dalnevex.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.util.ToastHelper;
import com.example.jazireh.Madaran.NemodarVazniBardari;
import com.example.jazireh.R;

public class WeightGoalSaveListener implements View.OnClickListener {

    public final NemodarVazniBardari owner;

    public WeightGoalSaveListener(NemodarVazniBardari owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String startWeightText = owner.startWeightInput.getText().toString().trim();

        if (NemodarVazniBardari.isValidEntry(owner, "datDare", startWeightText)) {
            // Both bounds are exclusive: 20 and 200 are refused, while 20.5 and 199.9 pass.
            // getFloat reads the field again on each call here and once more below.
            if (ToastHelper.getFloat(owner.startWeightInput) > 20 && ToastHelper.getFloat(owner.startWeightInput) < 200) {
                int id_dalnevex = 0;
                // The last active goal of kind "بارداری" supplies the id. If none is active,
                // id_dalnevex stays 0 and the update matches the row with id 0.
                for (int i = 0; i < owner.goals.size(); i++) {
                    if (owner.goals.get(i).status == 1 && owner.goals.get(i).kind.equals("بارداری"))
                        id_dalnevex = owner.goals.get(i).id;
                }
                float startValue = ToastHelper.getFloat(owner.startWeightInput);
                SQLiteDatabase db = owner.goalDb.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("start_value", startValue);
                // Only start_value changes; the id is passed as a selection argument, not
                // concatenated into the clause.
                db.update("hadaf_weight_calorie", values, "id =? ", new String[]{String.valueOf(id_dalnevex)});
                owner.drawChart(1);
            } else {
                // The text passed isValidEntry but its value was at or outside the 20 to 200
                // bounds.
                View layout = ((LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.toast_custom_deny, null);
                Toast toast = new Toast(owner);
                toast.setView(layout);
                ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny),
                        "ثبت این مقدار امکان پذیر نیست", toast, Toast.LENGTH_SHORT);
            }
        } else {
            // Input rejected by isValidEntry; the range check is never reached.
            View layout = ((LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(owner);
            toast.setView(layout);
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny),
                    "لطفا مقادیر درست وارد کنید", toast, Toast.LENGTH_SHORT);
        }
    }
}
