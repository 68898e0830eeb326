/*
 * Shows a searchable list of the foods in the group that matches the current meal type. onAttach
 * must run first, because it stores the context and the host as the pick listener. onCreateView
 * then uses both to load all foods, keep in filteredItems those whose trimmed group equals the
 * mapped keyword, and give that list to a FoodAdapter. SearchTextWatcher later narrows
 * filteredItems into searchResults as the user types, and swaps the adapter each time.
 */
package app.regime.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;

import java.util.ArrayList;
import java.util.List;

public class FoodPickerFragment extends Fragment implements ItemPickListener {

    public EditText searchEdit;
    public RecyclerView recyclerView;
    public Context context;
    public ItemPickListener listener;
    public FoodDataHelper foodData;
    public List<FoodItem> allItems = new ArrayList<>();
    public List<FoodItem> filteredItems = new ArrayList<>(); // Items matching the meal type
    public List<FoodItem> searchResults = new ArrayList<>();
    public String regimeType = "sob"; // Currently selected meal type

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.returnregimefragment_layout, container, false);

        // Find views
        searchEdit = root.findViewById(R.id.edt_fragmentRegim_vade);
        recyclerView = root.findViewById(R.id.rv_fragmentRegim_vade);

        // Setup RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        // Get the currently selected meal type
        regimeType = Regime_getdata.mealType;
        // Cleared because a recreated view in the same fragment instance would otherwise append
        // the same foods to the list a second time.
        filteredItems.clear();

        // Add text change listener for search
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // Load and filter items based on meal type
        foodData = new FoodDataHelper(context);
        allItems = foodData.getFoods();

        // Map the meal type to the item group it shows
        String regimeKeyword = "";
        // Example: "nahar" and "sham" both map to "ghaza". A meal type not listed here leaves the
        // keyword empty, so only foods whose trimmed group is empty are shown.
        if (regimeType.equals("sob")) {
            regimeKeyword = "sob";
        } else if (regimeType.equals("nahar") || regimeType.equals("sham")) {
            regimeKeyword = "ghaza";
        } else if (regimeType.equals("miyanvade1") || regimeType.equals("miyanvade2")) {
            regimeKeyword = "asr";
        }

        // Filter items matching the group
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).mealGroup.trim().equals(regimeKeyword)) {
                filteredItems.add(allItems.get(i));
            }
        }

        // Display filtered items
        FoodAdapter recyclerAdapter = new FoodAdapter(context, filteredItems, regimeType, listener, "regime");
        recyclerView.setAdapter(recyclerAdapter);

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // If the host does not implement ItemPickListener, the failed cast is logged and
            // listener stays null, so the adapters are built with a null listener.
            listener = (ItemPickListener) context;
        } catch (Exception e) {
            Log.i("jdoe", "onAttach: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * The adapters receive the host listener, not this fragment, and this implementation ignores
     * picks.
     */
    @Override
    public void onItemPicked(int position, String label) {
    }
}
