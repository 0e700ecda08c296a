/*
 * Holds the display state of one modifier chip: the modifier, whether it is selected and enabled,
 * and its quantity. Two items are equal when the modifier id and all three of these values match,
 * so a changed row can be detected.
 */
package ru.evvitra.pos.ui.check.modifier;

import ru.evvitra.core.data.bo.Modifier;

public class ModifierItem {
    public Modifier modifier;
    public boolean isSelected;
    public boolean isEnabled = true;
    public double quantity;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ModifierItem that = (ModifierItem) o;

        if (!modifier.getId().equals(that.modifier.getId()))
            return false;
        if (isSelected != that.isSelected)
            return false;
        if (isEnabled != that.isEnabled)
            return false;

        return Double.compare(that.quantity, quantity) == 0;
    }

}
