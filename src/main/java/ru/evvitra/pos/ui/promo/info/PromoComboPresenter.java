/*
 * Computes and drives the combo promotion screen. After setPromo and onViewInitialized it asks
 * PromoService.calcCombo for the promo's state, keeps the result, and pushes the lists, count
 * progress and button states to the view. Between onStart and onStop it listens on EventBus for
 * check changes and recalculates. Item taps add products to the check through KassaService with
 * the item's combination matrix. OK applies the promo with the chosen gift's nomenclature item and
 * leaves the wizard.
 */
package ru.evvitra.pos.ui.promo.info;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.property.ComboPromotionPropertyDto;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.kassa.AddToCartParams;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.promo.ComboCalcResult;
import ru.evvitra.pos.service.promo.GiftItem;
import ru.evvitra.pos.service.promo.PromoComboProductItem;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class PromoComboPresenter<V extends PromoComboMvpView> extends BasePresenter<V>
        implements PromoComboMvpPresenter<V> {

    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    @ApplicationContext
    Context context;
    @Inject
    KassaService kassaService;
    @Inject
    PromoService promoService;

    /**
     * Set by setPromo before onViewInitialized; its property must hold a
     * ComboPromotionPropertyDto.
     */
    private Promo promo;
    /**
     * The latest calcCombo result; it stays null until the first calculation arrives, and the OK
     * button is disabled while it is null.
     */
    private ComboCalcResult lastComboCalcResult = null;
    private GiftItem selectedGift;

    @Inject
    public PromoComboPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // Only combo promotions are supported, and any other property type stops setup with an
        // exception.
        if (!(this.promo.property.properties instanceof ComboPromotionPropertyDto)) {
            throw new IllegalStateException("Promo is not combo");
        }
        ComboPromotionPropertyDto properties = (ComboPromotionPropertyDto)promo.property.properties;

        getMvpView().showDescription(properties.comment);

        updateLists(true);
    }

    private void updateLists(boolean isInit) {
        // Each recalculation is observed on the main thread, and its subscription is added to the
        // base presenter's composite disposable; errors are only logged.
        getCompositeDisposable().add(promoService.calcCombo(promo, null).observeOn(AndroidSchedulers.mainThread())
                .subscribe(comboCalcResult -> {
                            lastComboCalcResult = comboCalcResult;

                            getMvpView().showProductsForAddingList(lastComboCalcResult.forAddingList);
                            getMvpView().showProductsInCartList(lastComboCalcResult.inCartList);
                            getMvpView().showGiftList(lastComboCalcResult.giftList);
                            // Only on the first calculation is the first gift preselected; later
                            // recalculations keep the current choice.
                            if (isInit && lastComboCalcResult.giftList != null && !lastComboCalcResult.giftList.isEmpty()) {
                                onGiftItemClick(lastComboCalcResult.giftList.get(0));
                            }

                            ComboPromotionPropertyDto properties = (ComboPromotionPropertyDto)promo.property.properties;
                            // A positive requiredAmount is used as the target; otherwise the
                            // target is the number of required nomenclatures. Example:
                            // requiredAmount 0 with three required nomenclatures gives 3.
                            double requiredCount = properties.requiredAmount > 0 ?
                                    properties.requiredAmount : properties.nomenclaturesRequired.size();
                            getMvpView().showCountInfo(lastComboCalcResult.successInCartCount, requiredCount);

                            updateButtonsVisible();
                        }, Timber::e
                ));
    }


    @Override
    public void setPromo(Promo promo) {
        this.promo = promo;
    }

    @Override
    public String getTitle() {
        return promo.name;
    }

    @Override
    public void onForAddingItemClick(PromoComboProductItem item) {
        AddToCartParams params = new AddToCartParams();
        // The item's combination matrix is copied into allowedCombo and sent with the add request.
        params.allowedCombo = new HashSet<>(item.promotionNom.combinationMatrix);

        kassaService.onGridItemAdd(kassaService.getCurrentDocType(), item.nomenclativeItem, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEventEvent(CheckChangeEvent event) {
        // Events that arrive after the view has detached are ignored.
        if (!isViewAttached()) return;

        updateLists(false);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onForAddingItemLongClick(PromoComboProductItem item) {
        AddToCartParams params = new AddToCartParams();
        params.allowedCombo = new HashSet<>(item.promotionNom.combinationMatrix);

        kassaService.onGridItemAddWithEdit(kassaService.getCurrentDocType(), item.nomenclativeItem, params);
    }

    @Override
    public void onButtonClearClick() {
        getMvpView().exit();
    }

    @Override
    public void onButtonOkClick() {
        promoService.applyComboPromo(promo.id, selectedGift.nomenclativeItem).subscribe(() -> {}, Timber::e);
        getMvpView().exit();
    }

    @Override
    public void onButtonsSet() {
        updateButtonsVisible();
    }

    private void updateButtonsVisible() {
        getMvpView().showClearPromoButton(false);
        // OK is enabled only when a gift is chosen, a calculation has arrived and nothing is left
        // to add; the clear button is always hidden here.
        getMvpView().setApplyButtonEnabled(selectedGift != null && lastComboCalcResult != null && lastComboCalcResult.forAddingList.isEmpty());
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onGiftItemClick(GiftItem item) {
        selectedGift = item;
        getMvpView().setGiftItem(selectedGift);
        updateButtonsVisible();
    }

}
