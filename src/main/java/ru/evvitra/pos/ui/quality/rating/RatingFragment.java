package ru.evvitra.pos.ui.quality.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.remote.model.rating.RatingRes;

/**
 * One page of the rating: each table as its name, its header row and its rows.
 */
public class RatingFragment extends Fragment {

    public static RatingFragment newInstance(Bundle bundle) {
        RatingFragment fragment = new RatingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rating, container, false);
        LinearLayout tables = view.findViewById(R.id.tables);

        @SuppressWarnings("unchecked")
        List<RatingRes.TableData> data = getArguments() != null
                ? (List<RatingRes.TableData>) getArguments().getSerializable("TABLE_DATA_EXTRA") : null;
        if (data == null) data = new ArrayList<>();

        for (RatingRes.TableData table : data) {
            TextView name = (TextView) inflater.inflate(R.layout.rating_table_title, tables, false);
            name.setText(table.name);
            tables.addView(name);

            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            list.setNestedScrollingEnabled(false);
            RatingListAdapter adapter = new RatingListAdapter();
            List<List<String>> rows = new ArrayList<>();
            if (table.headers != null) rows.add(table.headers);
            if (table.rows != null) rows.addAll(table.rows);
            list.setAdapter(adapter);
            adapter.submitList(rows);
            tables.addView(list);
        }
        return view;
    }
}
