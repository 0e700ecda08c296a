/*
 * Declares the presenter's callbacks to redraw the screen, show the product name and close it.
 */
package ru.evvitra.pos.ui.marking.tobacco;

import ru.evvitra.pos.ui.base.MvpView;

public interface TobaccoMarkingMvpView extends MvpView {
    void render(final TobaccoMarkingViewState viewState);
    void exit();
    void showProductName(final String productName);
}
