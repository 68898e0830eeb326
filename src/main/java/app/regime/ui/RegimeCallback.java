package app.regime.ui;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface RegimeCallback {
}
