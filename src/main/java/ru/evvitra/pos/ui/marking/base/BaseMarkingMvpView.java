/*
 * Calls the presenter uses to drive the marking sheet.
 */
package ru.evvitra.pos.ui.marking.base;

import ru.evvitra.pos.ui.base.MvpView;

public interface BaseMarkingMvpView extends MvpView {

    void render(BaseMarkingViewState viewState);

    void exit();

    void showProductName(String productName);

    void setTitle(String title);
}
