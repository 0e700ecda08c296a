package ru.evvitra.devices.pay.sber.upos;

public enum UposCommand {
    Response((byte) 0x00), // Базовый ответ
    GetReady((byte) 0x50), // Готовность к приему команд эквайринга
    Transaction((byte) 0x6D), // Транзакция
    MasterCall((byte) 0xA0), // Запрос эквайрингового комплекса
    RunScreen((byte) 0xC0), // Отображение на экране кассы

    ResponseConnectionError((byte) 0x63), // Ошибка присоединения к устройству / отсутствие устройства
    ResponseNowAllowedError((byte) 0xFC), // Недопустимая операция
    ResponseInnerError((byte) 0xFD), // Внутренняя ошибка
    ;

    private final byte commandId;

    UposCommand(byte commandId) {
        this.commandId = commandId;
    }

    /**
     * Compares the raw byte against every listed command. An unlisted byte throws instead of
     * returning null.
     */
    public static UposCommand getCommand(byte commandId) throws Exception {
        for (UposCommand o : UposCommand.values()) {
            if (commandId == o.getCommandId())
                return o;
        }

        throw new Exception(String.format("Unallowable command: %02X", commandId));
    }

    public byte getCommandId() {
        return commandId;
    }
}
