/*
 * Callback that receives a picked row's position together with its food name.
 */
package app.regime.ui;

public interface ItemPickListener {
    void onItemPicked(int position, String foodName);
}
