/*
 * Operations the presenter calls to show the choices, mark the current selection and close the
 * picker.
 */
package ru.evvitra.pos.ui.expires;

import java.util.List;

import ru.evvitra.core.data.bo.ExpiresType;
import ru.evvitra.pos.ui.base.MvpView;

public interface ExpiresWizardMvpView extends MvpView {
    void showItemsList(List<ExpiresType> items, ExpiresType selectedItem);
    void setSelectedItem(ExpiresType expiresType);
    void exit();
}
