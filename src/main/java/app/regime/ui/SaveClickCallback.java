package app.regime.ui;

/** Owner of a RegimeAdapter's save actions (the regime screen). */
public interface SaveClickCallback {
}
