/*
 * View side of the modifier screen: a single callback that receives the groups, the presenter's
 * selection map keyed by modifier id, and the allowed combination sets.
 */
package ru.evvitra.pos.ui.check.modifier;

import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.evvitra.core.data.bo.Modifier;
import ru.evvitra.core.data.bo.ModifierGroup;
import ru.evvitra.pos.ui.base.MvpView;

public interface ModifiersMvpView extends MvpView {
    void showModifiers(List<ModifierGroup> modifierGroups, Map<String, Modifier> selectedModifiers, Set<Set<String>> allowedCombinations);
}
