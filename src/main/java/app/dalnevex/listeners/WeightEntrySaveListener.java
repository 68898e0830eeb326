/*
 * Click handler on the NemodarVazniBardari chart screen that stores a weight for the week picked
 * in weekSpinner. It acts only when the input is non-empty and the owner's chartMode equals
 * "جنین"; with any other mode a non-empty input is ignored without a toast. After isValidEntry
 * accepts the trimmed text, the stored weights for the first user and the owner's goalId are
 * reloaded and searched for the selected week. A match is updated in place; otherwise a new row
 * goes into the weightbardari table. After either write, the list and chart are refreshed and a
 * success toast is shown.
 */
package app.dalnevex.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.util.ToastHelper;
import com.example.jazireh.Madaran.NemodarVazniBardari;
import com.example.jazireh.R;

public class WeightEntrySaveListener implements View.OnClickListener {

    public final NemodarVazniBardari owner;

    public WeightEntrySaveListener(NemodarVazniBardari owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!ToastHelper.textEquals(owner.fetusWeightInput, "")) {
            if (owner.chartMode.equals("جنین")) {
                if (NemodarVazniBardari.isValidEntry(owner, "datNdare", owner.fetusWeightInput.getText().toString().trim())) {
                    int selectedPosition = owner.weekSpinner.getSelectedItemPosition();
                    boolean weekFound = false;
                    int id_update = 0;
                    // clear() empties the old list object before the field is pointed at the
                    // freshly fetched list, so any other holder of the old reference sees it
                    // empty.
                    owner.fetusWeights.clear();
                    owner.fetusWeights = owner.weightDb.getWeights(owner.users.get(0).id, owner.goalId);

                    if (owner.fetusWeights.size() > 0) {
                        for (int i = 0; i < owner.fetusWeights.size(); i++) {
                            // time holds the spinner position as text, written by the insert
                            // below. For example, with position 12 selected, a row whose time is
                            // "12" matches. If several rows match, the last one's id is used.
                            // Integer.parseInt throws NumberFormatException on any row whose time
                            // is not an integer.
                            if (Integer.parseInt(owner.fetusWeights.get(i).time) == selectedPosition) {
                                weekFound = true;
                                id_update = owner.fetusWeights.get(i).id;
                            }
                        }
                    }

                    if (weekFound) {
                        owner.weightDb.updateWeight(id_update, owner.fetusWeightInput.getText().toString());
                    } else {
                        int userid = owner.users.get(0).id;
                        int hadafid = owner.goalId;
                        String type = "وزن جنین";
                        String value = owner.fetusWeightInput.getText().toString();
                        // The position is stored as text, so 12 becomes "12", the form the
                        // parseInt lookup above compares against.
                        String positionText = selectedPosition + "";
                        String dayStamp = ToastHelper.formatNow("date");
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("user_idbardari", userid);
                        contentValues.put("hadaf_idbardari", hadafid);
                        contentValues.put("typebardari", type);
                        contentValues.put("valuebardari1", value);
                        // Only valuebardari1 carries the weight; the other two value columns are
                        // stored empty.
                        contentValues.put("valuebardari2", "");
                        contentValues.put("valuebardari3", "");
                        contentValues.put("timebardari", positionText);
                        contentValues.put("daybardari", dayStamp);
                        owner.weightDb.getWritableDatabase().insert("weightbardari", null, contentValues);
                    }

                    // Refreshes the weights, chart and list after either write, then clears the
                    // input so the next entry starts empty.
                    owner.showWeights(1);
                    owner.drawChart(0);
                    owner.refreshList();
                    owner.fetusWeightInput.setText("");
                    View layout = ((LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.toast_custom, null);
                    Toast toast = new Toast(owner);
                    toast.setView(layout);
                    ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToast),
                            "با موفقیت ثبت شد", toast, Toast.LENGTH_SHORT);
                } else {
                    // Validation failed, so nothing is read or written.
                    View layout = ((LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.toast_custom_deny, null);
                    Toast toast = new Toast(owner);
                    toast.setView(layout);
                    ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny),
                            "لطفا مقادیر صحیح وارد نمایید", toast, Toast.LENGTH_SHORT);
                }
            }
        } else {
            // Empty input is rejected before chartMode is checked.
            View layout = ((LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(owner);
            toast.setView(layout);
            ToastHelper.showToast(toast.getView().findViewById(R.id.txt_customToastDeny),
                    "هیچ مقداری وارد نکرده اید", toast, Toast.LENGTH_SHORT);
        }
    }
}
