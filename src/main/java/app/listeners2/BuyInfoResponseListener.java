/*
 * Parses the server's JSON array of purchases into BuyRecord objects on SplashActivity, copies the
 * ones whose status is "fayal" into activeRecords, and writes the outcome to local storage. With
 * at least one active record, old database rows are cleared, each active record is inserted and
 * the buyInfo lock flag is set true; otherwise the lock is set false. Then finishLoading runs,
 * while any parse failure shows "error" instead and skips it.
 */
package app.listeners2;

import android.content.ContentValues;
import android.content.SharedPreferences;

import com.android.volley.Response;
import com.example.jazireh.login.SplashActivity;

import app.models.BuyRecord;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyInfoResponseListener implements Response.Listener<String> {

    public final SplashActivity splashActivity;

    public BuyInfoResponseListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResponse(String response) {
        String responseStr = (String) response;
        try {
            JSONArray jsonArray = new JSONArray(responseStr);
            // Both lists are cleared before parsing, so they hold only this response; if a later
            // entry fails to parse, buyRecords keeps the entries read so far and activeRecords
            // stays empty.
            splashActivity.buyRecords.clear();
            splashActivity.activeRecords.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject responseObj = jsonArray.getJSONObject(i);
                BuyRecord record = new BuyRecord();
                // getInt, getString and getLong throw on a missing or mistyped key, which sends
                // the whole response to the catch block.
                record.id = responseObj.getInt("id");
                record.buyToken = responseObj.getString("buyToken");
                record.sku = responseObj.getString("sku");
                record.buyDate = responseObj.getLong("buyDate");
                record.expire = responseObj.getLong("expire");
                record.whichMyket = responseObj.getString("whichMyket");
                record.status = responseObj.getString("vaziyat");
                record.remainingDays = responseObj.getInt("rozBagiMande");
                record.buyTimeBazar = responseObj.getString("buyTimeBazar");
                splashActivity.buyRecords.add(record);
            }
            boolean hasActive = false;
            for (int i = 0; i < splashActivity.buyRecords.size(); i++) {
                // Status is matched by exact, case-sensitive equals, and every matching record is
                // kept, duplicates included.
                if (splashActivity.buyRecords.get(i).status.equals("fayal")) {
                    splashActivity.activeRecords.add(splashActivity.buyRecords.get(i));
                    hasActive = true;
                }
            }
            if (hasActive) {
                // Old rows are cleared only when an active record exists, so an empty or
                // all-inactive response leaves the database as it was.
                splashActivity.dbHelper.clearOldRecords();
                for (int i = 0; i < splashActivity.activeRecords.size(); i++) {
                    long buyTime = System.currentTimeMillis();
                    // Expiry counts remainingDays from now, not from buyDate; the 24L factor makes
                    // the product long before it can overflow int. Example: 3 days gives 3 ×
                    // 86,400,000 = 259,200,000 ms after now.
                    long expireTime = splashActivity.activeRecords.get(i).remainingDays * 24L * 60L * 60L * 1000L + System.currentTimeMillis();
                    ContentValues values = new ContentValues();
                    values.put("buytoken", splashActivity.activeRecords.get(i).buyToken);
                    values.put("sku", splashActivity.activeRecords.get(i).sku);
                    values.put("sendtoserver", "1");
                    values.put("whichmyket", splashActivity.activeRecords.get(i).whichMyket);
                    values.put("buytime", Long.valueOf(buyTime));
                    values.put("expiretime", Long.valueOf(expireTime));
                    values.put("bazartime", splashActivity.activeRecords.get(i).buyTimeBazar);
                    splashActivity.dbHelper.getWritableDatabase().insert("BuyDatabase", null, values);
                }
                splashActivity.buyPreferences = splashActivity.getSharedPreferences("buyInfo", 0);
                SharedPreferences.Editor editor = splashActivity.buyPreferences.edit();
                editor.putBoolean("lock", true);
                editor.putInt("lastCheck", 0);
                editor.apply();
            } else {
                splashActivity.buyPreferences = splashActivity.getSharedPreferences("buyInfo", 0);
                SharedPreferences.Editor editor = splashActivity.buyPreferences.edit();
                editor.putBoolean("lock", false);
                editor.putInt("lastCheck", 0);
                editor.apply();
            }
            // Reached only when parsing and storage have all succeeded.
            splashActivity.finishLoading();
        } catch (Exception e) {
            splashActivity.showMessage("error");
            e.printStackTrace();
        }
    }
}
