package ru.evvitra.devices.print.atol.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Correction receipt; by default it is a sellCorrection with a self basis, so base date and number
 * may stay null.
 */
public class Correction {
    public CorrectionType type = CorrectionType.sellCorrection;
    //код основания коррекции (на практике используем корректировку по предписанию)
    public CorrectionSelfType correctionType = CorrectionSelfType.self;
    //дата документа основания ГГГГ-ММ-ДД (обязательно, если передан correctionType = instruction)
    public String correctionBaseDate;
    //номер документа основания коррекции (обязательно, если передан correctionType = instruction)
    public String correctionBaseNumber; //Номер предписания ер распоряжения органов, осуществляющих контрольные функции

    // Флаг игнорирования некритических ошибок при печати нефискальных документов.
    // Если not передан, то используется флаг false по умолчанию
    public boolean ignoreNonFiscalPrintErrors = false;

    //Если not передан, то будет использоватьcя taxationType по умолчанию, указанная в настройках ККТ
    public TaxationType taxationType;

    //суммы по типам платежей (используем только "нал" и "безнал", суммы могут повторяться, таких записей
    // может быть 2+, поэтому массив, по умолчанию будет fullPayment)
    public List<Payment> payments = new ArrayList<>();
    /**
     * Tax totals for the receipt; each Tax holds its type and an optional sum.
     */
    public List<Tax> taxes = new ArrayList<>();

    //секции в документе
    public List<DocElement> preItems = new ArrayList<>();
    public List<DocElement> postItems = new ArrayList<>();

    /**
     * Set only through the constructor; a null operator is stored as given.
     */
    public Operator operator;

    public Correction(Operator operator) {
        this.operator = operator;
    }
}
