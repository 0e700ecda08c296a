/*
 * Payment types, each tied to an Android string resource; the nested wrapper lets the localized
 * name come through toString.
 */
package ru.evvitra.core.data.bo;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.core.R;

public enum PaymentType {
    UNKNOWN(R.string.payment_type_unknown),
    CASH(R.string.payment_type_cash),
    ELECTRON(R.string.payment_type_electron),
    ADVANCE(R.string.payment_type_advance),
    CREDIT(R.string.payment_type_credit),
    COUNTEROFFER(R.string.payment_type_counteroffer),
    ;

    private final int nameResId;

    PaymentType(int nameResId) {
        this.nameResId = nameResId;
    }

    /**
     * Gives the constant identifier; the localized text needs getName with a Context.
     */
    @Override
    public String toString() {
        return this.name();
    }

    public String getName(Context context) {
        return context.getString(nameResId);
    }

    /**
     * Holds a Context beside the type so toString can resolve the resource-based name without a
     * caller-supplied Context.
     */
    public static class Wrapper {

        public PaymentType paymentType;
        private Context context;

        public Wrapper(Context context, PaymentType paymentType) {
            this.paymentType = paymentType;
            this.context = context;
        }

        /**
         * Null input yields null rather than an empty list; otherwise one wrapper per type, in
         * order, all sharing the given context.
         */
        public static List<Wrapper> fromList(Context context, List<PaymentType> types) {
            if (types == null) {
                return null;
            }
            List<Wrapper> wrappers = new ArrayList<>();
            for (PaymentType type : types) {
                wrappers.add(new Wrapper(context, type));
            }

            return wrappers;
        }

        @Override
        public String toString() {
            return paymentType.getName(context);
        }
    }
}
