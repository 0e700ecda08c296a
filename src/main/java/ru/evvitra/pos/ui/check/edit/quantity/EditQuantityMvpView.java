/*
 * Calls the presenter makes into the editor: reset the calculator to a quantity and show the unit
 * name.
 */
package ru.evvitra.pos.ui.check.edit.quantity;

import ru.evvitra.pos.ui.base.MvpView;

public interface EditQuantityMvpView extends MvpView {
    void initCalculator(double quantity);

    void showUom(String uomName);
}
