/*
 * Validates the eight nutrient fields of the food nutrient dialog and, when all pass, shows them
 * on the Food screen and closes the dialog. The fields are checked one after another in a fixed
 * order: fiber, protein, net carb, fat, sugar, salt, saturated fat, unsaturated fat. Each check
 * calls Food.isValidInput with "datDare" and also requires non-empty text; the first field that
 * fails stops the chain and shows a deny toast naming that field. Values are parsed with
 * Double.parseDouble and stored on the Food activity as soon as their own field passes.
 */
package app.food.clicks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.Food.Food;
import com.example.jazireh.R;

public class FoodValidateListener implements View.OnClickListener {

    public final Food food;
    public FoodValidateListener(Food food) {
        this.food = food;
    }

    @Override
    public void onClick(View v) {
        Toast toast;
        TextView textView;
        // isValidInput runs first and the length check second; both must hold, so an empty field
        // fails even if isValidInput accepts it.
        if (Food.isValidInput(food, "datDare", food.fiberInput.getText().toString()) && food.fiberInput.getText().toString().length() > 0) {

            // Fiber is stored here, before later fields are checked, so a failure further down
            // leaves this new value on food while the displayed text stays unchanged.
            food.fiber = Double.parseDouble(food.fiberInput.getText().toString());
            // Protein is the second field; it is read only after fiber has passed.
            if (Food.isValidInput(food, "datDare", food.proteinInput.getText().toString()) && food.proteinInput.getText().toString().length() > 0) {
                food.protein = Double.parseDouble(food.proteinInput.getText().toString());
                // Net carb is third in the chain.
                if (Food.isValidInput(food, "datDare", food.carbInput.getText().toString()) && food.carbInput.getText().toString().length() > 0) {
                    food.carb = Double.parseDouble(food.carbInput.getText().toString());
                    // Fat is fourth in the chain.
                    if (Food.isValidInput(food, "datDare", food.fatInput.getText().toString()) && food.fatInput.getText().toString().length() > 0) {
                        food.fat = Double.parseDouble(food.fatInput.getText().toString());
                        // Sugar is fifth in the chain.
                        if (Food.isValidInput(food, "datDare", food.sugarInput.getText().toString()) && food.sugarInput.getText().toString().length() > 0) {
                            food.sugar = Double.parseDouble(food.sugarInput.getText().toString());
                            // Salt is sixth in the chain.
                            if (Food.isValidInput(food, "datDare", food.saltInput.getText().toString()) && food.saltInput.getText().toString().length() > 0) {
                                food.salt = Double.parseDouble(food.saltInput.getText().toString());
                                // Saturated fat is seventh in the chain.
                                if (Food.isValidInput(food, "datDare", food.saturatedFatInput.getText().toString()) && food.saturatedFatInput.getText().toString().length() > 0) {
                                    food.saturatedFat = Double.parseDouble(food.saturatedFatInput.getText().toString());
                                    // Unsaturated fat is the last field; passing it is the only
                                    // way to reach the display update.
                                    if (Food.isValidInput(food, "datDare", food.unsaturatedFatInput.getText().toString()) && food.unsaturatedFatInput.getText().toString().length() > 0) {
                                        food.unsaturatedFat = Double.parseDouble(food.unsaturatedFatInput.getText().toString());

                                        // The labels are written only once every field has passed,
                                        // so the screen never shows a partial set.
                                        food.fiberText .setText(food.fiber +"gr");
                                        food.fatText .setText(food.fat +"gr");
                                        food.carbText .setText(food.carb +"gr");
                                        food.proteinText .setText(food.protein +"gr");
                                        food.saturatedFatText .setText(food.saturatedFat +"gr");
                                        food.unsaturatedFatText .setText(food.unsaturatedFat +"gr");
                                        food.sugarText .setText(food.sugar +"gr");
                                        // Salt is the only value labelled in milligrams; the other
                                        // seven use grams, so 0.5 entered for fiber is shown as
                                        // "0.5gr".
                                        food.saltText .setText(food.salt +"mg");
                                        // The dialog closes only on full success; each failure
                                        // branch below keeps it open so the user can correct the
                                        // named field.
                                        food.nutrientDialog .dismiss();
                                    }else {
                                        // Unsaturated fat failed; the other seven values were
                                        // already stored on food.
                                        LayoutInflater inflater = (LayoutInflater) food.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                        View layout = inflater.inflate(R.layout.toast_custom_deny, null);

                                        toast = new Toast(food);
                                        toast.setView(layout);

                                        textView = toast.getView().findViewById(R.id.txt_customToastDeny);
                                        textView.setText("لطفا مقدار چربی غیر اشباع را درست وارد کنید");
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.show();

                                    }
                                }else {
                                    // Saturated fat failed; fiber, protein, carb, fat, sugar and
                                    // salt were already stored.
                                    LayoutInflater inflater = (LayoutInflater) food.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                    View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                                    toast = new Toast(food);
                                    toast.setView(layout);
                                    textView = toast.getView().findViewById(R.id.txt_customToastDeny);
                                    textView.setText("لطفا مقدار چربی اشباع را درست وارد کنید");
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.show();


                                }
                            }else {
                                // Salt failed; the first five values were already stored.
                                LayoutInflater inflater = (LayoutInflater) food.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                                toast = new Toast(food);
                                toast.setView(layout);
                                textView = toast.getView().findViewById(R.id.txt_customToastDeny);
                                textView.setText("لطفا مقدار نمک را درست وارد کنید");
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.show();


                            }
                        }else {
                            // Sugar failed; fiber, protein, carb and fat were already stored.
                            LayoutInflater inflater = (LayoutInflater) food.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                            toast = new Toast(food);
                            toast.setView(layout);
                            textView = toast.getView().findViewById(R.id.txt_customToastDeny);
                            textView.setText("لطفا مقدار شکر را درست وارد کنید");
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.show();


                        }
                    }else {
                        // Fat failed; fiber, protein and carb were already stored.
                        LayoutInflater inflater = (LayoutInflater) food.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                        toast = new Toast(food);
                        toast.setView(layout);
                        textView = toast.getView().findViewById(R.id.txt_customToastDeny);
                        textView.setText("لطفا مقدار چربی را درست وارد کنید");
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.show();


                    }
                }else {
                    // Net carb failed; fiber and protein were already stored.
                    LayoutInflater inflater = (LayoutInflater) food.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                    toast = new Toast(food);
                    toast.setView(layout);
                    textView = toast.getView().findViewById(R.id.txt_customToastDeny);
                    textView.setText("لطفا مقدار کرب خالص را درست وارد کنید");
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();


                }
            }else {
                // Protein failed; only fiber was already stored.
                LayoutInflater inflater = (LayoutInflater) food.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View layout = inflater.inflate(R.layout.toast_custom_deny, null);
                toast = new Toast(food);
                toast.setView(layout);
                textView = toast.getView().findViewById(R.id.txt_customToastDeny);
                textView.setText("لطفا مقدار پروتین را درست وارد کنید");
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();


            }
        }else {
            // Fiber, the first field, failed, so no values on food were changed.
            LayoutInflater inflater = (LayoutInflater) food.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            toast = new Toast(food);
            toast.setView(layout);
            textView = toast.getView().findViewById(R.id.txt_customToastDeny);
            textView.setText("لطفا مقدار فیبر را درست وارد کنید");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();


        }
    }
}
