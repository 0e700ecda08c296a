/*
 * Loads one receipt position, finds which manual percent-discount promotions can apply to it, and
 * applies or removes the promotion the cashier taps. onViewInitialized fetches the position by the
 * id set through setPositionId. onPositionLoaded then preselects the promotion already on the
 * position and builds the candidate list, narrowed first by DiscountUtils when the document is a
 * sale. selectedPromo is the shared state: a tap changes it at once, and it is restored if the
 * promo service call fails. All subscriptions go into the composite disposable, and results arrive
 * on the main thread.
 */
package ru.evvitra.pos.ui.check.edit.promo;

import android.text.TextUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.promo.PromotionCallType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.loyalty.LoyaltyCard;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.PromoRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.auth.AuthService;
import ru.evvitra.pos.service.kassa.DiscountUtils;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.process.CheckProcessor;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.promo.list.PromoListItem;
import ru.evvitra.pos.utils.TimeUtils;

import timber.log.Timber;

public class EditPromoPresenter<V extends EditPromoMvpView> extends BasePresenter<V> implements EditPromoMvpPresenter<V> {
    /**
     * Null until setPositionId is called; if it is null or empty, onViewInitialized shows an error
     * and loads nothing.
     */
    private String positionId = null;
    /**
     * The promotion this screen treats as applied to the position; each tap compares it with the
     * tapped row by id.
     */
    private Promo selectedPromo;

    private ReceiptPosition receiptPosition = null;

    @Inject
    CheckProcessor checkProcessor;

    @Inject
    PromoService promoService;

    @Inject
    KassaService kassaService;

    @Inject
    AuthService authService;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    PromoRepository promoRepository;

    @Inject
    public EditPromoPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onItemClick(PromoListItem item) {
        // Rows without a promotion are ignored.
        if (item.promo == null)
            return;

        // Kept so that a failed service call can roll the selection back.
        final Promo previousPromo = selectedPromo;

        // Tapping the selected promotion again removes it; tapping any other one applies it. For
        // example, with A selected, a tap on B applies B, and a second tap on B clears it.
        if (selectedPromo != null && selectedPromo.id.equals(item.promo.id)) {
            // The field is cleared before the call completes, so a second tap in the meantime is
            // treated as a new selection.
            selectedPromo = null;

            getCompositeDisposable().add(promoService.clearPromo(Collections.singletonList(positionId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> getMvpView().setSelectedItem(selectedPromo),
                            e -> {
                                selectedPromo = previousPromo;
                                catchException(e);
                            }));
        } else {
            selectedPromo = item.promo;

            // The promotion is applied to this single position only.
            getCompositeDisposable().add(promoService.applyPromoManual(selectedPromo, Collections.singletonList(positionId), false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> getMvpView().setSelectedItem(selectedPromo),
                            e -> {
                                selectedPromo = previousPromo;
                                catchException(e);
                            }));
        }
    }

    @Override
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Without an id there is nothing to load, so only an error message is shown.
        if (TextUtils.isEmpty(positionId)) {
            getMvpView().showMessage(R.string.some_error_occurred);
            return;
        }

        // The loaded position is handled on the main thread; a failure is logged and shown as a
        // generic error.
        getCompositeDisposable().add(kassaService.getPositionById(positionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPositionLoaded,
                        e -> {
                            Timber.e(e);
                            getMvpView().showMessage(R.string.some_error_occurred);
                        }));
    }

    private void onPositionLoaded(ReceiptPosition receiptPosition) {
        this.receiptPosition = receiptPosition;

        // Only the first percent-discount promotion found on the position is preselected, even
        // when there are several.
        List<Promo> percentDiscountPromos = receiptPosition.getPromosByType(PromotionType.percent_discount);
        if (!percentDiscountPromos.isEmpty()) {
            selectedPromo = percentDiscountPromos.get(0);
            getMvpView().setSelectedItem(selectedPromo);
        }

        // For a sale, candidates are narrowed by DiscountUtils using the current user, the cart
        // total before discounts, the current time in the device context's whole-hour offset (3
        // gives UTC+03:00) and the cart's loyalty card. For any other document type, every stored
        // promotion is a candidate.
        Single<List<Promo>> promos = kassaService.getCurrentDocType() == DocType.SALE
                ? promoRepository.getAll()
                .map(allPromos -> {
                    User user = authService.getCurrentUser();
                    int timeZone = preferencesHelper.getCurrentDeviceContext().timezone;
                    DateTime now = TimeUtils.getNowWithTz(DateTimeZone.forOffsetHours(timeZone));
                    LoyaltyCard loyaltyCard = kassaService.getCurrentCart().getLoyaltyCard();

                    return DiscountUtils.getActualPromos(allPromos, user, kassaService.getTotalWithoutDiscount(), now, timeZone, loyaltyCard);
                })
                : promoRepository.getAll();

        // A candidate must be manual, of percent-discount type and pass the promo service's base
        // check for this position. The survivors are sorted by name and collected into one list,
        // so [B manual, A manual, C automatic] yields [A, B]. Subscription starts on the io
        // scheduler, and delivery is on the main thread.
        getCompositeDisposable().add(promos.toObservable()
                .flatMapIterable(items -> items)
                .filter(p -> p.promCallType == PromotionCallType.manual)
                .filter(p-> p.promType == PromotionType.percent_discount)
                .filter(p -> promoService.baseCheckPromoOnPosition(p, receiptPosition))
                .sorted(Comparator.comparing(promo -> promo.name))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPromo,
                        e -> catchException(e)));
    }


    private void showPromo(List<Promo> promo) {
        getMvpView().showPromoList(promo);
    }
}
