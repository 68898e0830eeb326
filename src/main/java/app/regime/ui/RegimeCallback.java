package app.regime.ui;

/**
 * Receives the food id of a selected regime row.
 */
public interface RegimeCallback {
    void onItemSelected(int foodId);
}
