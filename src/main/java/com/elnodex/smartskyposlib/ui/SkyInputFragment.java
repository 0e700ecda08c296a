/*
 * Shows a choice screen with a title, an optional comment, a read-only main field holding the
 * first supplied item, and a list of the remaining items, with every tap reported to one click
 * listener. Callers set the title, comment, items and listener through the setters. onCreateView
 * binds the views, and onViewCreated fills them only if items were already set. If the setters run
 * after the view exists, updateUI must be called to push the values into the views; calling it
 * before onCreateView would reach unbound views.
 */
package com.elnodex.smartskyposlib.ui;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elnodex.smartskyposlib.R;

import java.util.ArrayList;

public class SkyInputFragment extends Fragment {

    ViewGroup clPos;
    TextView tvInput;
    TextView tvAdditional;
    TextInputLayout tilMain;
    TextInputEditText tiedMain;
    TextView tvComment;

    RecyclerView rvItems;

    String title;
    String comment;
    ArrayList<SkyInputItemAdapter.InputItem> inputItems;
    SkyInputItemAdapter.InputItemClickListener listener;

    IPayment iPaymentActivity;

    public SkyInputFragment() {
    }

    /**
     * Keeps the payment callback given by the host; the no-argument constructor leaves it null.
     */
    public SkyInputFragment(IPayment iPaymentActivity) {
        this.iPaymentActivity = iPaymentActivity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setInputItems(ArrayList<SkyInputItemAdapter.InputItem> inputItems) {
        this.inputItems = inputItems;
    }

    public void setListener(SkyInputItemAdapter.InputItemClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.elnodex_fragment_input, container, false);

        clPos = view.findViewById(R.id.elnodexClPos2);
        tvInput = view.findViewById(R.id.elnodexTvInput);
        tilMain = view.findViewById(R.id.elnodexTilMain);
        tiedMain = view.findViewById(R.id.elnodexTiedMain);
        tvComment = view.findViewById(R.id.elnodexTvComment);
        rvItems = view.findViewById(R.id.elnodexRvItems);
        tvAdditional = view.findViewById(R.id.elnodexTvAdditional);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the same transition name as the container in SkySetupFragment, so a shared-element
        // fragment transition can pair the two views.
        ViewCompat.setTransitionName(clPos, "clPos");

        rvItems.setLayoutManager(new LinearLayoutManager(requireContext()));

        // setupUI reads items.get(0), so without items there is nothing to show in the main field
        // and setup waits for updateUI.
        if (inputItems != null) {
            setupUI(title, comment, inputItems, listener);
        }
    }

    /**
     * Needs items to be set and non-empty, and needs the listener to be non-null by the time the
     * user taps, because the main field's handlers call it directly.
     */
    public void updateUI() {
        setupUI(title, comment, inputItems, listener);
    }

    private void setupUI(String title, String comment, ArrayList<SkyInputItemAdapter.InputItem> items, SkyInputItemAdapter.InputItemClickListener listener) {
        tvInput.setText(title);
        tvAdditional.setText(comment);
        // The comment text goes into tvAdditional, while tvComment is shown or hidden depending
        // only on whether the comment is null.
        if(comment == null) {
            tvComment.setVisibility(View.GONE);
        } else {
            tvComment.setVisibility(View.VISIBLE);
        }

        // The main field is not typed into; it only reacts to focus and clicks
        tiedMain.setInputType(InputType.TYPE_NULL);
        tilMain.setSuffixText(null);
        // The first item is captured here, so both handlers below report this same object until
        // setupUI runs again.
        SkyInputItemAdapter.InputItem firstItem = items.get(0);
        tiedMain.setText(firstItem.text);
        // Reacting to focus as well as to clicks lets the first tap, which only moves focus into
        // the field, still report the item; later taps arrive through the click handler.
        tiedMain.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) return;
                listener.onClick(v, firstItem);
            }
        });
        tiedMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, firstItem);
            }
        });

        // The adapter gets the whole list and skips the first item itself, so the list and the
        // main field never show the same entry.
        SkyInputItemAdapter adapter = new SkyInputItemAdapter(items, listener);
        rvItems.setAdapter(adapter);
    }
}
