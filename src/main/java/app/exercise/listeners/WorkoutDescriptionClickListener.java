/*
 * Shows a borderless dialog describing one exercise when its row is tapped. It reads the title,
 * description and image name from the adapter's list at the position fixed when the listener was
 * made. The dialog's txt_bastan view closes it.
 */
package app.exercise.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

public class WorkoutDescriptionClickListener implements View.OnClickListener {
    public final int position;
    public final WorkoutAdapter adapter;

    public WorkoutDescriptionClickListener(WorkoutAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //_____________________________________________________________________________main Dialog
        final Dialog dialog = new Dialog(adapter.context);
        // This must come before setContentView, because a window feature can't be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setContentView(R.layout.dialog_workout_description);
        // Wrap-content sizing lets the inflated layout's own dimensions decide the dialog's size
        // instead of the window default.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Both background calls make the window transparent, so only the shapes drawn by the
        // layout itself show around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txtName = dialog.findViewById(R.id.txt_name);
        TextView txtBastan = dialog.findViewById(R.id.txt_bastan);
        TextView txtDescription = dialog.findViewById(R.id.txt_matn_workout);
        ImageView workoutImage = dialog.findViewById(R.id.img_workout_Dialog);

        txtName.setText(adapter.items.get(position).title);
        txtDescription.setText(adapter.items.get(position).description);

        // This uses the same drawable lookup as the row, so the dialog image matches the row image
        // for the same item.
        Glide.with(adapter.context)
                .load(adapter.context.getResources().getIdentifier(adapter.items.get(position).imageName, "drawable", adapter.context.getPackageName()))
                .into(workoutImage);

        // The dialog is captured as final so that this inner listener can dismiss it.
        txtBastan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();

    }
}
