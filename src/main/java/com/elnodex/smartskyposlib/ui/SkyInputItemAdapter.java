/*
 * Feeds a RecyclerView with every item of a list except the first, which SkyInputFragment shows
 * separately, and forwards each row tap to one shared listener together with that row's item.
 * Positions are shifted by one between the view and the list, so the list must hold at least one
 * item.
 */
package com.elnodex.smartskyposlib.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.smartskyposlib.R;

import java.util.List;

public class SkyInputItemAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InputItem> dataList;

    public SkyInputItemAdapter(List<InputItem> dataList,
                               InputItemClickListener inputItemClickListener) {
        this.dataList = dataList;
        this.inputItemClickListener = inputItemClickListener;
    }

    /**
     * Replaces the list without notifying the adapter, so rows already on screen change only after
     * a separate notify call.
     */
    public void setDataList(List<InputItem> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.elnodex_item_input, parent, false);
        return new InputItemHolder(view);
    }

    // The first item is shown in the main field, so the list starts from the second one
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Adapter position 0 maps to list index 1; with three items, the two rows show indices 1
        // and 2.
        InputItem item = dataList.get(position + 1);
        InputItemHolder inputItemHolder = (InputItemHolder) holder;
        inputItemHolder.bind(item, inputItemClickListener);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        InputItemHolder inputItemHolder = (InputItemHolder) holder;
        inputItemHolder.unbind();
    }

    @Override
    public int getItemCount() {
        // One row fewer than the list, which matches the offset in onBindViewHolder: three items
        // give two rows.
        return dataList.size() - 1;
    }

    interface InputItemClickListener {
        void onClick(View view, InputItem item);
    }

    private final InputItemClickListener inputItemClickListener;

    static class InputItemHolder extends RecyclerView.ViewHolder{
        public InputItemHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Looks up the row views on every bind and hides the icon. It replaces the click handler
         * each time, so a recycled row reports its new item and not the one it showed before.
         */
        void bind(InputItem item, InputItemClickListener listener){
            ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
            ivIcon.setVisibility(View.GONE);

            ImageView ivArrow = itemView.findViewById(R.id.ivArrow);
            TextView tvName = itemView.findViewById(R.id.tvName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view, item);
                }
            });

            tvName.setText(item.text);
        }

        void unbind() {
        }
    }

    /**
     * text is what the rows and the main field display; the whole item is what listeners receive.
     */
    static class InputItem {
        String text;
        Object any;
    }
}
