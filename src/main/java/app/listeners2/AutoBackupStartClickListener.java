/*
 * On click, inserts a new user row through the screen's dbHelper, using the screen's email and
 * phone plus a fixed set of starting numbers. A result other than -1 opens Getdata with the name
 * "khali". A result of -1 shows a deny-style custom toast instead.
 */
package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jazireh.R;
import com.example.jazireh.login.Auto_BackUp;
import com.example.jazireh.login.Getdata;

import app.util.ToastHelper;

public class AutoBackupStartClickListener implements View.OnClickListener {
    public final Auto_BackUp backup;

    public AutoBackupStartClickListener(Auto_BackUp backup) {
        this.backup = backup;
    }

    @Override
    public void onClick(View v) {
        // insertUser returns a long, and the code treats only -1 as failure; any other value,
        // including 0, counts as success.
        long res = backup.dbHelper.insertUser("khali", backup.email, backup.phone, 1, 20, 60.0F, 160,
                1, 0, 0, 0, 0, 0, 0, 1, 0);
        if (res != -1L) {
            Intent intent = new Intent(backup, Getdata.class);
            // The same literal name is used here as in the insert above, so both must be changed
            // together.
            intent.putExtra("name", "khali");
            backup.startActivity(intent);
        } else {
            // The toast uses an inflated custom layout rather than the default text toast; its
            // TextView and a short duration are handed to ToastHelper.showToast.
            LayoutInflater inflater = (LayoutInflater) backup.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.toast_custom_deny, null);
            Toast toast = new Toast(backup);
            toast.setView(layout);
            TextView txt = layout.findViewById(R.id.txt_customToastDeny);
            ToastHelper.showToast(txt, "دوباره تلاش کنید", toast, Toast.LENGTH_SHORT);
        }
    }
}
