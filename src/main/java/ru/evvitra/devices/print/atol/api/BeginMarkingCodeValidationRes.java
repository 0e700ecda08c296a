package ru.evvitra.devices.print.atol.api;

/**
 * Reply to beginMarkingCodeValidation; it reuses the ImcParams enums and check result class for
 * its nested values.
 */
public class BeginMarkingCodeValidationRes {
    public OnlineValidation onlineValidation;
    public boolean sentImcRequest; //отправлялось ли ОИСМ
    public boolean ready; //Готовность к продаже (true - готово, false - требуется выполнение отдельных команд фискализации)

    public static class OnlineValidation {
        public ImcParams.ImcType imcType;
        public String imcBarcode;

        /**
         * Defaults to 0, so a reply without this field reads as success.
         */
        public int imcModeProcessing = 0;//код ошибки. 0 - успешное выполнение
        public ImcParams.ItemInfoCheckResult itemInfoCheckResult;
    }

    public DriverError driverError;

    public static class DriverError {
        public int code;
        public String error;
        public String description;
    }
}
