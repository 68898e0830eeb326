/*
 * Runs a live food search for the Food screen on every text change. The trimmed text is searched
 * in the food database, along with variants where a leading alef becomes alef madda and where
 * spaces are removed. All hits are pooled in the activity's searchResults and reordered so that
 * names starting with any variant come first. The result is shown through a new FoodSearchAdapter
 * that is also given the query and its alef variant. The activity's matchedResults and
 * otherResults lists serve as scratch space and are left empty afterwards.
 */
package app.food.clicks;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.jazireh.Food.Food;

import app.regime.model.CatalogueFood;

import java.util.List;

public class SearchTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is read from searchField rather than from s, so this watcher fits only that
        // field.
        String query = this.activity.searchField.getText().toString().trim();
        String alifQuery;
        String noSpaceQuery;
        String noSpaceAlifQuery;
        // An empty query skips the database, so searchResults keeps its earlier contents; since
        // every name starts with the empty string, the loop keeps them in their current order.
        if (query.equals("")) {
            alifQuery = "";
            noSpaceAlifQuery = "";
            noSpaceQuery = "";
        } else {
            // Later variants are added into the list returned here, so searchFoods must return a
            // mutable list.
            this.activity.searchResults = this.activity.foodDb.searchFoods(query.trim());
            // a leading alef is also searched as alef madda
            if (query.contains("ا") && query.startsWith("ا")) {
                // The query starts with alef, so replaceFirst swaps exactly that leading letter.
                alifQuery = query.replaceFirst("ا", "آ");
                this.activity.searchResults.addAll(this.activity.foodDb.searchFoods(alifQuery));
            } else {
                alifQuery = "";
            }
            // Swapping one letter adds no space, so this is effectively a test on query; for
            // example, "a b" gives noSpaceQuery "ab".
            if (query.contains(" ") | alifQuery.contains(" ")) {
                noSpaceQuery = query.replace(" ", "");
                this.activity.searchResults.addAll(this.activity.foodDb.searchFoods(noSpaceQuery));
                if (!alifQuery.equals("")) {
                    noSpaceAlifQuery = alifQuery.replace(" ", "");
                    this.activity.searchResults.addAll(this.activity.foodDb.searchFoods(noSpaceAlifQuery));
                } else {
                    noSpaceAlifQuery = "";
                }
            } else {
                noSpaceAlifQuery = "";
                noSpaceQuery = "";
            }
        }

        // results starting with one of the query forms come first
        this.activity.matchedResults.clear();
        this.activity.otherResults.clear();
        // This is a stable split: hits keep their database order within each group.
        for (int i = 0; i < this.activity.searchResults.size(); i++) {
            List<CatalogueFood> target;
            // Empty variants are skipped because startsWith("") is always true and would put every
            // hit in the first group.
            if (this.activity.searchResults.get(i).name.trim().startsWith(query)
                    || !alifQuery.equals("") && this.activity.searchResults.get(i).name.trim().startsWith(alifQuery)
                    || !noSpaceQuery.equals("") && this.activity.searchResults.get(i).name.trim().startsWith(noSpaceQuery)
                    || !noSpaceAlifQuery.equals("") && this.activity.searchResults.get(i).name.trim().startsWith(noSpaceAlifQuery)) {
                target = this.activity.matchedResults;
            } else {
                target = this.activity.otherResults;
            }
            target.add(this.activity.searchResults.get(i));
        }
        // The matched hits are followed by the rest, the result is copied back into searchResults,
        // and both scratch lists are emptied for the next keystroke.
        this.activity.matchedResults.addAll(this.activity.otherResults);
        this.activity.otherResults.clear();
        this.activity.searchResults.clear();
        this.activity.searchResults.addAll(this.activity.matchedResults);
        this.activity.matchedResults.clear();
        // A new adapter is built on every change, replacing the list's previous one.
        FoodSearchAdapter adapter = new FoodSearchAdapter(this.activity, this.activity.searchResults, this.activity);
        this.activity.foodList.setAdapter(adapter);
        // Empty variants are not passed on, so the adapter keeps its own default values for them.
        if (!query.equals("")) {
            adapter.query = query;
        }
        if (!alifQuery.equals("")) {
            adapter.alifQuery = alifQuery;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public final Food activity;

    public SearchTextWatcher(Food activity) {
        this.activity = activity;
    }
}
