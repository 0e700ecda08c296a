/*
 * Enumerates document kinds, each bound to an Android string resource, so getName resolves a
 * localized title through a Context at call time. Predicate methods group constants: correction
 * kinds, sale or return, and expiry-like kinds for auto-produced items. COPIED_DOC_TYPES is a
 * fixed list of kinds. The nested Wrapper pairs a kind with a Context, so anything that renders
 * objects through toString shows the localized name.
 */
package ru.evvitra.core.data.bo.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.evvitra.core.R;
import ru.evvitra.core.data.bo.NomenclativeItem;

public enum DocType {

    SALE(R.string.doc_type_sale),
    SHIFT_CLOSE(R.string.doc_type_shift_close),
    CASH_IN(R.string.doc_type_cash_in),
    CASH_OUT(R.string.doc_type_cash_out),
    RETURN(R.string.doc_type_return),
    EXPIRES(R.string.doc_type_expires),
    INVENTORY_GOODS(R.string.doc_type_inventory_goods),
    PART_INVENTORY_GOODS(R.string.doc_type_part_inventory_goods),
    PRODUCED(R.string.doc_type_produced),
    MOVE_GOODS(R.string.doc_type_move_goods),
    CHECK_BALANCE(R.string.doc_type_check_balance),
    ENTER(R.string.doc_type_enter),
    SELL_CORRECTION(R.string.doc_type_sell_correction),
    BUY_CORRECTION(R.string.doc_type_buy_correction),
    SELL_RETURN_CORRECTION(R.string.doc_type_sell_return_correction),
    BUY_RETURN_CORRECTION(R.string.doc_type_buy_return_correction),
    REJECT(R.string.doc_type_reject),
    GRADING(R.string.doc_type_grading),

    TERMINAL_FINALIZE_DAY(R.string.doc_type_terminal_finalize_day),
    X_REPORT(R.string.doc_type_x_report),
    SHIPMENT(R.string.doc_type_shipment),
    REQUEST(R.string.doc_type_request);

    /**
     * Fixed-size list from Arrays.asList: add or remove throws UnsupportedOperationException,
     * while set still works and would change this shared static list for every caller.
     */
    public static final List<DocType> COPIED_DOC_TYPES = Arrays.asList(
            SALE,
            RETURN,
            EXPIRES,
            INVENTORY_GOODS,
            PART_INVENTORY_GOODS,
            PRODUCED,
            MOVE_GOODS,
            ENTER,
            REJECT,
            GRADING,
            SHIPMENT
    );

    private final int nameResId;

    public boolean isCorrection() {
        return this == SELL_CORRECTION || this == BUY_CORRECTION || this == SELL_RETURN_CORRECTION || this == BUY_RETURN_CORRECTION;
    }

    DocType(int nameResId) {
        this.nameResId = nameResId;
    }

    public String getName(Context context) {
        return context.getString(nameResId);
    }

    public boolean isSaleOrReturn() {
        return this == SALE || this == RETURN;
    }

    /**
     * Needs a non-null item only when this is EXPIRES, REJECT or GRADING; the && short-circuits,
     * so for any other kind item is never dereferenced and null is tolerated.
     */
    public boolean isExpiresAndAutoProduced(NomenclativeItem item) {
        return ((this == EXPIRES || this == REJECT || this == GRADING) &&
                item.isAutoProducedByExpires());
    }

    public static class Wrapper {
        public DocType docType;
        private Context context;

        public Wrapper(Context context, DocType docType) {
            this.docType = docType;
            this.context = context;
        }

        public static List<Wrapper> fromList(Context context, List<DocType> list) {
            // Null input gives null, not an empty list; an empty input gives an empty list.
            if (list == null) return null;
            List<Wrapper> docTypes = new ArrayList<>();
            for (DocType docType : list) {
                docTypes.add(new Wrapper(context, docType));
            }
            return docTypes;
        }

        @Override
        public String toString() {
            return docType.getName(context);
        }
    }
}
