package ru.evvitra.devices.print.atol.api;

/**
 Системы налогообложения
 osn   ОСН
 usnIncome   УСН доходы
 usnIncomeOutcome   УСН доходы-расходы
 envd ЕНВД const
 esn   ЕСН
 patent   ПАТЕНТ
 */
public enum TaxationType {
    /**
     * Left null in Correction and FiscalDocument so the device setting applies.
     */
    osn, usnIncome, usnIncomeOutcome, envd, esn, patent
}
