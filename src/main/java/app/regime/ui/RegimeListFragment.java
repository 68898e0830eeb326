/*
 * Shows today's regime rows in a vertical list through a DietAdapter. It reads them from a new
 * RegimeDatabase for MainActivity.userId and the date from ToastHelper.formatNow("date").
 */
package app.regime.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.RegimeDatabase;
import app.util.ToastHelper;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

/** The list tab: today's regime rows of every meal, each with a delete icon. */
public class RegimeListFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_regime_list, container, false);
        recyclerView = root.findViewById(R.id.rv_regime_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // load() uses recyclerView, so it runs only after the view is found and its layout manager
        // is set.
        load();
        return root;
    }

    public void load() {
        // Each call builds a fresh adapter from the database, so calling load() again refreshes
        // the list. getItems gets null as its third argument, and the activity becomes the
        // adapter's callback.
        recyclerView.setAdapter(new DietAdapter(getContext(),
                new RegimeDatabase(getContext()).getItems(MainActivity.userId, ToastHelper.formatNow("date"), null), getActivity()));
    }
}
