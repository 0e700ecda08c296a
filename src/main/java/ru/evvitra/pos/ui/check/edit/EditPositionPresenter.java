/*
 * Runs the screen that edits one receipt position. When the view is ready it loads the position by
 * id, saves its modifiers, percent-discount promo and quantity, and builds a tab list from the
 * document type, marking, tap settings and gift/combo status. It then looks up the nomenclature
 * item and enables the buttons. Accept checks the modifier group limits and the tap choice before
 * it exits. Cancel either removes the position or restores the saved state. setPositionId must be
 * called before onViewInitialized, and count, discount and total are refreshed on load and on each
 * CheckChangeEvent received between onStart and onStop.
 */
package ru.evvitra.pos.ui.check.edit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.ModifierGroup;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.events.CheckChangeEvent;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.promo.PromoService;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.check.edit.promo.EditPromoFragment;
import ru.evvitra.pos.ui.check.edit.quantity.EditQuantityFragment;
import ru.evvitra.pos.ui.check.modifier.ModifiersFragment;
import ru.evvitra.pos.ui.crpt.taps.edit.EditPositionTapFragment;

import timber.log.Timber;

public class EditPositionPresenter<V extends EditPositionMvpView> extends BasePresenter<V> implements EditPositionMvpPresenter<V> {
    /**
     * Sets of strings handed to the modifiers tab through its bundle; always non-null, since
     * setAllowedCombinations turns null into an empty set.
     */
    private HashSet<Set<String>> allowedCombinations = new HashSet<>();

    @Inject KassaService kassaService;
    @Inject PromoService promoService;
    @Inject PreferencesHelper preferencesHelper;
    @Inject NomenclatureRepository nomenclatureRepository;
    @Inject @ApplicationContext Context context;

    /**
     * Set on the io scheduler once the repository lookup succeeds; checkModifiers reads its
     * modifier groups, so it is null until that lookup finishes.
     */
    private NomenclativeItem nomenclativeItem;
    private String positionId = null;
    /**
     * The modifiers, quantity and percent-discount promo captured in onPositionLoaded, used only
     * by cancel to put the position back as it was.
     */
    private List<Modifier> backupModifiers = new ArrayList<>();
    private BigDecimal backupQuantity = BigDecimal.ZERO;
    private Promo backupPromo = null;
    /**
     * Position of the modifiers tab in the tab list, or -1 when there is none; callers use
     * Math.max(…, 0) so -1 falls back to the first tab.
     */
    private int modifiersTabIndex = -1;

    @Inject
    public EditPositionPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onButtonCancelClick() {
        // Cancel checks the saved modifiers (onCancel = true), not the edited ones; if restoring
        // them would break a group limit, or no tap is chosen, the position is removed instead of
        // restored.
        if (!checkModifiers(true) || !checkTaps()) {
            kassaService.removePositions(Collections.singletonList(positionId)).subscribe();
        } else {
            // Completables run in sequence: quantity first, then the saved promo is reapplied
            // (null when the position had none), then modifiers; each waits for the previous to
            // complete, and any error is only logged.
            kassaService
                    .changeCount(positionId, backupQuantity)
                    .andThen(promoService.applyPromoManual(backupPromo, Collections.singletonList(positionId), false))
                    .andThen(kassaService.changeModifiers(positionId, backupModifiers))
                    .subscribe(()->{}, Timber::e);
        }

        // Exit happens at once and does not wait for the removal or restore chain to finish.
        getMvpView().exit();
    }

    @Override
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public void onButtonAcceptClick() {
        // Here the position's current modifiers are checked, so the user is sent back to fix them.
        if (!checkModifiers(false)) {
            // Goes to the modifiers tab at whatever index it was added.
            getMvpView().navigateToTabByIndex(Math.max(modifiersTabIndex, 0));
            getMvpView().showMessage(R.string.no_required_modifiers_selected_message);
            return;
        }

        if (!checkTaps()) {
            // The taps tab is always added first in onPositionLoaded, so index 0 is where it
            // lives.
            getMvpView().navigateToTabByIndex(0);
            getMvpView().showMessage("Не выбран кран");
            return;
        }

        // Subscribed without waiting; the screen closes while the zero-quantity check runs.
        kassaService.checkZeroPositions().subscribe();
        getMvpView().exit();
    }

    /**
     * Fails only when beer-on-tap is on, the position is still in the cart, is sale or return, is
     * allowed for tap, and lacks either a tap id or marking info; a position missing from the cart
     * passes.
     */
    private boolean checkTaps() {
        if (!preferencesHelper.isBeerOnTap()) {
            return true;
        }

        ReceiptPosition position = kassaService.getCurrentCart().positionsMap.get(positionId);
        if (position == null) {
            return true;
        }

        if (position.getDocumentType().isSaleOrReturn() && position.isAllowedForTap()
                && (position.getTapId() == null || position.getMarkingInfo() == null)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies only to SALE/RETURN documents whose item has modifiers. Per group id it builds count
     * = number of modifier entries and quantity = sum of their quantities after the int cast. Each
     * limited group then needs minAmount ≤ count ≤ maxAmount, quantity ≥ minTotalAmount, and
     * quantity ≤ maxTotalAmount only when that max is above 0. Example: limits 1..2, totals 0/0,
     * entries of quantity 1 and 3 give count 2 and quantity 4, which passes because a max total of
     * 0 sets no upper bound.
     */
    private boolean checkModifiers(boolean onCancel) {
        if (isNeedParams() && nomenclativeItem.hasModifiers()) {
            ReceiptPosition position = kassaService.getCurrentCart().positionsMap.get(positionId);
            if (position == null) {
                return true;
            }

            // On cancel the saved list replaces the cart's current one, to test whether a restore
            // would be valid.
            List<Modifier> modeifiersForCheck = position.getModifiers();
            if (onCancel) {
                modeifiersForCheck = backupModifiers;
            }

            Map<String, Integer> countByGroup = new HashMap<>();
            Map<String, Integer> quantityByGroup = new HashMap<>();

            for (Modifier modifier : modeifiersForCheck) {
                // Считаем общее количество модификаторов в группе
                Integer count = countByGroup.get(modifier.getGroupId());
                if (count == null) {
                    count = 1;
                } else {
                    count++;
                }
                countByGroup.put(modifier.getGroupId(), count);

                int quantity = (int) modifier.getQuantity();

                // Считаем суммарное количество модификаторов в группе с учетом их количеств
                Integer totalQuantityForGroup = quantityByGroup.get(modifier.getGroupId());

                if (totalQuantityForGroup == null) {
                    totalQuantityForGroup = quantity;
                } else {
                    totalQuantityForGroup += quantity;
                }

                quantityByGroup.put(modifier.getGroupId(), totalQuantityForGroup);
            }

            // Modifiers whose group is not among the item's groups are counted but never checked.
            for (ModifierGroup modifierGroup : nomenclativeItem.modifierGroups) {
                // Если модификаторы в группе безлимитные, то пользователь может их установить сколько угодно
                if (modifierGroup.isUnlimited()) {
                    continue;
                }

                Integer count = countByGroup.get(modifierGroup.getId());
                Integer quantity = quantityByGroup.get(modifierGroup.getId());

                // A group with no chosen modifiers counts as 0 entries, so any minAmount above 0
                // fails it.
                if (count == null) {
                    count = 0;
                }

                if (quantity == null) {
                    quantity = 0;
                }

                if ((count < modifierGroup.getMinAmount())
                        || (count > modifierGroup.getMaxAmount())
                        || (quantity < modifierGroup.getMinTotalAmount())
                        || (modifierGroup.getMaxTotalAmount() > 0 && quantity > modifierGroup.getMaxTotalAmount())
                ) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onMenuItemClick(int id) {
        if (id == R.id.delete_button) {
            deletePosition();
        }
    }

    private boolean isNeedParams() {
        return kassaService.getCurrentDocType() == DocType.SALE || kassaService.getCurrentDocType() == DocType.RETURN;
    }

    private void deletePosition() {
        kassaService.removePositions(Collections.singletonList(positionId)).subscribe();
        getMvpView().exit();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setAllowedCombinations(Set<Set<String>> allowedCombinations) {
        // Copied into a new HashSet, so later changes to the caller's set are not seen here.
        this.allowedCombinations = allowedCombinations == null ? new HashSet<>() : new HashSet<>(allowedCombinations);
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        // A null or empty id ends the screen before any loading starts.
        if (TextUtils.isEmpty(positionId)) {
            getMvpView().showMessage(R.string.some_error_occurred);
            getMvpView().exit();
            return;
        }

        // Each emitted position first builds backups and tabs on the main thread, then the item is
        // fetched on io; an empty Maybe becomes an error through toSingle. Any error shows the
        // not-found message, logs it and exits; success only enables the buttons.
        getCompositeDisposable().add(kassaService
                .getPositionById(positionId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onPositionLoaded)
                .observeOn(Schedulers.io())
                .flatMapSingle(p -> nomenclatureRepository.getById(p.getProductUuid()).toSingle())
                .doOnNext(o -> nomenclativeItem = o)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> getMvpView().setButtonsEnabled(true), e -> {
                    getMvpView().showMessage(R.string.nomenclative_item_not_found_error_text);
                    Timber.e(e);
                    getMvpView().exit();
                })
        );
    }

    private void onPositionLoaded(ReceiptPosition position) {
        backupModifiers.addAll(position.getModifiers());
        // Only the first percent_discount promo is kept; any others are not saved for cancel.
        List<Promo> promoList = position.getPromosByType(PromotionType.percent_discount);
        backupPromo = promoList.isEmpty() ? null : promoList.get(0);
        backupQuantity = position.getQuantity();

        List<EditPageAdapter.Tab> tabs = new ArrayList<>();
        // Reset before building, so a previous value cannot point at a tab that no longer exists.
        modifiersTabIndex = -1;

        if (position.getDocumentType().isSaleOrReturn() && preferencesHelper.isBeerOnTap() && position.isAllowedForTap()) {
            tabs.add(createTapsTab(position));
        }

        // Gift and combo-discount positions get only the taps and modifiers tabs, with no quantity
        // or discounts tab, and open on the first tab.
        if (position.isGift() || promoService.containsComboDiscounts(kassaService.getCurrentCart(), position)) {
            if (position.isHasModifiers()) {
                modifiersTabIndex = tabs.size();
                tabs.add(createModifiersTab(position));
            }
            getMvpView().initPages(tabs, 0);
        } else if (position.getPartOfCombo() != null) {
            tabs.add(createDiscountsTab(position));
            getMvpView().initPages(tabs, 0);
        } else {
            if (position.getDocumentType().isSaleOrReturn()) {
                // In sale/return, quantity is editable for unmarked goods, unmarked alcohol, beer,
                // or weight goods with no marked weight; other marked goods get no quantity tab.
                // Other document types always get it.
                if (position.getMarkingType() == MarkingType.NONE
                        || position.getMarkingType() == MarkingType.ALCOHOL_NOT_MARKED
                        || position.getMarkingType() == MarkingType.BEER
                        || (position.isWeight() && (position.getMarkingInfo() == null || position.getMarkingInfo().getWeight() == null))) {
                    tabs.add(createQuantityTab(position));
                }
            } else {
                tabs.add(createQuantityTab(position));
            }

            // Modifiers are editable in sale/return, or for expires/reject/grading positions
            // auto-produced by expires.
            if (isNeedParams() || isExpiresAndAutoProduced(position)) {
                if (position.isHasModifiers()) {
                    modifiersTabIndex = tabs.size();
                    tabs.add(createModifiersTab(position));
                }
            }

            if (isNeedParams()) {
                tabs.add(createDiscountsTab(position));
            }

            // Opens on the modifiers tab when there is one, otherwise on the first tab.
            getMvpView().initPages(tabs, Math.max(modifiersTabIndex, 0));
        }

        getMvpView().showUom(position.getUomName());
        getMvpView().showPositionName(position.getName());
        updateCountAndTotalPrice();
    }

    /**
     * Unlike the other tabs, this title is a literal string rather than a resource. Each tab
     * factory passes the position uuid under POSITION_ID_EXTRA to a fragment built inside the
     * lambda.
     */
    private EditPageAdapter.Tab createTapsTab(ReceiptPosition position) {
        return new EditPageAdapter.Tab("КРАНЫ", () -> {
            Bundle bundle = new Bundle();
            bundle.putString("POSITION_ID_EXTRA", position.getUuid());
            return EditPositionTapFragment.newInstance(bundle);
        });
    }

    private EditPageAdapter.Tab createDiscountsTab(ReceiptPosition position) {
        return new EditPageAdapter.Tab(context.getString(R.string.edit_position_discounts_tab), () -> {
            Bundle bundle = new Bundle();
            bundle.putString("POSITION_ID_EXTRA", position.getUuid());
            return EditPromoFragment.newInstance(bundle);
        });
    }

    private EditPageAdapter.Tab createModifiersTab(ReceiptPosition position) {
        return new EditPageAdapter.Tab(context.getString(R.string.edit_position_modify_tab), () -> {
            Bundle bundle = new Bundle();
            // The lambda reads the field when it runs, so it passes whatever set
            // setAllowedCombinations stored last.
            bundle.putSerializable("ALLOWED_COMBINATIONS_EXTRA", allowedCombinations);
            bundle.putString("POSITION_ID_EXTRA", position.getUuid());
            return ModifiersFragment.newInstance(bundle);
        });
    }

    private EditPageAdapter.Tab createQuantityTab(ReceiptPosition position) {
        return new EditPageAdapter.Tab(context.getString(R.string.edit_position_quantity_tab), () -> {
            Bundle bundle = new Bundle();
            bundle.putString("POSITION_ID_EXTRA", position.getUuid());
            return EditQuantityFragment.newInstance(bundle);
        });
    }

    private boolean isExpiresAndAutoProduced(ReceiptPosition position) {
        // True only for EXPIRES, REJECT or GRADING documents and only when the position was
        // auto-produced by expires.
        return (kassaService.getCurrentDocType() == DocType.EXPIRES
                || kassaService.getCurrentDocType() == DocType.REJECT
                || kassaService.getCurrentDocType() == DocType.GRADING)
                && position.isAutoProducedByExpires();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEvent(CheckChangeEvent event) {
        updateCountAndTotalPrice();
    }

    /**
     * Each call adds one more subscription to the composite disposable; quantity and price are
     * shown as doubles, and a lookup error logs and closes the screen.
     */
    private void updateCountAndTotalPrice() {
        getCompositeDisposable().add(kassaService.getPositionById(positionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p-> {
                    getMvpView().showDiscountInfo(p.getPositionDiscountPercents());
                    getMvpView().showCount(p.getQuantity().doubleValue());
                    getMvpView().showTotalPrice(p.getPositionPrice().doubleValue());
                }, e->{
                    Timber.e(e);
                    getMvpView().exit();
                }));
    }
}
