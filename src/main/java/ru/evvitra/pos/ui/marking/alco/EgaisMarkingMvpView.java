/*
 * Declares what the presenter can ask of the marking screen: close it, render a state, or show the
 * product name.
 */
package ru.evvitra.pos.ui.marking.alco;

import ru.evvitra.pos.ui.base.MvpView;

public interface EgaisMarkingMvpView extends MvpView {
    void exit();

    void render(EgaisMarkingViewState viewState);

    void showProductName(String name);
}
