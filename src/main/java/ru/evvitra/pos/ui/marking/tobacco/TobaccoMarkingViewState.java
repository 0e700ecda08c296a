/*
 * Holds what the tobacco marking screen displays: one of three states, plus only the data that
 * state needs. Each factory method fills in its own fields and leaves every other field null.
 */
package ru.evvitra.pos.ui.marking.tobacco;

import java.math.BigDecimal;

public class TobaccoMarkingViewState {

    public final State state;
    public BigDecimal mrc;
    public BigDecimal price;
    public String gtin;
    public String serial;
    public String errorText;

    private TobaccoMarkingViewState(State state) {
        this.state = state;
    }

    /**
     * The enum is package-private, so code outside this package can read the public state field
     * but cannot name its type.
     */
    enum State {
        SCANNING, SHOW_INFO, ERROR
    }

    public static TobaccoMarkingViewState error(String description) {
        TobaccoMarkingViewState state = new TobaccoMarkingViewState(State.ERROR);
        state.errorText = description;
        return state;
    }

    public static TobaccoMarkingViewState scanning() {
        return new TobaccoMarkingViewState(State.SCANNING);
    }

    /**
     * mrc, price, gtin and serial are set only here. An error state leaves them null, and a
     * showInfo state leaves errorText null.
     */
    public static TobaccoMarkingViewState showInfo(BigDecimal mrc, BigDecimal price, String gtin, String serial) {
        TobaccoMarkingViewState state = new TobaccoMarkingViewState(State.SHOW_INFO);
        state.mrc = mrc;
        state.price = price;
        state.gtin = gtin;
        state.serial = serial;
        return state;
    }
}
