package ru.evvitra.pos.ui.waybill.edo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.joda.time.DateTime;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.remote.model.GetEdoDocsRes;
import ru.evvitra.pos.utils.TimeUtils;

/**
 * The provider's EDO documents: number and date, number of products and total; the chosen one is
 * highlighted.
 */
public class EdoDocsListAdapter extends ListAdapter<GetEdoDocsRes.EdoDocReceipt, EdoDocsListAdapter.ViewHolder> {

    public interface OnDocClickListener {
        void onClick(GetEdoDocsRes.EdoDocReceipt doc);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.total)
        TextView total;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final Context context;
    private final OnDocClickListener listener;
    private GetEdoDocsRes.EdoDocReceipt selectedItem;

    public EdoDocsListAdapter(Context context, @NonNull DiffUtil.ItemCallback<GetEdoDocsRes.EdoDocReceipt> diffCallback,
                              OnDocClickListener listener) {
        super(diffCallback);
        this.context = context;
        this.listener = listener;
    }

    public void setSelectedItem(GetEdoDocsRes.EdoDocReceipt selectedItem) {
        this.selectedItem = selectedItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.edo_doc_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetEdoDocsRes.EdoDocReceipt doc = getItem(position);
        String number = doc.additionalInfo != null && doc.additionalInfo.number != null ? doc.additionalInfo.number : "-";
        String date = doc.additionalInfo != null && doc.additionalInfo.date != null
                ? TimeUtils.dateToString(new DateTime(doc.additionalInfo.date)) : "";
        holder.title.setText(context.getString(R.string.edo_doc_title, number, date));
        holder.desc.setText(context.getString(R.string.edo_doc_products, NumbersUtils.printCount(doc.productsAmount)));
        holder.total.setText(NumbersUtils.printPrice(doc.totalWithDiscount));
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, doc == selectedItem ? R.color.gray_light : R.color.white));
        holder.itemView.setOnClickListener(v -> listener.onClick(doc));
    }
}
