/*
 * Carries one screen state to the view's render method; because the constructor is private,
 * instances come only from the three factories.
 */
package ru.evvitra.pos.ui.marking.alco;

public class EgaisMarkingViewState {

    enum State {
        SCANNING, // Отсканировать марку
        SHOW_INFO, // Показать информацию по марке
        ERROR // Произошла ошибка
    }

    /**
     * state is fixed. errorText is set only by error and mark only by showInfo, so each stays null
     * in the other states, and render reads only the one that matches.
     */
    public final State state;
    public String errorText;
    public String mark;

    private EgaisMarkingViewState(State state) {
        this.state = state;
    }

    public static EgaisMarkingViewState error(String description) {
        EgaisMarkingViewState egaisMarkingViewState = new EgaisMarkingViewState(State.ERROR);
        egaisMarkingViewState.errorText = description;
        return egaisMarkingViewState;
    }

    public static EgaisMarkingViewState scanning() {
        return new EgaisMarkingViewState(State.SCANNING);
    }

    public static EgaisMarkingViewState showInfo(String mark) {
        EgaisMarkingViewState egaisMarkingViewState = new EgaisMarkingViewState(State.SHOW_INFO);
        egaisMarkingViewState.mark = mark;
        return egaisMarkingViewState;
    }
}
