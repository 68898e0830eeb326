/*
 * Gives today's date as yyyy/MM/dd text through ToastHelper.formatNow.
 */
package app.shared.core.util;

import app.util.ToastHelper;

public class DeviceInfo {
    public String currentDate() {
        return ToastHelper.formatNow("date");
    }
}
