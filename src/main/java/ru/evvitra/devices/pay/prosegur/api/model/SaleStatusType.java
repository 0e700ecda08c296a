/*
 * States that a sale status poll can report, telling a finished sale from one still running; every
 * message is empty.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

public enum SaleStatusType {
        FINISHED(""),
        IN_PROGRESS(""),
        ;

        private final String message;

        SaleStatusType(String message) {
                this.message = message;
        }

        public String getMessage() {
                return message;
        }
}
