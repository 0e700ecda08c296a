package ru.evvitra.devices.print.atol.api;

/**
 * Abstract holder, never created itself; it groups the status request, reply and data types.
 */
public abstract class FnInfo {
    public static class Req {
        public DocTypes type = DocTypes.getFnStatus;
    }

    public static class Res {
        public FnInfoData fnStatus;
    }

    public static class FnInfoData {
        /**
         * Int counters here, while FiscalParams uses long for the same numbers.
         */
        public int fiscalReceiptNumber;
        public int fiscalDocumentNumber;
        public Warnings warnings;

        public static class Warnings {
            // Критическая ошибка ФН. Необходимо заменить ФН
            public boolean criticalError;

            // Память ФН переполнена. Требуется закрыть фискальный режим ККТ
            public boolean memoryOverflow;

            // Ресурс ФН исчерпан. Требуется закрыть фискальный режим ККТ
            public boolean resourceExhausted;

            // Таймаут ОФД. Требуется переключиться на офлайн-режим ККТ
            public boolean ofdTimeout;

            // Для ФН требуется выполнить ЗОФ
            public boolean needReplacement;
        }
    }
}
