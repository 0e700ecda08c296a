/*
 * Carries the options for adding to the cart: a flag to force a new position, combo promo data and
 * a gift key.
 */
package ru.evvitra.pos.service.kassa;

import java.io.Serializable;
import java.util.Set;

import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.PromoComboKey;

public class AddToCartParams implements Serializable {

    /**
     * Each call returns a fresh instance with the flag false and every reference field null.
     */
    public static AddToCartParams empty() {
        return new AddToCartParams();
    }

    public boolean isForceAddNewPosition;
    // - комбо
    public Promo combo;
    public Set<Set<String>> allowedCombo;
    //- подарок
    public PromoComboKey giftForCombo;

}
