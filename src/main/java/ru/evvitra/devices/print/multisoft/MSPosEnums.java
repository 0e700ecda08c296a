/*
 * Collects the integer codes used by a fiscal printer driver into nested interfaces; every field
 * in them is implicitly public, static and final, so callers read them as compile-time constants
 * such as MSPosEnums.RecType.Sell. Some groups are plain selectors that are compared by equality.
 * Others hold single-bit values that can be OR-ed into one int and tested with a mask. Three enums
 * at the end pair a numeric code with a Russian title, which toString returns. Nothing here holds
 * state or needs any call order, and the same name can carry different numbers in different
 * groups.
 */
package ru.evvitra.devices.print.multisoft;

public interface MSPosEnums {

  /**
   * Код статуса
   */
  interface ExtStatusErr {
    int ServiceNotReady     = 0;
    int DayOpened           = 1;
    int DayClosed           = 2;
    int DayOpened24h        = 3;
    int DayStateDiffers     = 4;
    int WrongRecState       = 5;
    int NeedRecClose        = 6;
    int NotEnoughCash       = 7;
    int MissingProps        = 8;
    int WrongRecType        = 9;
    int Common              = 10;
    int TotalDiffers        = 11;
  }

  /**
   * Codes run from 0 to 5, and the Ext* groups below also start at 0, so equal numbers from
   * ErrCode, ExtStatusErr, ExtPrinterErr and ExtHardwareErr mean different things and must not be
   * compared across groups.
   */
  interface ErrCode {
    int Generic             = 0;
    int WrongArgument       = 1;
    int OutOfRange          = 2;
    int WrongStatus         = 3;
    int Hardware            = 4;
    int Printer             = 5;
  }

  interface DirectIOCmd {
    int GetMode           = -1;
    int ChangeMode        = -2;
  }

  interface Mode {
    /**
     * Here OFD is 0 and ENVD is 1, while TaxCode.ENVD below is 8, so the two ENVD constants are
     * not interchangeable.
     */
    int ENVD = 1;
    int OFD  = 0;
  }

  interface Tag {
    /**
     * The numbers are neither contiguous nor sorted (1193 is listed last), so they work only as
     * named lookups, not as a range or an array index.
     */
    int lotterySignTag        = 1126;
    int CommodityCode         = 1162;
    int MarkedCommodityCode   = 1163;
    int MeasureUnit           = 2108;
    int ExciseTag             = 1207;
    int ItemProperty          = 1212;
    int PaymentProperty       = 1214;
    int gamblingSignTag       = 1193;
  }

  interface BarCode {
    /**
     * Values skip 8 and 9 before Code128 = 10, so a table indexed by these codes needs eleven
     * slots or a map.
     */
    int UpcA                  = 0;
    int UpcE                  = 1;
    int Ean13                 = 2;
    int Ean8                  = 3;
    int Code39                = 4;
    int Itf                   = 5;
    int Codabar               = 6;
    int Code93                = 7;
    int Code128               = 10;
  }

  interface Counter {
    /**
     * Numbering jumps from PAID_OUT = 11 to X_REPORT = 14, leaving 12 and 13 unnamed. CASH through
     * TARE use 5 to 8, while PayType uses 0 to 4 for the matching names, so converting needs an
     * explicit mapping; for example, PayType.Cash 0 corresponds to Counter.CASH 5.
     */
    int VOID                  = 0;
    int SELL                  = 1;
    int SELL_REFUND           = 2;
    int BUY                   = 3;
    int BUY_REFUND            = 4;
    int CASH                  = 5;
    int CARD                  = 6;
    int BANK                  = 7;
    int TARE                  = 8;
    int VOUCHER               = 9;
    int PAID_IN               = 10;
    int PAID_OUT              = 11;
    int X_REPORT              = 14;
    int Z_REPORT              = 15;
    int CANCEL                = 16;
    int NUMBER                = 17;
    int CORRECTION            = 18;
  }

  interface Align {
    int Left                  = 0;
    int Center                = 1;
    int Right                 = 2;
  }

  interface RecState {
    int Opened                = 0;
    int Total                 = 1;
    int Closed                = 2;
  }

  interface CutType {
    int Off                   = 0;
    int Full                  = 1;
    int Partial               = 2;
  }

  interface CorrectionReason {
    /**
     * These are the same ids 0 to 4 as in CorrectionReasonEnum at the end of the file, so
     * CorrectionReasonEnum.ChangeOFD.id equals CorrectionReason.ChangeOFD, and the same holds for
     * each of the five names.
     */
    int Register              = 0;
    int ChangeFN              = 1;
    int ChangeOFD             = 2;
    int ChangeUserAttr        = 3;
    int ChangeKKTSettings     = 4;
  }

  interface AgentTag {
    /**
     * Each non-zero value is a distinct single bit from 0x01 to 0x40, so several can be OR-ed
     * together; for example, PayAgent | Agent gives 0x44, and None (0) means no bit is set.
     */
    int None                  = 0x00000000;
    int BankPayAgent          = 0x00000001;
    int BankPaySubAgent       = 0x00000002;
    int PayAgent              = 0x00000004;
    int PaySubAgent           = 0x00000008;
    int Attorney              = 0x00000010;
    int CommissionAgent       = 0x00000020;
    int Agent                 = 0x00000040;
  }

  interface CorrectionRecType {
    int CorrectionIndependent = 0;
    int CorrectionByOrder     = 1;
  }

  interface RecType {
    /**
     * Not interchangeable with OperationType: here Buy is 2 and SellRefund is 3, whereas
     * OperationType has SellRefund 2 and Buy 3. Codes 5, 6, 10 to 18 and 20 are unnamed.
     */
    int Sell                  = 1;
    int Buy                   = 2;
    int SellRefund            = 3;
    int BuyRefund             = 4;
    int PayIn                 = 7;
    int PayOut                = 8;
    int Unfiscal              = 9;
    int CorrectionRec         = 19;
    int SellCorrection        = 21;
    int BuyCorrection         = 22;
    int SellRefundCorrection  = 23;
    int BuyRefundCorrection   = 24;
  }
  interface OperatingMode {
    /**
     * Default is 0, meaning no flag is set; the other modes are single bits that combine, so
     * Autonomous | Service gives 0x0A.
     */
    int Default               = 0x00000000;
    int Encryption            = 0x00000001;
    int Autonomous            = 0x00000002;
    int Automatic             = 0x00000004;
    int Service               = 0x00000008;
    int BSOMode               = 0x00000010;
    int InternetUsing         = 0x00000020;
  }

  interface TaxNumKg {
    /**
     * Holds indexes 0 to 6, and TaxNum below holds 0 to 5; the two sets overlap in number, so a
     * value only makes sense once it is known which group it belongs to.
     */
    int VAT20           = 0;
    int VAT12           = 1;
    int VAT0            = 2;
    int SALES3          = 3;
    int SALES2          = 4;
    int SALES1          = 5;
    int SALES0          = 6;
  }

  interface TaxNum {
    int _20             = 0;
    int _10             = 1;
    int _20_120         = 2;
    int _10_110         = 3;
    int _0              = 4;
    int _NO             = 5;
  }

  interface TaxCode {
    /**
     * Single-bit flags from 0x01 to 0x20 with no zero member, so a value of 0 matches none of
     * them.
     */
    int Common                = 0x00000001;
    int Simplified            = 0x00000002;
    int SimplifiedWithExpense = 0x00000004;
    int ENVD                  = 0x00000008;
    int CommonAgricultural    = 0x00000010;
    int Patent                = 0x00000020;
  }

  interface DayState {
    /**
     * DayClosed is 0 here but 2 in ExtStatusErr, so values from the two groups cannot be mixed.
     */
    int DayClosed             = 0;
    int DayOpen               = 1;
  }

  interface ConnectionState {
    /**
     * NoConnection is 0 and the rest are single bits, so one state can carry several at once; for
     * example, 0x03 is ConnectionEstablished plus MessageToOFDQueued.
     */
    int NoConnection               = 0x00000000;  //нет соединения
    int ConnectionEstablished      = 0x00000001;  //соединение установлено
    int MessageToOFDQueued         = 0x00000002;  //присутствует кадр на отсылку в ОФД
    int WaitingOFDReceipt          = 0x00000004;  //ожидание рецепта от ОФД
    int OFDCommandQueued           = 0x00000008;  //присутствует команда от ОФД
    int OFDConnectionChanged       = 0x00000010;  //Изменение соединения с ОФД (в том числе смена ОФД)
    int WaitingForOFDResponse      = 0x00000020;  //ожидание ответа от ОФД
  }

  interface FirmwareTypes {
    int DebugVersion  = 0;
    int ReleaseVersion  = 1;
  }

  interface DocData {
    int NoData     = 0;
    int DataAcquired   = 1;
  }

  interface PayType {
    int Cash       = 0;
    int Card       = 1;
    int Bank       = 2;
    int Voucher    = 3;
    int Tare       = 4;
  }

  interface CurrentDoc {
    /**
     * Only the values up to 0x10 are single bits; from BSO on the codes count up by one, and 0x11
     * has the same bits as FiscalizationReport | FiscalCloseReport. A current document must
     * therefore be compared with ==, not tested with a mask. 0x16 is unnamed.
     */
    int NoDoc                        = 0;
    int FiscalizationReport          = 0x00000001;
    int DayOpenReport                = 0x00000002;
    int CashReceipt                  = 0x00000004;
    int DayCloseReport               = 0x00000008;
    int FiscalCloseReport            = 0x00000010;
    int BSO                          = 0x00000011;
    int ReplacedFnRegistrationReport = 0x00000012;
    int ChangedRegistrationParamsReport = 0x00000013;
    int CorrectionCashReceipt        = 0x00000014;
    int CorrectionBSO                = 0x00000015;
    int CurrentCalculationStateReport= 0x00000017;
  }

  interface WarningFlag {
    /**
     * Flags combine by OR, and bits 0x10 to 0x40 have no name; for example, 0x83 is FatalError
     * together with UrgentCSReplace and CSDepletion.
     */
    int OK             = 0;                 //Предупреждений нет.
    int UrgentCSReplace      = 0x00000001;   //Срочная замена КС.
    int CSDepletion      = 0x00000002;   //Исчерпание ресурса КС.
    int FNMemoryOverflow   = 0x00000004;   //Переполнение памяти ФН.
    int OFDTimeout       = 0x00000008;   //Таймаут обмена с ОФД.
    int FatalError       = 0x00000080;   //Неисправимая ошибка ФП.
  }

  interface FNState {
    /**
     * Each later phase adds one bit to the previous value (1, 3, 7, 0x0F, then 0xFF), so a bit
     * mask also matches every later phase. Identify a phase with equality: 3 & 1 is non-zero, yet
     * 3 is FiscalMode.
     */
    int Configuration    = 0;         //Фаза жизни. Конфигурация. Ввод заводских номеров
    int ReadyToFiscalization = 0x00000001;  //Фаза жизни. Готов к фискализации. Ввод заводских номеров выполнен
    int FiscalMode       = 0x00000003;  //Фаза жизни. Фискальный режим.
    int FiscalClosed     = 0x00000007;  //Фаза жизни. Постфикальный режим. Закрыт фискальный режим.
    int FNArchiveRead    = 0x0000000F;  //Фаза жизни. Чтение фискального архива.
    int FNNotInstalled   = 0x000000FF;  //ФН не установлен или неисправен.
  }

  interface ExtPrinterErr {
    int PaperNearEnd      = 0;
    int PaperEnd          = 1;
    int ErrorPrinting     = 2;
    int Offline           = 3;
  }

  interface ExtHardwareErr {
    int Initialization    = 0;
    int Null              = 1;
    int Connection        = 2;
    int Timeout           = 3;
    int Nack              = 4;
    int Fatal             = 5;
  }

  interface OperationType {
    int Sell              = 0x00000001;
    int SellRefund        = 0x00000002;
    int Buy               = 0x00000003;
    int BuyRefund         = 0x00000004;
  }

  interface DocType {
    /**
     * Values are not listed in numeric order, since CalculationsReport 0x15 follows CorrectionBSO
     * 0x29, and codes such as 0x08 to 0x0A have no name.
     */
    int Null                    = 0;
    int FiscalSummary           = 0x00000001; //Фискальная сводка / Отчет о регистрации ККТ / Отчет об изменении параметров регистрации ККТ
    int DayOpen                 = 0x00000002; //Отчет об открытии смены / перерегистрации
    int CashReceipt             = 0x00000003; //Фискальные данные в чеке
    int BSO                     = 0x00000004; //Фискальные данные БСО
    int DayClose                = 0x00000005; //Отчет о закрытии смены
    int FiscalClose             = 0x00000006; //Отчет о закрытии фискального режима
    int OFDConfirm              = 0x00000007; //Квитанция на подтверждение оператора ФД
    int RegistrationCorrection  = 0x0000000B; //Фискальный отчет с перерасчетом итогов (отчет о регистрации ККТ, об изменении параметров регистрации ККТ, об открытии смены/перерегистрации)
    int CorrectionReceipt       = 0x0000001F; //Фискальные данные чека коррекции
    int CorrectionBSO           = 0x00000029; //Фискальные данные БСО коррекции
    int CalculationsReport      = 0x00000015; //Данные отчета о текущем состоянии расчетов
  }

  enum FfdVersion {
    FFD_1_05   (2, "ФФД версии 1.05"),
    FFD_1_1   (3, " ФФД версии 1.1"),
    FFD_1_2   (4, " ФФД версии 1.2");

    public final String title;
    public final int id;

    FfdVersion(int id, String title) {
      this.title = title;
      this.id = id;
    }

    /**
     * Returns title, so printing or concatenating a constant shows the Russian text rather than
     * the constant name.
     */
    @Override public String toString() {
      return title;
    }

    /**
     * 2 gives FFD_1_05 and 3 gives FFD_1_1, while every other value, including 4, 0 or a negative
     * number, falls to FFD_1_2. The result is therefore never null, and an unknown code is not
     * reported. Each constant's id maps back to that same constant.
     */
    public static FfdVersion fromCode(int ffdVersionCode) {
      switch (ffdVersionCode) {
        case 2: return FFD_1_05;
        case 3: return FFD_1_1;
        default: return FFD_1_2;
      }
    }
  }

  enum RegParamsChangeCode {
    /**
     * Each code is a distinct single bit from 0x1 to 0x200000 plus the top bit, so one int can
     * hold several reasons; for example, OfdChanged | AddressChanged gives 0x0A.
     */
    FnReplaced(0x0000001, "Замена фискального накопителя"),
    OfdChanged(0x0000002, "Замена оператора фискальных данных"),
    UsernameChanged(0x0000004, "Изменение наименования пользователя ккт"),
    AddressChanged(0x0000008, "Изменение адреса и (или) места установки (применения) ККТ"),
    OfflineToOnline(0x0000010, "Перевод ККТ из автономного режима в режим передачи данных"),
    OnlineToOffline(0x0000020, "Перевод ККТ из режима передачи данных в автономный режим"),
    EcrModelChanged(0x0000040, "Изменение версии модели ККТ"),
    TaxationChanged(0x0000080, "Изменение СНО"),
    VendingSerialChanged(0x0000100, "Изменение номера автомата"),
    AutoToManual(0x0000200, "Перевод в неавтоматический режим"),
    ManualToAuto(0x0000400, "Перевод в автоматический режим"),
    ReceiptToBSO(0x0000800, "Включение режима БСО"),
    BSOToReceipt(0x0001000, "Отключение режима БСО"),
    InternetToRegular(0x0002000, "Отключение режима расчетов в сети Интернет"),
    RegularToInternet(0x0004000, "Включение режима расчетов в сети Интернет"),
    AgentToRegular(0x0008000, "Отключение режима агента"),
    RegularToAgent(0x0010000, "Включение режима агента"),
    GamblingToRegular(0x0020000, "Отключение режима азартных игр"),
    RegularToGambling(0x0040000, "Включение режима азартных игр"),
    LotteryToRegular(0x0080000, "Отключение режима лотерей"),
    RegularToLottery(0x0100000, "Включение режима лотерей"),
    FfdVersionChanged(0x0200000, "Изменение версии ФФД"),
    /**
     * The literal 0x80000000 overflows a positive int, so this code is Integer.MIN_VALUE
     * (-2147483648). A check like code > 0 fails for it, and widening to long sign-extends it, so
     * test it with (mask & code) != 0.
     */
    OtherReason(0x80000000, "Иные причины");

    public final String title;
    public final int code;

    RegParamsChangeCode(int code, String title) {
      this.title = title;
      this.code = code;
    }

    @Override public String toString() {
      return title;
    }
  }

  enum CorrectionReasonEnum {
    Register("Регистрация", 0),
    ChangeFN("Замена ФН", 1),
    ChangeOFD("Смена ОФД", 2),
    ChangeUserAttr("Смена реквизитов", 3),
    ChangeKKTSettings("Смена настроек ККТ", 4);

    public final String title;
    public final int id;

    /**
     * Arguments come as (title, id), the reverse of the FfdVersion constructor; because the types
     * differ, swapping them in a new constant fails to compile instead of mixing up the fields.
     */
    CorrectionReasonEnum(String title, int id) {
      this.title = title;
      this.id = id;
    }

    @Override public String toString() {
      return title;
    }
  }
}
