/*
 * Lists the ways to look up a loyalty client: a card number or a phone with a country code. Each
 * constant carries its label string, dialing prefix, icon and input mask, which the adapter and
 * the input field read.
 */
package ru.evvitra.pos.ui.client;

import android.content.Context;

import ru.evvitra.pos.R;
import ru.tinkoff.decoro.slots.Slot;

public enum CardType {
    CARD(R.string.loyalty_search_card_type, "", R.drawable.ic_baseline_credit_card_24, CardUtils.SINGLE_SLOT),
    PHONE_RUS(R.string.loyalty_search_phone_russia, "7", R.drawable.ic_baseline_phone_24, CardUtils.RUS_PHONE_NUMBER),
    PHONE_UKR(R.string.loyalty_search_phone_ukraine, "380", R.drawable.ic_baseline_phone_24, CardUtils.UKR_PHONE_NUMBER),
    PHONE_BLR(R.string.loyalty_search_phone_belarus, "375", R.drawable.ic_baseline_phone_24, CardUtils.BELARUS_PHONE_NUMBER),
    PHONE_KGZ(R.string.loyalty_search_phone_kyrgyzstan, "996", R.drawable.ic_baseline_phone_24, CardUtils.KYRGYZSTAN_PHONE_NUMBER),
    ;

    /**
     * Dialing code without the plus sign, which the adapter adds; it is empty for CARD, whose rows
     * show the name instead.
     */
    public final String suffix;
    public final int iconRes;
    private int titleRes;
    public final Slot[] mask;

      CardType(int nameRes, String suffix, int iconRes, Slot[] mask) {
        this.titleRes = nameRes;
        this.suffix = suffix;
        this.iconRes = iconRes;
        this.mask = mask;
    }

    public String getName(Context context) {
            // The label is resolved on each call, so it follows the given context's current
            // resources.
            return context.getString(titleRes);
    }


}
