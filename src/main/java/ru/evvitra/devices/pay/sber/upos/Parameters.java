/*
 * Holds the parameters of one operation: the settings given at construction, the operation, the
 * amounts, an RRN and the flags. parseParams fills them from a string array whose first entry
 * names the operation. The copy constructor copies every field and shares the same settings
 * object.
 */
package ru.evvitra.devices.pay.sber.upos;

import ru.evvitra.devices.pay.sber.SberSettings;

import timber.log.Timber;

public class Parameters {

    private static final String showScreensSectionName = "ShowScreens";
    private static final String serialPortSectionName = "ComPort";
    private static final String paramsFileName = "pinpad.ini";

    private static final String defaultShowScreens = "0";
    private static final String defaultSerialPort = "9";

    private final SberSettings sberSettings;

    private UposOperation operation;
    private long amount;
    private long amountAdditional;
    private long rrn;
    private long flags;

    public SberSettings getSberSettings() {
        return sberSettings;
    }

    public UposOperation getOperation() {
        return operation;
    }

    public long getAmount() {
        return amount;
    }

    public long getAmountAdditional() {
        return amountAdditional;
    }

    public long getFlags() {
        return flags;
    }

    public long getRrn() {
        return rrn;
    }

    public Parameters(SberSettings sberSettings) {
        this.sberSettings = sberSettings;
        amount = 0;
        amountAdditional = 0;
        rrn = 0;
        // Flags default to the TlvResponse flag value; the amounts and the RRN start at zero.
        flags = UposCommandFlags.TlvResponse.getFlagValue();
    }

    public Parameters(Parameters parameters) {
        this.sberSettings = parameters.sberSettings;
        operation = parameters.operation;
        amount = parameters.amount;
        amountAdditional = parameters.amountAdditional;
        flags = parameters.flags;
        rrn = parameters.rrn;
    }

    public void parseParams(String[] params) throws Exception {
        operation = UposOperation.getUposOperation(params[0]);
        // params[0] is read before this check, so an empty array throws
        // ArrayIndexOutOfBoundsException; the compared length includes the operation name entry.
        if (params.length != operation.getParametersNum()) throw new Exception("Incorrect parameters num for operation " + operation.name());
        switch (operation) {
            case Purchase:
            case Cash:
                amount = Long.parseLong(params[1]);
                break;
            case PurchaseWithCashback:
                amount = Long.parseLong(params[1]);
                amountAdditional = Long.parseLong(params[2]);
                break;
            // For example {"Refund", "10000", "123456"} sets amount 10000 and rrn 123456, as long
            // as Refund expects three entries; a non-numeric entry throws NumberFormatException.
            case Refund:
                amount = Long.parseLong(params[1]);
                rrn = Long.parseLong(params[2]);
                break;
            // Other operations leave the amounts, rrn and flags at their earlier values.
            default:
                break;
        }
    }

    public void logParameters() {
        Timber.d("Operation: " + operation);
        Timber.d("Amount: " + amount);
        if ((operation!=null) && operation.name().equals(UposOperation.PurchaseWithCashback.name())) {
            Timber.d("Amount additional: " + amountAdditional);
        }
        // Flags print as eight uppercase hex digits, for example 1 as 00000001.
        Timber.d(String.format("Flags: %08X", flags));
    }
}
