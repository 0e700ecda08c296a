package ru.evvitra.devices.print.atol.api;

import java.util.List;

import ru.evvitra.devices.print.IndustryInfo;

public class DocElementPosition extends DocElement {
    public DocElementType type = DocElementType.position;
    public int department = 1; //секция
    public String name;//Наименование товара
    public double price; //цена
    public double quantity; //количество
    public double amount; //сумма
    /**
     * Numeric unit code from the list below; a new position leaves it at 0, pieces.
     */
    public int measurementUnit;

    //Значения: 0 - шт, 10 - г, 11 - кг, 12 - т, 20 - см, 21 - дм, 22 - м, 30 - кв. см, 31 - кв. дм, 32 - кв. м, 40 - мл,
    // 41 - л, 42 - куб. м, 255 - другая единица измерения

    //общие настройки
    public PaymentMethod paymentMethod = PaymentMethod.fullPayment; //признак расчета, not может быть null
    public PaymentObject paymentObject = PaymentObject.commodity; //предмет расчета, not может быть null

    //настройки ставки для чека (обязательно, если оно отсутствует в позиции или составном элементе)
    public Tax tax;

    //скидка или наценка на строку товара
    //сумма скидки (если скидка) или наценки (если наценка). Если тэг содержит положительную сумму, она считается
    // суммой скидки. Если тэг содержит отрицательную сумму, модуль суммы трактуется как сумма наценки.
    public double infoDiscountAmount;

    public MarkingCode markingCode;
    /**
     * Left null unless set; no empty list is created.
     */
    public List<IndustryInfo> industryInfo;

    public NomenclatureCode nomenclatureCode;
    public ImcParams imcParams;

    /**
     * Amount is stored as given, not computed from price and quantity; for example 2 at 50.0 still
     * needs amount 100.0 passed in.
     */
    public DocElementPosition(String name, double price, double quantity, double amount) {
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.amount = amount;
    }
}
