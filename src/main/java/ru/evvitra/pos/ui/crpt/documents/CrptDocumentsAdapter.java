package ru.evvitra.pos.ui.crpt.documents;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.evvitra.core.data.bo.marking.CrptDocument;
import ru.evvitra.core.data.bo.marking.CrptDocumentState;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.utils.TimeUtils;

/**
 * Rows of CRPT documents: type, product, creation date and state; an error state is red, an
 * accepted one green.
 */
public class CrptDocumentsAdapter extends PagedListAdapter<CrptDocument, CrptDocumentsAdapter.ViewHolder> {

    public interface OnCrptDocumentClickListener {
        void onClick(CrptDocument crptDocument, View itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.document_type)
        TextView type;
        @BindView(R.id.document_product)
        TextView product;
        @BindView(R.id.document_date)
        TextView date;
        @BindView(R.id.document_state)
        TextView state;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final OnCrptDocumentClickListener listener;
    private final PreferencesHelper preferencesHelper;

    public CrptDocumentsAdapter(@NonNull DiffUtil.ItemCallback<CrptDocument> diffCallback,
                                OnCrptDocumentClickListener listener, PreferencesHelper preferencesHelper) {
        super(diffCallback);
        this.listener = listener;
        this.preferencesHelper = preferencesHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crpt_document_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CrptDocument document = getItem(position);
        if (document == null) return;
        holder.type.setText(document.type != null ? document.type.getName() : "-");
        holder.product.setText(document.productName);
        holder.date.setText(document.createDate != null ? TimeUtils.simpleDateToString(document.createDate) : "-");
        holder.state.setText(document.state != null ? document.state.getName() : "-");
        int color = document.state == CrptDocumentState.ERROR ? R.color.red
                : document.state == CrptDocumentState.ACCEPTED ? R.color.green : R.color.text_color_primary;
        holder.state.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), color));
        holder.itemView.setOnClickListener(v -> listener.onClick(document, holder.itemView));
    }
}
