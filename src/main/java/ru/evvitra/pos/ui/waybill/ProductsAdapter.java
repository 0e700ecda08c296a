package ru.evvitra.pos.ui.waybill;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.R;

/**
 * Paged search results of products: name, code and unit; a tap picks the product.
 */
public class ProductsAdapter extends PagedListAdapter<NomenclativeItem, ProductsAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(NomenclativeItem item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.desc)
        TextView desc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final OnItemClickListener listener;

    public ProductsAdapter(OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<NomenclativeItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull NomenclativeItem oldItem, @NonNull NomenclativeItem newItem) {
                return Objects.equals(oldItem.id, newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull NomenclativeItem oldItem, @NonNull NomenclativeItem newItem) {
                return Objects.equals(oldItem.name, newItem.name) && Objects.equals(oldItem.uomName, newItem.uomName);
            }
        });
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NomenclativeItem item = getItem(position);
        if (item == null) {
            holder.name.setText("");
            holder.desc.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.name.setText(item.name);
        String desc = TextUtils.isEmpty(item.code) ? "" : item.code;
        if (!TextUtils.isEmpty(item.uomName)) desc = TextUtils.isEmpty(desc) ? item.uomName : desc + " · " + item.uomName;
        holder.desc.setText(desc);
        holder.itemView.setOnClickListener(v -> listener.onClick(item));
    }
}
