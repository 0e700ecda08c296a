/*
 * Presenter contract for the modifier screen. The fragment supplies the position id and the
 * allowed combination sets, then forwards chip taps and long presses together with the modifier
 * and its group. Scoped per fragment.
 */
package ru.evvitra.pos.ui.check.modifier;

import java.util.Set;

import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.ModifierGroup;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface ModifiersMvpPresenter<V extends ModifiersMvpView> extends MvpPresenter<V> {
    void setPositionId(String positionId);

    void onModifierClick(Modifier item, ModifierGroup group);

    void setAllowedCombinations(Set<Set<String>> allowedCombinations);

    void onModifierLongClick(Modifier item, ModifierGroup group);
}
