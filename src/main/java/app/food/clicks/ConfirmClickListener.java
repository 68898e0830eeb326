/*
 * Handles the update option on the Food screen by highlighting it, then branching on connectivity
 * and the activity's pendingCount. With nothing pending, the shared update dialog opens in mode 1
 * and offers only a close action. With foods pending, it opens in mode 0 and asks whether to add
 * them. Confirming merges the pending foods, reports the list sizes, clears the caches and search
 * text, and zeroes the pending state both in the activity and in MainActivity. Offline, only a
 * toast asking the user to check the connection is shown.
 */
package app.food.clicks;

import android.view.View;
import android.widget.Toast;

import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;

public class ConfirmClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Food.highlightOption(this.activity, this.activity.updateOption);
        if (this.activity.isOnline()) {
            // A negative pendingCount matches neither branch, so no dialog opens.
            if (this.activity.pendingCount == 0) {
                this.activity.setUpdateMode(1);
                this.activity.updateDialog.show();

                // Listeners are attached again on every click; setOnClickListener keeps only the
                // latest, so earlier ones are replaced.
                this.activity.updateCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.updateDialog.dismiss();
                    }
                });
            } else if (this.activity.pendingCount > 0) {
                this.activity.setUpdateMode(0);
                this.activity.updateDialog.show();
                // The pending-count text is placed in front of a fixed message asking whether to
                // add the newly added foods.
                this.activity.updateMessageText.setText(this.activity.getPendingCountText() + "غذای جدید اضافه شده است، آیا تمایل دارید به غذاهای خود اضافه کنید");
                this.activity.updateConfirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.applyPendingFoods();
                        activity.updateDialog.dismiss();
                        // The sizes are read after applyPendingFoods has run.
                        Food.reportUpdate(activity, activity.currentFoods.size(), activity.newFoods.size(), "ok");
                        activity.cachedItems.clear();
                        activity.cachedValues.clear();
                        // If searchField carries SearchTextWatcher, emptying it reruns the search
                        // with an empty query.
                        activity.searchField.setText("");
                        activity.updateDialog.dismiss();
                        // Both the static MainActivity flag and the activity's own count are
                        // zeroed before refreshPendingState, so the next click takes the
                        // nothing-pending branch.
                        MainActivity.pendingUpdate = 0;
                        activity.pendingCount = 0;
                        activity.refreshPendingState();
                    }
                });

                this.activity.updateCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.updateDialog.dismiss();
                    }
                });


            }
        } else {
            Toast.makeText(this.activity, "لطفا اتصال به اینترنت را چک کنید", Toast.LENGTH_SHORT).show();
        }
    }

    public final Food activity;

    public ConfirmClickListener(Food activity) {
        this.activity = activity;
    }
}
