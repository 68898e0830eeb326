/*
 * Binds regime rows into the recy_regime item layout of a RecyclerView. Each bind sets the name,
 * unit text, grams and calories, and shows or hides the units layout, edit icon and units icon
 * based on the row's category and grams value. It then attaches three click listeners that hold
 * the adapter and position, so they can read items and the databases opened in the constructor.
 * The constructor opens the food, regime and diet databases and loads the meal entries once for
 * each adapter.
 */
package app.regime.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.DietDatabase;
import app.database.FoodDatabase;
import app.database.RegimeDatabase;
import app.model.MealEntry;
import app.model.RegimeItem;

import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

public class RegimeAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<RegimeItem> items;
    /**
     * ItemActionListener casts this to the regime screen, so editing works only when that screen
     * is passed here.
     */
    public RegimeCallback callback;
    public FoodDataHelper helper;
    public FoodDatabase foodDb;
    public RegimeDatabase regimeDb;
    public DietDatabase dietDb;
    public SaveClickCallback saveCallback;
    public List<MealEntry> entries = new ArrayList<>();
    public int mode = 0;
    public float ratio = 0;

    public RegimeAdapter(Context context, List<RegimeItem> items, SaveClickCallback saveCallback, RegimeCallback callback,
                         int mode, float ratio) {
        this.context = context;
        this.items = items;
        this.helper = new FoodDataHelper(context);
        this.foodDb = new FoodDatabase(context);
        this.regimeDb = new RegimeDatabase(context);
        this.dietDb = new DietDatabase(context);
        this.callback = callback;
        this.saveCallback = saveCallback;
        this.entries = helper.getMealEntries();
        this.mode = mode;
        this.ratio = ratio;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_regime, parent, false);
        return new RegimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Cast the holder to our custom ViewHolder type
        RegimeViewHolder regimeHolder = (RegimeViewHolder) holder;

        // Bind data to views
        regimeHolder.nameText.setText(items.get(position).name);

        // Show units (vaheds)
        if (items.get(position).unit.equals("0")) {
            // foodId is parsed only for rows whose unit is "0". A non-numeric foodId throws here.
            int foodId = Integer.parseInt(items.get(position).foodId);
            String unitInfo = "بدون واحد"; // Default message

            // Rows whose source is "user" show the second label. All other unit "0" rows keep the
            // default label.
            if (items.get(position).source.equals("user")) {
                unitInfo = "خارج از رژیم";
            } else {
                // Searches a fixed id list; the result is not used
                int[] specialFoodIds = {244, 997, 1357, 1358, 2128, 2129, 107};
                for (int index = 0; index < 7 && specialFoodIds[index] != foodId; index++) {
                }
            }

            regimeHolder.unitText.setText(unitInfo);
        } else {
            regimeHolder.unitText.setText(items.get(position).unit);
        }

        // Hide units and edit buttons for free items
        String foodClass = items.get(position).category == null ? "" : items.get(position).category;
        // Rows in the "azad" category get empty grams text and hide the units icon and the edit
        // icon.
        if (foodClass.equals("azad")) {
            regimeHolder.gramText.setText("");
            regimeHolder.unitsIcon.setVisibility(View.GONE);
            regimeHolder.editIcon.setVisibility(View.GONE);
        } else {
            // The grams string is shown as-is, followed by a fixed suffix. Example: "150" is shown
            // as 150 and then the suffix.
            regimeHolder.gramText.setText(items.get(position).grams + " گرم ");
            // Rows whose grams value is "0" show the units icon only; other rows show the units
            // and the edit icon again, as a recycled view may have hidden them.
            if (items.get(position).grams.equals("0")) {
                regimeHolder.unitsLayout.setVisibility(View.GONE);
                regimeHolder.editIcon.setVisibility(View.GONE);
                regimeHolder.unitsIcon.setVisibility(View.VISIBLE);
            } else {
                regimeHolder.unitsLayout.setVisibility(View.VISIBLE);
                regimeHolder.editIcon.setVisibility(View.VISIBLE);
                regimeHolder.unitsIcon.setVisibility(View.GONE);
            }
        }

        // Show calories
        regimeHolder.calorieText.setText((int) items.get(position).calories + " کالری ");

        // Click listener for item selection
        regimeHolder.mainLayout.setOnClickListener(new DietItemClickListener(this, position));

        // Delete button
        regimeHolder.deleteIcon.setOnClickListener(new RegimeItemClickListener(this, position));

        // Edit button
        regimeHolder.editIcon.setOnClickListener(new ItemActionListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder class for regime items.
     * Holds references to the views in the item layout.
     */
    public class RegimeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView gramText;
        public TextView unitText;
        public TextView calorieText;
        public ImageView unitsIcon;
        public LinearLayout unitsLayout;
        public LinearLayout mainLayout;
        public ImageView deleteIcon;
        public ImageView editIcon;

        /**
         * Each child view is looked up once per holder, and every later bind reuses these
         * references.
         */
        public RegimeViewHolder(View itemView) {
            super(itemView);

            // Initialize views
            nameText = itemView.findViewById(R.id.txt_recy_regime_name);
            gramText = itemView.findViewById(R.id.txt_recy_regime_gram);
            unitText = itemView.findViewById(R.id.txt_recy_regime_vahed);
            calorieText = itemView.findViewById(R.id.txt_recy_regime_calorie);
            unitsIcon = itemView.findViewById(R.id.img_tvTrgim_vaheds);
            unitsLayout = itemView.findViewById(R.id.ln_rvRegim_vaheds);
            mainLayout = itemView.findViewById(R.id.ln_rv_regime_main);
            deleteIcon = itemView.findViewById(R.id.img_tvTrgim_delete);
            editIcon = itemView.findViewById(R.id.img_tvTrgim_edite);
        }
    }

    /**
     * Static accessor that returns the adapter's stored context.
     */
    public static Context getAdapterContext(RegimeAdapter adapter) {
        return adapter.context;
    }

    /**
     * Finds number in a table covering 0 to 90 by a linear scan and returns the string at the same
     * index of the second table. The adapter argument is not read. Any number outside 0 to 90,
     * such as 91 or -1, returns an empty string.
     */
    public static String toPersianNumber(RegimeAdapter adapter, int number) {
        int[] englishNumbers = {
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
                10, 11, 12, 13, 14, 15, 16, 17, 18, 19,
                20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
                30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
                40, 41, 42, 43, 44, 45, 46, 47, 48, 49,
                50, 51, 52, 53, 54, 55, 56, 57, 58, 59,
                60, 61, 62, 63, 64, 65, 66, 67, 68, 69,
                70, 71, 72, 73, 74, 75, 76, 77, 78, 79,
                80, 81, 82, 83, 84, 85, 86, 87, 88, 89,
                90
        };
        String[] persianNumbers = {
                "۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹",
                "۱۰", "۱۱", "۱۲", "۱۳", "۱۴", "۱۵", "۱۶", "۱۷", "۱۸", "۱۹",
                "۲۰", "۲۱", "۲۲", "۲۳", "۲۴", "۲۵", "۲۶", "۲۷", "۲۸", "۲۹",
                "۳۰", "۳۱", "۳۲", "۳۳", "۳۴", "۳۵", "۳۶", "۳۷", "۳۸", "۳۹",
                "۴۰", "۴۱", "۴۲", "۴۳", "۴۴", "۴۵", "۴۶", "۴۷", "۴۸", "۴۹",
                "۵۰", "۵۱", "۵۲", "۵۳", "۵۴", "۵۵", "۵۶", "۵۷", "۵۸", "۵۹",
                "۶۰", "۶۱", "۶۲", "۶۳", "۶۴", "۶۵", "۶۶", "۶۷", "۶۸", "۶۹",
                "۷۰", "۷۱", "۷۲", "۷۳", "۷۴", "۷۵", "۷۶", "۷۷", "۷۸", "۷۹",
                "۸۰", "۸۱", "۸۲", "۸۳", "۸۴", "۸۵", "۸۶", "۸۷", "۸۸", "۸۹",
                "۹۰"
        };

        // Example: 42 matches at index 42, so the 43rd string of persianNumbers is returned.
        for (int i = 0; i < englishNumbers.length; i++) {
            if (englishNumbers[i] == number) {
                return persianNumbers[i];
            }
        }
        return "";
    }
}
