/*
 * Contract for the add-element sheet's presenter. The view hands over its arguments once through
 * initValues, then reports category picks, save with the selected ids, and cancel.
 */
package ru.evvitra.pos.ui.plan.add;

import java.util.List;
import java.util.Set;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface PlanAddElementMvpPresenter<V extends PlanAddElementMvpView> extends MvpPresenter<V> {
    void onSaveButtonClick(Set<String> selectedIds);

    void onButtonCancelClick();

    void onCategorySelected(NomenclativeItem item);

    void initValues(String categoryId, String stepId, String tagId, List<String> existingProductsIds);
}
