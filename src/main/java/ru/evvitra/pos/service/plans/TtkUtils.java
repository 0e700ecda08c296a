/*
 * Builds, for one plan step, a tree of ingredient quantities that its elements need according to
 * their technological cards. calcTtkTree walks the step's elements, and calcIngredients
 * recursively scales each ingredient and its formula into TtkPosition nodes, adding up repeated
 * ingredients at the same level.
 */
package ru.evvitra.pos.service.plans;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanIngredient;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;
import ru.evvitra.core.data.bo.plan.enums.PlanElementType;

/**
 * Для расчета вспомогательных данных согласно технологической карте
 */
public class TtkUtils {

    /**
     * Создает дерево необходимых ингредиентов согласно технологической карте
     * @param root шаг, по которому формируется дерево
     * @return дерево ингредиентов от входного шага
     */
    public static Map<String, TtkPosition> calcTtkTree(PlanStepInfo root) {
        Map<String, TtkPosition> rootMap = new TreeMap<>();

        if (root == null || root.elements == null || root.elements.isEmpty()) return rootMap;

        for (PlanElement element : root.elements) {
            // Resource elements and elements without ingredients add nothing to the tree.
            if (element.type == PlanElementType.RESOURCE || element.ingredients == null || element.ingredients.isEmpty()) continue;
            double cnt = element.currentCount;
            calcIngredients(rootMap, element.ingredients, cnt, element.amountForTtk);
        }
        return rootMap;
    }

    private static void calcIngredients(Map<String, TtkPosition> rootMap, List<PlanIngredient> ingredients, double count, double ttkCount) {
        // A zero count ends the branch, so nothing below it is added.
        if (count == 0 || rootMap == null || ingredients == null || ingredients.isEmpty()) return;
        for (PlanIngredient ingredient : ingredients) {
            if (ingredient.nomId == null) continue;
            double amount = ingredient.amount;
            // amount is given per ttkCount units of the parent and scaled to count; e.g. amount 2
            // per ttkCount 10 with count 25 gives 2 / 10 * 25 = 5.
            double cnt = amount / ttkCount * count;

            TtkPosition position;
            if ((position = rootMap.get(ingredient.nomId)) == null) {
                position = new TtkPosition();
                position.id = ingredient.nomId;
                position.name = ingredient.nomName;
                position.nomType = ingredient.nomType;
                position.uomShortName = ingredient.uomShortName;
                position.quantity = cnt;
                rootMap.put(ingredient.nomId, position);
            } else position.quantity += cnt;

            if (cnt != 0) {
                // The child quantity becomes the new count and the ingredient's own amountForTtk
                // the new base, with children stored under this position.
                calcIngredients(position.positions, ingredient.formula, cnt, ingredient.amountForTtk);
            }
        }
    }

}
