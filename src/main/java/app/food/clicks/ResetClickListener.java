package app.food.clicks;

import android.view.View;

import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;

public class ResetClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Applies pending foods, then zeroes both pending counters, as ConfirmClickListener does,
        // and closes the prompt.
        this.activity.applyPendingFoods();
        MainActivity.pendingUpdate = 0;
        this.activity.pendingCount = 0;
        this.activity.refreshPendingState();
        this.activity.updateDialog.dismiss();
    }

    public final Food activity;

    public ResetClickListener(Food activity) {
        this.activity = activity;
    }
}
