/*
 * Mirrors per-shift totals as nested objects: drawer, income and outcome totals, then receipt
 * totals per operation kind, each split by payment type.
 */
package ru.evvitra.devices.print.atol.api;

import com.google.gson.annotations.SerializedName;

public class ShiftTotals {
    public Data shiftTotals;

    public static class Data {
        public Totals cashDrawer;//Изъятие
        public Totals income;//Внесения
        public Totals outcome;//Выплаты
        public Receipts receipts;

    }

    /**
     * A sum and count pair; both are zero when absent.
     */
    public static class Totals {
        public double sum;//Сумма 125340.982 Сумма в главе чека
        public long count;//Количество 1249 Количество в главе чека
    }

    public static class Receipts {
        public TotalsByType buy;

        public TotalsByType sell;
        public TotalsByType sellReturn;

        public TotalsByType buyReturn;
    }

    /**
     * Adds a per-payment-type breakdown to the sum and count inherited from Totals.
     */
    public static class TotalsByType extends Totals {
        public Payments payments;

        public static class Payments {
            public double cash;

            public double credit;

            public double electronically;

            public double other;

            public double prepaid;

            /**
             * Gson maps the hyphenated keys to these fields, because a hyphen cannot appear in a
             * Java identifier.
             */
            @SerializedName("userPaymentType-1")
            public double userPaymentType1;

            @SerializedName("userPaymentType-2")
            public double userPaymentType2;

            @SerializedName("userPaymentType-3")
            public double userPaymentType3;

            @SerializedName("userPaymentType-4")
            public double userPaymentType4;

            @SerializedName("userPaymentType-5")
            public double userPaymentType5;
        }
    }
}
