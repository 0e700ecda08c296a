package ru.evvitra.devices.print.atol.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Defaults to a sell receipt with a self correction basis; all element and payment lists start
 * empty.
 */
public class FiscalDocument {
    public DocTypes type = DocTypes.sell;
    public boolean electronically = false;

    // Флаг игнорирования некритических ошибок при печати нефискальных документов.
    // Если not передан, то используется флаг false по умолчанию
    public boolean ignoreNonFiscalPrintErrors = false;

    public Operator operator;
    /**
     * Null by default, meaning no client contact is passed.
     */
    public ClientInfo clientInfo; //для отложенноей отправки чеков asin (для операций "возврат продажи" последняя цена товаров в чеке должна соответствовать цене из чека прихода с АСИН)

    //если null то totals будет рассчитываться автоматически,
    // дополнительно: сумма платежей автоматом не проверяется
    // Для чеков коррекции total указывается вручную
    public Double total;

    // Код основания коррекции (на практике используем корректировку по предписанию)(Для чеков коррекции есть обязтелен)
    public CorrectionSelfType correctionType = CorrectionSelfType.self;
    // Дата документа основания ГГГГ-ММ-ДД (обязательно, если передан correctionType = instruction)
    public String correctionBaseDate;
    // Номер документа основания коррекции (обязательно, если передан correctionType = instruction)
    public String correctionBaseNumber;//Номер предписания ер распоряжения органов, осуществляющих контрольные функции

    //Если not передан, то будет использоватьcя taxationType по умолчанию, указанная в настройках ККТ
    public TaxationType taxationType;

    //секции в документе
    public List<DocElement> items = new ArrayList<>();
    /**
     * Sections printed around items; both start empty rather than null.
     */
    public List<DocElement> preItems = new ArrayList<>();
    public List<DocElement> postItems = new ArrayList<>();
    //суммы по типам платежей (используем только "нал" и "безнал", суммы могут повторяться, таких записей может
    // быть 2+, поэтому массив, по умолчанию будет fullPayment)
    public List<Payment> payments = new ArrayList<>();
}
