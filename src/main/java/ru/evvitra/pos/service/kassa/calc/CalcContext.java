/*
 * Immutable input for one receipt calculation: cart, document type and rounding flag.
 */
package ru.evvitra.pos.service.kassa.calc;

import lombok.Builder;
import ru.evvitra.core.data.bo.cart.Cart;
import ru.evvitra.core.data.bo.enums.DocType;

public class CalcContext {
    public final Cart cart;
    public final DocType docType;
    public final boolean isRound;

    /**
     * Package-private; other packages create contexts via the generated builder.
     */
    @Builder
    CalcContext(Cart cart, DocType docType, boolean isRound) {
        this.cart = cart;
        this.docType = docType;
        this.isRound = isRound;
    }
}
