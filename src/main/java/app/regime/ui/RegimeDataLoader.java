/*
 * Reloads foods, units and charts from fragment.foodDatabase into the fragment's fields, then
 * posts to fragment.handler to install a new food-name adapter on the search view. The chart loop
 * keeps the id of the last chart whose active flag is 1. If no chart is active, chartId is left
 * unchanged.
 */
package app.regime.ui;

import android.widget.ArrayAdapter;

public class RegimeDataLoader implements Runnable {
    public final RegimeFragment fragment;

    public RegimeDataLoader(RegimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // پاک کردن داده‌های قبلی
        fragment.foods.clear();
        fragment.measures.clear();
        fragment.servings.clear();

        // بارگذاری داده‌های جدید
        fragment.foods = fragment.foodDatabase.getFoods();
        fragment.measures = fragment.foodDatabase.getAllUnits();
        fragment.servings = fragment.foodDatabase.getAllUnits();

        // ایجاد لیست نام‌ها
        fragment.foodNames.clear();
        // foodNames is cleared and refilled in place rather than replaced, so the adapter built in
        // the posted task wraps this same list.
        for (int i = 0; i < fragment.foods.size(); i++) {
            fragment.foodNames.add(fragment.foods.get(i).name);
        }

        // به‌روزرسانی UI روی Handler
        fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(fragment.context, android.R.layout.simple_list_item_1, fragment.foodNames);
                fragment.foodSearch.setAdapter(adapter);
                fragment.handler.removeCallbacks(this::run);
            }
        });

        // بارگذاری شارت‌ها
        fragment.charts = fragment.foodDatabase.getCharts();

        if (fragment.charts.size() > 0) {
            for (int i = 0; i < fragment.charts.size(); i++) {
                if (fragment.charts.get(i).active == 1) {
                    fragment.chartId = fragment.charts.get(i).id;
                }
            }
        }

        // حذف کالبک بعد از پایان
        fragment.handler.removeCallbacks(fragment.loadRunnable);
    }
}
