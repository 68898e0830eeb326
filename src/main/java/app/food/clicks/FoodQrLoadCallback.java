/*
 * Receives a Volley string response holding a JSON array of food QR records. Each element becomes
 * a FoodQrEntry that is added to the Food activity's qrEntries list and written as a row to the
 * qr_qr table through the activity's qrDatabase helper. Afterwards, or after a parse failure, the
 * loading view is swapped for the content view; the failure path also shows a toast.
 */
package app.food.clicks;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.model.FoodQrEntry;

import com.android.volley.Response;
import com.example.jazireh.Food.Food;
import com.example.jazireh.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodQrLoadCallback implements Response.Listener<String> {

    public final Food food;
    public FoodQrLoadCallback(Food food) {
        this.food = food;
    }

    @Override
    public void onResponse(String response) {

        JSONArray jsonArray ;
        try {
            jsonArray=new JSONArray(response);


            // The JSON keys for the id and the QR value are not literals; they are read from
            // string resources and passed through food.decodeKey, then trimmed.
            String y=food.decodeKey(food.getResources().getString(R.string.name30)).trim();
            String z=food.decodeKey(food.getResources().getString(R.string.name31)).trim();


            FoodQrEntry entry;
            // A parse error on one element jumps to the catch block, so entries parsed before it
            // stay in qrEntries and in the table.
            for(int i=0; i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);

                entry=new FoodQrEntry();
                // getInt and getString throw JSONException if the decoded key is missing or of the
                // wrong type.
                entry.foodId = jsonObject.getInt(y) ;
                entry.qr = jsonObject.getString(z) ;
                food.qrEntries.add( entry);

                Log.i("tester" ,"id: " +  food.qrEntries.get(i).id );

                SQLiteOpenHelper helper = food.qrDatabase;
                ContentValues values = new ContentValues();
                values.put("foodId", entry.foodId);
                values.put("qr", entry.qr);
                // Each record is inserted separately with columns foodId and qr matching the
                // entry's fields.
                helper.getWritableDatabase().insert("qr_qr", null, values);

            }

            // The view swap happens only after every element has been stored.
            food.loadingView .setVisibility(View.GONE);
            food. contentView .setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
            food.loadingView .setVisibility(View.GONE);
            food. contentView .setVisibility(View.VISIBLE);
            View layout = ((LayoutInflater) food.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(food);
            toast.setView(layout);
            TextView textView = toast.getView().findViewById(R.id.txt_customToastDeny) ;
            textView.setText("فقط یک بار لازم است به اینترنت وصل باشید");
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();

        }


    }
}
