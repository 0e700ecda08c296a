/*
 * One code string with two Joda-Time LocalDate values, all set through the only constructor.
 */
package ru.evvitra.pos.data.remote.model.crpt.trueapi;

import org.joda.time.LocalDate;

public class CodeData {
    public String cis;
    public LocalDate connectDate;
    public LocalDate expirationDate;

    /**
     * Stores each argument as given, with no null or order check between the two dates.
     */
    public CodeData(String cis, LocalDate connectDate, LocalDate expirationDate) {
        this.cis = cis;
        this.connectDate = connectDate;
        this.expirationDate = expirationDate;
    }
}
