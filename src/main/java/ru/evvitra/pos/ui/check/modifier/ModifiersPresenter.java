/*
 * Keeps the modifier selection for one receipt position and sends every change to KassaService.
 * onViewInitialized loads the position, then its catalog item. onItemsLoaded then fills
 * selectedModifiers from the position's saved modifiers or from catalog defaults, may first derive
 * allowed combination sets from a gift promo, and hands the result to the view. Click callbacks
 * edit that same map, which the view also holds, and send its values through changeModifiers.
 * setPositionId has to be called before onViewInitialized.
 */
package ru.evvitra.pos.ui.check.modifier;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.ModifierGroup;
import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.core.data.bo.ReceiptPosition;
import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.Promo;
import ru.evvitra.core.data.bo.promo.property.ComboPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PromotionNomenclatureDto;
import ru.evvitra.core.data.bo.promo.property.SalesCounterGiftNomenclatureDto;
import ru.evvitra.core.data.bo.promo.property.SalesCounterPromotionPropertyDto;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.base.BasePresenter;

import timber.log.Timber;

public class ModifiersPresenter<V extends ModifiersMvpView> extends BasePresenter<V> implements ModifiersMvpPresenter<V> {
    @Inject
    NomenclatureRepository nomenclatureRepository;

    @Inject
    KassaService kassaService;

    private String positionId = null;
    private ReceiptPosition receiptPosition;
    private NomenclativeItem nomenclativeItem = null;
    /**
     * Keyed by modifier id; null until onItemsLoaded assigns it.
     */
    private Map<String, Modifier> selectedModifiers;
    /**
     * Empty means no combination restriction. It may be replaced from a gift promo during loading.
     */
    private Set<Set<String>> allowedCombinations = new HashSet<>();

    @Inject
    public ModifiersPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // Without a position id nothing is loaded and the view shows a generic error message.
        if (TextUtils.isEmpty(positionId)) {
            getMvpView().showMessage(R.string.some_error_occurred);
            return;
        }

        // Stores the position as a side effect, looks up the catalog item by the position's
        // product uuid, stores that too, then switches to the main thread for the UI callback.
        // Errors are only logged.
        getCompositeDisposable().add(kassaService.getPositionById(positionId)
                .doOnNext((receiptPosition) -> this.receiptPosition = receiptPosition)
                .flatMap(position -> nomenclatureRepository.getById(position.getProductUuid()).toObservable())
                .doOnNext((item) -> this.nomenclativeItem = item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemsLoaded, err -> Timber.e(err)));
    }

    @Override
    public void setPositionId(String id) {
        this.positionId = id;
    }

    @Override
    public void onModifierClick(Modifier item, ModifierGroup group) {
        // Counts the distinct selected modifiers of this group and sums their quantities. Both
        // caps checked below use these numbers.
        int usedModifiersByGroup = 0;
        int usedTotalAmount = 0;
        for (Modifier mod : selectedModifiers.values()) {
            if (mod.getGroupId().equals(group.getId())) {
                usedModifiersByGroup++;
                usedTotalAmount += mod.getQuantity();
            }
        }

        // For a modifier that is already selected: a multiple modifier gains one unit unless the
        // group's total cap (0 means no cap) is reached, in which case a message is shown and the
        // unchanged selection is still sent. A single modifier is deselected.
        if (selectedModifiers.containsKey(item.getId())) {
            if (item.isMultiple) {
                Modifier mod = selectedModifiers.get(item.getId());
                if (group.getMaxTotalAmount() != 0 && usedTotalAmount >= group.getMaxTotalAmount()) {
                    getMvpView().showMessage(R.string.can_not_select_more_modifiers_from_group_message);
                } else {
                    mod.setQuantity(mod.getQuantity() + 1);
                }
            } else {
                selectedModifiers.remove(item.getId());
            }
        } else {
            // A group capped at one distinct modifier acts like a radio group: the previous choice
            // is dropped and the new one stored with quantity 1.
            if (group.getMaxAmount() == 1) {
                removeGroupFromSelected(group);
                selectedModifiers.put(item.getId(), item.toBuilder().quantity(1).build());
            } else {
                // Otherwise both caps must allow one more, and 0 means unlimited. Example:
                // maxAmount 2 with two modifiers already chosen blocks a third, and the method
                // returns without sending anything.
                if ((group.getMaxAmount() == 0 || usedModifiersByGroup < group.getMaxAmount()) &&
                        (group.getMaxTotalAmount() == 0 || usedTotalAmount < group.getMaxTotalAmount())) {
                    selectedModifiers.put(item.getId(), item.toBuilder().quantity(1).build());
                } else {
                    getMvpView().showMessage(R.string.can_not_select_more_modifiers_from_group_message);
                    return;
                }
            }
        }

        kassaService.changeModifiers(positionId, mapToCollection(selectedModifiers)).subscribe();
    }

    @Override
    public void onModifierLongClick(Modifier item, ModifierGroup group) {
        // Long press applies only to multiple modifiers. It removes the modifier whatever its
        // quantity, and sends nothing if the modifier was not selected.
        if (!item.isMultiple) {
            return;
        }

        if (selectedModifiers.containsKey(item.getId())) {
            selectedModifiers.remove(item.getId());
            kassaService.changeModifiers(positionId, mapToCollection(selectedModifiers)).subscribe();
        }
    }

    @Override
    public void setAllowedCombinations(Set<Set<String>> allowedCombinations) {
        // The argument is copied into a new set, so later changes to the caller's set do not reach
        // the presenter.
        this.allowedCombinations = new HashSet<>(allowedCombinations);
    }

    /**
     * Removes only the first selected entry of the group, then stops.
     */
    private void removeGroupFromSelected(ModifierGroup group) {
        Iterator<Map.Entry<String, Modifier>> entryIterator = selectedModifiers.entrySet().iterator();
        while (entryIterator.hasNext()) {
            if (entryIterator.next().getValue().getGroupId().equals(group.getId())) {
                entryIterator.remove();
                return;
            }
        }
    }

    /**
     * Works from the fields set by the load chain; item is the same catalog item stored in
     * nomenclativeItem.
     */
    private void onItemsLoaded(NomenclativeItem item) {
        if (receiptPosition != null && nomenclativeItem != null) {
            // Only when no sets were passed in and the position is a gift: it looks up the promo
            // applied for this gift's combo and takes the product's combinationMatrix from either
            // the combo promo's discounted nomenclatures or the sales counter promo's gift
            // nomenclatures. If any lookup is missing, the sets stay as they were.
            if ((allowedCombinations == null || allowedCombinations.isEmpty()) && receiptPosition.isGift()) {
                Promo promo = kassaService.getCurrentCart().appliedCombo.get(receiptPosition.getGiftForCombo());
                if (promo != null) {
                    if (promo.promType == PromotionType.combo) {
                        ComboPromotionPropertyDto properties = (ComboPromotionPropertyDto) promo.property.properties;
                        Map<String, PromotionNomenclatureDto> nomenclatureMap = properties.nomenclaturesWithDiscount;
                        if (nomenclatureMap != null && !nomenclatureMap.isEmpty()) {
                            PromotionNomenclatureDto promotionNomenclatureDto = nomenclatureMap.get(receiptPosition.getProductId());
                            if (promotionNomenclatureDto != null) {
                                allowedCombinations = new HashSet<>(promotionNomenclatureDto.combinationMatrix);
                            }
                        }
                    } else if (promo.promType == PromotionType.sales_counter) {
                        SalesCounterPromotionPropertyDto properties = (SalesCounterPromotionPropertyDto) promo.property.properties;
                        SalesCounterGiftNomenclatureDto giftNomenclatureDto = properties.giftNomenclature;
                        if (giftNomenclatureDto != null) {
                            Map<String, PromotionNomenclatureDto> nomenclatureMap = giftNomenclatureDto.nomenclatures;
                            if (nomenclatureMap != null && !nomenclatureMap.isEmpty()) {
                                PromotionNomenclatureDto promotionNomenclatureDto = nomenclatureMap.get(receiptPosition.getProductId());
                                if (promotionNomenclatureDto != null) {
                                    allowedCombinations = new HashSet<>(promotionNomenclatureDto.combinationMatrix);
                                }
                            }
                        }
                    }
                }
            }

            // The map keeps insertion order, so the values sent to the kassa follow the order in
            // which they were selected.
            selectedModifiers = new LinkedHashMap<>();

            List<ModifierGroup> modifierGroups = item.modifierGroups;
            // Saved modifiers on the position take priority and are rebuilt through their builders
            // before being stored.
            if (receiptPosition.getModifiers() != null && !receiptPosition.getModifiers().isEmpty()) {
                for (Modifier modifier : receiptPosition.getModifiers()) {
                    selectedModifiers.put(modifier.getId(), modifier.toBuilder().build());
                }
            } else if (allowedCombinations.isEmpty()) {
                for (ModifierGroup group : modifierGroups) {
                    if (group.getModifiers() == null || group.getModifiers().size() == 0) {
                        continue;
                    }

                    if (group.isCombination()) { // preselect only the first option
                        Modifier modifier = group.getModifiers().get(0);
                        selectedModifiers.put(modifier.getId(), modifier.toBuilder().quantity(1).build());
                    } else {
                        for (Modifier modifier : group.getModifiers()) {
                            // The containsKey check keeps an id already picked by an earlier group
                            // from being replaced.
                            if (!selectedModifiers.containsKey(modifier.getId()) && modifier.isOn) {
                                selectedModifiers.put(modifier.getId(), modifier.toBuilder().quantity(1).build());
                            }
                        }
                    }
                }

                if (!selectedModifiers.isEmpty()) {
                    kassaService.changeModifiers(positionId, mapToCollection(selectedModifiers)).subscribe();
                }
            }

            // Passes the map itself, so the view's rebuilds read the edits made by later clicks.
            getMvpView().showModifiers(modifierGroups, selectedModifiers, allowedCombinations);
        } else {
            getMvpView().showMessage(R.string.some_error_occurred);
        }
    }

    /**
     * Returns the map's live values view, not a copy.
     */
    private Collection<Modifier> mapToCollection(Map<String, Modifier> modifiersMap) {
        return modifiersMap.values();
    }
}
