/*
 * Calls the presenter makes back into the sheet: seed the calculator, show the unit name, close.
 */
package ru.evvitra.pos.ui.equipment.edit;

import ru.evvitra.pos.ui.base.MvpView;

public interface EquipmentEditQuantityMvpView extends MvpView {
    void initCalculator(double count);

    void showUom(String uomName);

    void exit();
}
