/*
 * Builds and shows a bottom-sheet form for entering a new food's nutrition values each time the
 * bound view is clicked. A fresh dialog is created on the shared Food activity, and every input,
 * the category spinner and the submit button are stored in that activity's fields. Submission is
 * then handed to AddFoodSubmitListener, which receives the same activity and so can reach those
 * fields. Because the fields are reassigned on every click, they point at the views of the most
 * recently opened sheet.
 */
package app.food.clicks;

import android.view.View;
import android.widget.ArrayAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.example.jazireh.Food.Food;
import com.example.jazireh.R;

import java.util.ArrayList;

public class AddFoodSheetListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // A new dialog is created on each click rather than reused, so views bound by an earlier
        // click belong to an older sheet once this runs.
        this.activity.addFoodSheet = new BottomSheetDialog(this.activity);
        this.activity.addFoodSheet.setContentView(R.layout.fragment_bottom_sheet_add_food);

        // The layout is inflated here so the code keeps its root view; that root's parent
        // container is recolored further down.
        View sheetView = this.activity.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_add_food, null);
        this.activity.addFoodSheet.setContentView(sheetView);


        // Dialog.findViewById searches the content that was just set, so these lookups only work
        // after setContentView has run.
        this.activity.addFoodCalories = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_calery);
        this.activity.addFoodName = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_name);
        this.activity.addFoodChangeRate = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_changerate1);
        this.activity.addFoodSalt = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_salt);
        this.activity.addFoodSugar = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_suger);
        this.activity.addFoodCategory = this.activity.addFoodSheet.findViewById(R.id.sp_fragment_addfood_category);
        this.activity.addFoodLocalUnit = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_local_unit1);
        this.activity.addFoodSubmit = this.activity.addFoodSheet.findViewById(R.id.btn_fragment_bottom_addfood_sabt);
        this.activity.addFoodFiber = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_fibr);
        this.activity.addFoodPureCarb = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_pure_carb);
        this.activity.addFoodFat = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_fat);
        this.activity.addFoodProtein = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_protein);
        this.activity.addFoodSaturatedFat = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_charbi_eshba);
        this.activity.addFoodUnsaturatedFat = this.activity.addFoodSheet.findViewById(R.id.edt_fragment_addfood_charbi_gheyr_eshba);
        // The order of entries fixes each category's spinner position, with the first entry at 0,
        // so reordering changes the position any reader of this spinner gets.
        ArrayList<String> categories = new ArrayList<>();

        categories.add("میوه");
        categories.add("سبزیجات");
        categories.add("گوشت");
        categories.add("لبنیات");
        categories.add("نان و غلات");
        categories.add("حبوبات");
        categories.add("شیرینی");
        categories.add("اجیل");
        categories.add("روغن");
        categories.add(" نوشیدنی");
        categories.add("فست فود");
        categories.add("غذا");
        categories.add("تنقلات");
        categories.add("ادویه");
        categories.add("سس");
        categories.add("ترشیجات");
        categories.add("سوپ");
        categories.add("سالاد");
        categories.add("غذا کودک");
        categories.add("غذا چینی");
        categories.add("متفرقه");


        // The closed spinner uses the platform item layout, while the open dropdown rows use the
        // app's own spinner_food_meal layout.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item, categories);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_food_meal);
        this.activity.addFoodCategory.setAdapter(arrayAdapter);

        // The submit listener is attached only after every field above is bound, so its click sees
        // the views of this sheet.
        this.activity.addFoodSubmit.setOnClickListener(new AddFoodSubmitListener(this.activity));
        // After setContentView the sheet's root sits inside the dialog's container; making that
        // parent transparent lets the layout's own background show through.
        View sheetParent = (View) sheetView.getParent();
        sheetParent.setBackgroundColor(this.activity.getResources().getColor(android.R.color.transparent));
        this.activity.addFoodSheet.show();

    }

    /**
     * The Food screen whose view fields this listener writes and whose dialog it shows.
     */
    public final Food activity;

    public AddFoodSheetListener(Food activity) {
        this.activity = activity;
    }
}
