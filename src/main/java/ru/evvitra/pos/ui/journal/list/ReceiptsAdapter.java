/*
 * Feeds paged Receipt objects into a RecyclerView, drawing one receipt_item card per row and
 * passing row taps to an OnCheckItemClickListener. PagedListAdapter hands positions to
 * onBindViewHolder, which fills a ReceiptViewHolder from the Receipt at that position, or blanks
 * the row when getItem returns null. Dates are shown in a fixed-offset zone read once from the
 * device context when the adapter is built, so a later change in preferences only takes effect in
 * a new adapter. Row identity and change detection come from the DiffUtil callback the caller
 * passes in.
 */
package ru.evvitra.pos.ui.journal.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.utils.TimeUtils;

public class ReceiptsAdapter extends PagedListAdapter<Receipt, RecyclerView.ViewHolder> {
    /**
     * Built once from the whole-hour offset in the device context; for example, a timezone value
     * of 3 gives the zone UTC+03:00, used for every row.
     */
    final DateTimeZone dateTimeZone;
    private final OnCheckItemClickListener onCheckItemClickListener;

    /**
     * Protected, so only this package or a subclass can create the adapter; preferencesHelper is
     * read here only and not kept.
     */
    protected ReceiptsAdapter(DiffUtil.ItemCallback<Receipt> diffUtilCallback, OnCheckItemClickListener onCheckItemClickListener, PreferencesHelper preferencesHelper) {
        super(diffUtilCallback);
        this.onCheckItemClickListener = onCheckItemClickListener;
        dateTimeZone = DateTimeZone.forOffsetHours(preferencesHelper.getCurrentDeviceContext().timezone);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the row are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_item, parent, false);
        return new ReceiptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only source of holders and always
        // builds a ReceiptViewHolder.
        ReceiptViewHolder receiptHolder = (ReceiptViewHolder) holder;
        Context context = receiptHolder.itemView.getContext();

        Receipt item = getItem(position);
        // Rows are reused, so each branch sets the views it touches; otherwise a recycled row
        // would keep the look of the receipt it showed before.
        if (item != null) {
            receiptHolder.userImg.setVisibility(View.VISIBLE);

            // For example, a doc type title "Sale" and number 15 give "Sale №15".
            receiptHolder.number.setText(String.format("%s №%s", item.getDocTypeTitle(), item.getNumber()));

            // Hidden for a receipt with no positions; the count text below is set either way.
            receiptHolder.positionsCount.setVisibility(
                    item.getPositions().size() == 0 ? View.GONE : View.VISIBLE
            );
            // The list size goes through %d, followed by the localized positions word; 3 positions
            // gives "3 " plus that string.
            receiptHolder.positionsCount.setText(String.format("%d %s",
                    item.getPositions().size(),
                    context.getString(R.string.positions)));

            // Shift-close and balance-check documents show no total.
            if (item.getDocumentType() == DocType.SHIFT_CLOSE || item.getDocumentType() == DocType.CHECK_BALANCE) {
                receiptHolder.totalSumm.setVisibility(View.GONE);
            } else {
                receiptHolder.totalSumm.setVisibility(View.VISIBLE);
                receiptHolder.totalSumm.setText(NumbersUtils.printPrice(item.getTotalPrice()));
            }
            receiptHolder.workmanFio.setText(item.getWorkmanFIO());
            // getDate() is wrapped in a Joda DateTime and moved to the configured offset before
            // formatting, so the shown time follows the device context and not the phone's default
            // zone.
            receiptHolder.dateView.setText(TimeUtils.simpleDateToString(new DateTime(item.getDate()).withZone(dateTimeZone)));

            // TextUtils.isEmpty treats null and "" alike, so either one hides the error line.
            if (TextUtils.isEmpty(item.getErrorReason())) {
                receiptHolder.errorMessage.setVisibility(View.GONE);
            } else {
                receiptHolder.errorMessage.setVisibility(View.VISIBLE);
                receiptHolder.errorMessage.setText(item.getErrorReason());
            }
            // PAYING, PRINTING, SENDING and SUCCESS each show the badge with a matching label
            // string. ERROR hides the badge and leaves the error message line above as the only
            // marker.
            switch (item.getState()) {
                case PAYING:
                    receiptHolder.badge.setVisibility(View.VISIBLE);
                    receiptHolder.badgeText.setText(R.string.document_state_payment);
                    break;
                case PRINTING:
                    receiptHolder.badge.setVisibility(View.VISIBLE);
                    receiptHolder.badgeText.setText(R.string.document_state_printing);
                    break;
                case SENDING:
                    receiptHolder.badge.setVisibility(View.VISIBLE);
                    receiptHolder.badgeText.setText(R.string.document_state_sending);
                    break;
                case SUCCESS:
                    receiptHolder.badge.setVisibility(View.VISIBLE);
                    receiptHolder.badgeText.setText(R.string.document_state_accepted);
                    break;
                case ERROR:
                    receiptHolder.badge.setVisibility(View.GONE);
                    break;
            }

            // The lambda captures this bind's item, so a reused row reports the receipt it
            // currently shows.
            holder.itemView.setOnClickListener(v -> onCheckItemClickListener.onClick(item));
        } else {
            // getItem returned null, so there is no data for this position: the row is blanked and
            // its click listener removed, so a tap does nothing.
            receiptHolder.number.setText("");
            receiptHolder.userImg.setVisibility(View.GONE);
            receiptHolder.positionsCount.setVisibility(View.GONE);
            receiptHolder.totalSumm.setText("");
            receiptHolder.dateView.setText("");
            receiptHolder.workmanFio.setText("");
            receiptHolder.errorMessage.setVisibility(View.GONE);
            receiptHolder.badge.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Holds the child views of one card; ButterKnife fills the annotated public fields through the
     * matching _ViewBinding class.
     */
    static public class ReceiptViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.number)
        public TextView number;
        @BindView(R.id.badge_text)
        public TextView badgeText;
        @BindView(R.id.date_view)
        public TextView dateView;
        @BindView(R.id.badge)
        public View badge;
        @BindView(R.id.error_message)
        public TextView errorMessage;
        @BindView(R.id.positions_count)
        public TextView positionsCount;
        @BindView(R.id.workman_fio)
        public TextView workmanFio;
        @BindView(R.id.total_summ)
        public TextView totalSumm;
        @BindView(R.id.user_img)
        public View userImg;
        @BindView(R.id.container)
        public CardView container;

        public ReceiptViewHolder(View itemView) {
            super(itemView);

            // Binding in the constructor sets every field before the first onBindViewHolder. The
            // returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called for a tapped row that has a receipt. It receives the Receipt bound to that row, and
     * never null, because rows without data have no listener.
     */
    public interface OnCheckItemClickListener {
        void onClick(Receipt receipt);
    }
}
