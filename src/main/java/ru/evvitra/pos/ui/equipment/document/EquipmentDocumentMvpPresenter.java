/*
 * Presenter contract for the document view, scoped per fragment, adding nothing to MvpPresenter.
 */
package ru.evvitra.pos.ui.equipment.document;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface EquipmentDocumentMvpPresenter<V extends EquipmentDocumentMvpView> extends MvpPresenter<V> {
}
