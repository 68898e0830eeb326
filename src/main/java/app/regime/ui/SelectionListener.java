/*
 * Callback interface that receives only the position of a selected item.
 */
package app.regime.ui;

public interface SelectionListener {
    void onPositionSelected(int position);
}
