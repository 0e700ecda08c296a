/*
 * Lists the display calls the tap presenter makes on its screen: the tap list, the highlighted
 * tap, closing, and a mark check result.
 */
package ru.evvitra.pos.ui.crpt.taps.edit;

import java.util.List;

import ru.evvitra.core.data.bo.marking.Tap;
import ru.evvitra.pos.service.marking.checkmark.CheckMarkCodeResult;
import ru.evvitra.pos.ui.base.MvpView;

public interface EditPositionTapMvpView extends MvpView {

    void showList(List<Tap> taps);

    void setSelectedItem(String id);

    void exit();

    void showTapMarkCheckResult(CheckMarkCodeResult res);
}
