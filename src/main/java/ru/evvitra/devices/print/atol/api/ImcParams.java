package ru.evvitra.devices.print.atol.api;

/**
 * Marking code parameters, sent in the request; its enums and check result class also serve the
 * reply.
 */
public class ImcParams {
    public ImcType imcType;
    /**
     * Fractional amount is kept as text, unlike itemQuantity.
     */
    public String itemFractionalAmount;
    /**
     * Boxed types, so null means not given; itemUnits is an Integer while ItemUnits below is an
     * enum.
     */
    public Double itemQuantity;
    public Integer itemUnits;
    public String imcBarcode;
    public ItemEstimatedStatus itemEstimatedStatus;
    public String imc;
    /**
     * Defaults to 0, so an unset value reads as success.
     */
    public int imcModeProcessing = 0;//код ошибки. 0 - успешное выполнение
    public ItemInfoCheckResult itemInfoCheckResult;

    public enum ImcType {
        auto, //автоматически определять тип кода маркировки
        imcUnrecognized, //неизвестный тип кода. for some
        imcShort, //коды имеют длину 18-80 символов
        imcFmVerifyCode88, //код импортированных маркированных лекарств (КМ ИМЛН). for some
        imcVerifyCode44, //контрольный код. for some
        imcFmVerifyCode44, //Код импортированных маркированных лекарств (КМ ИМЛН). for some
        imcVerifyCode4, //            тип КМ для единой товарной номенклатуры ЕАЭС. for some
    }

    /**
     * Declared order differs from the codes in the notes, so ordinal() is not the code: piece is
     * 0, but gram has ordinal 1, not 10.
     */
    public enum ItemUnits {
        piece, //0 -	шт
        gram, //10 -	г
        kilogram, //11 -	кг
        ton, //12 -	т
        centimeter, //20 -	см
        decimeter, //21 -	дм
        meter, //22 -	м
        squareCentimeter, //30 -	кв. см
        squareDecimeter, //31 -	кв. дм
        squareMeter, //32 -	кв. м
        milliliter, //40 -	мл
        liter, //41 -	л
        cubicMeter, //42 -	куб. м
        kilowattHour, //50 -	кВт · ч
        gkal, //51 -	Гкал
        day, //70 -	сутки (день)
        hour, //71 -	час
        minute, //72 -	минута
        second, //73 -	секунда
        kilobyte, //80 -	килобайт
        megabyte, //81 -	мегабайт
        gigabyte, //82 -	гигабайт
        terabyte, //83 -	терабайт
        otherUnits //255 -	прочее
    }

    public enum ItemEstimatedStatus {
        itemPieceSold, //вещь выбыла полностью (продажа или блокировка)
        itemDryForSale, //сухой остаток (вещь в остатке магазина)
        itemPieceReturn, //вещь возвращена
        itemDryReturn, //вещь возвращена как сухой остаток
        itemStatusUnchanged //статус товара не изменился (например, при указании неверной цены, товар возвращается в магазин)
    }

    public static class ItemInfoCheckResult {
        /**
         * All flags start false, so an absent field reads as not checked or not passed.
         */
        public boolean imcCheckFlag = false; //Признак проверки
        public boolean imcCheckResult = false; //Результат анализа
        public boolean ecrStandAloneFlag = false; //Признак отсутствия связи с сервером сбора информации об обороте товаров для анализа данных о проверке кода маркировки товара
        public boolean imcEstimatedStatusCorrect = false; //Корректность указанного статуса товара
        public boolean imcStatusInfo = false; //Анализ статуса
    }
}
