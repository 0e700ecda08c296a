/*
 * Declares the sync service: triggering a sync or report request, refreshing the FCM token,
 * handling a Firebase push message, and converting server DTOs for units, taxes, discounts and
 * promos into business objects.
 */
package ru.evvitra.pos.service.sync;

import com.google.firebase.messaging.RemoteMessage;

import ru.evvitra.core.data.bo.Discount;
import ru.evvitra.core.data.bo.TaxNumberType;
import ru.evvitra.core.data.bo.Uom;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.data.remote.model.DiscountDto;
import ru.evvitra.pos.data.remote.model.TaxTypeDto;
import ru.evvitra.pos.data.remote.model.UomDto;
import ru.evvitra.pos.data.remote.model.promo.PromoDto;

public interface SyncService {

    void syncRequestReport();

    void sync();

    void updateFcmToken();

    void processPushMessage(RemoteMessage message);

    Uom uomDtoToUom(UomDto uomDto);

    TaxNumberType taxDtoToTax(TaxTypeDto taxTypeDto);

    Discount discountDtoToDiscount(DiscountDto discountDto);

    Promo promoDtoToPromo(PromoDto promoDto);

}
