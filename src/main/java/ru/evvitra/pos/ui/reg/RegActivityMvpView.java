package ru.evvitra.pos.ui.reg;

import ru.evvitra.pos.ui.base.MvpView;

/**
 * View for RegActivity
 */

public interface RegActivityMvpView extends MvpView {

}
