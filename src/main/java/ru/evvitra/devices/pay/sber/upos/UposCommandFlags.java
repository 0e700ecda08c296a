package ru.evvitra.devices.pay.sber.upos;

public enum UposCommandFlags {
    TlvResponse (1024), // Формат BER-TLV параметров ответа (1024)
    /**
     * This is bit 31, which does not fit in an int, hence the long. TlvResponse is bit 10.
     */
    RemoteUi (2147483648L), // Управление удаленным терминалом со стороны контрагента (2147483648)
    ;

    private final long flagValue;

    UposCommandFlags(long value) {
        this.flagValue = value;
    }

    public long getFlagValue() {
        return flagValue;
    }
}
