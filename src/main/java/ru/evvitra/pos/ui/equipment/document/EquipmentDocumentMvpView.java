/*
 * Document screen's view interface, with no methods beyond MvpView.
 */
package ru.evvitra.pos.ui.equipment.document;

import ru.evvitra.pos.ui.base.MvpView;

public interface EquipmentDocumentMvpView extends MvpView {
}
