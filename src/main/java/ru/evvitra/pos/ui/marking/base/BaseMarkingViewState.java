/*
 * Value given to the marking view's render: either SCANNING with no mark, or SHOW_INFO carrying a
 * check result to display. Only the two static factories create instances.
 */
package ru.evvitra.pos.ui.marking.base;

import ru.evvitra.pos.service.marking.checkmark.CheckMarkCodeResult;

public class BaseMarkingViewState {

    enum State {SCANNING, SHOW_INFO}

    public final State state;
    /**
     * Null in scanning states; only showInfo sets it.
     */
    public CheckMarkCodeResult mark;

    private BaseMarkingViewState(State state) {
        this.state = state;
    }

    public static BaseMarkingViewState scanning() {
        return new BaseMarkingViewState(State.SCANNING);
    }

    public static BaseMarkingViewState showInfo(CheckMarkCodeResult mark) {
        BaseMarkingViewState baseMarkingViewState = new BaseMarkingViewState(State.SHOW_INFO);
        baseMarkingViewState.mark = mark;
        return baseMarkingViewState;
    }
}
