/*
 * Filters the picker fragment's meal-type list as the user types. Each change clears searchResults
 * and refills it with the filteredItems whose name contains the trimmed text, then replaces the
 * RecyclerView's adapter. Empty text restores the full filteredItems list.
 */
package app.regime.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {
    public final FoodPickerFragment fragment;

    public SearchTextWatcher(FoodPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        fragment.searchResults.clear();
        FoodAdapter adapter;

        // Length is tested on the untrimmed text. A lone space trims to empty, and every name
        // contains the empty string, so all items match.
        if (charSequence.toString().length() > 0) {
            for (int index = 0; index < fragment.filteredItems.size(); index++) {
                // Matching is a case-sensitive substring test on the name.
                if (fragment.filteredItems.get(index).name.contains(charSequence.toString().trim())) {
                    fragment.searchResults.add(fragment.filteredItems.get(index));
                }
            }
            adapter = new FoodAdapter(fragment.context, fragment.searchResults, fragment.regimeType, fragment.listener, "regime");
        } else {
            adapter = new FoodAdapter(fragment.context, fragment.filteredItems, fragment.regimeType, fragment.listener, "regime");
        }
        fragment.recyclerView.setAdapter(adapter);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
