/*
 * Identifies the cashier by name and an optional tax number that is kept only when InnChecker
 * accepts it.
 */
package ru.evvitra.devices.print.atol.api;

import ru.evvitra.core.InnChecker;

public class Operator {
    public String name;
    public String vatin; //ИНН кассира

    public Operator(String name, String possibleInn) {
        this.name = name;
        if (possibleInn != null) {
                    String inn = possibleInn.trim();
                        // The trimmed value is stored only if it is non-empty and accepted;
                        // otherwise vatin stays null, so a blank or rejected number is dropped.
                        if (!inn.isEmpty() && InnChecker.checkInn(inn)) {
                            this.vatin = inn;
                        }
        }
    }
}
