/*
 * Maps the command code at the start of a byte array to an Arcus2ProtocolCommand object and caches
 * one object per command type. The public one-argument method starts reading at offset 0. The
 * private overload decodes a CommandType at the given offset and returns a cached command if one
 * exists. Otherwise it builds the matching subclass, stores it and returns it. A session-prefixed
 * request recurses once past the prefix to build the wrapped command. Because instances are cached
 * and reused, repeated requests for the same type receive the same object.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.util.WeakHashMap;

/**
 * Фабрика, возвращающая экземпляр команды Arcus по ее коду.
 * Кеширует все созданные команды для последующего повторного использования.
 */
final class ArcusCommandFactory {

    /**
     * Кеш команд.
     */
    private static final WeakHashMap<CommandType, Arcus2ProtocolCommand> commandsStorage = new WeakHashMap<>();

    /**
     * Returns the Arcus2ProtocolCommand object by its command type.
     *
     * @param argumentBytes a byte array containing the command type
     * @param offset an index of the first byte of the command type in the array
     * @return a Arcus2ProtocolCommand object
     */
    private static Arcus2ProtocolCommand getArcusCommand(byte[] argumentBytes, int offset) {
        // The offset lets this same routine read a command code that sits after a prefix, as in
        // the session case below.
        CommandType cmdType = CommandType.getCommandType(argumentBytes, offset);
        // A WeakHashMap drops an entry only once its key is no longer strongly reachable. The keys
        // are the constants of the CommandType enum switched on below, and these stay reachable
        // while the enum is loaded, so cached commands are kept.
        Arcus2ProtocolCommand command = commandsStorage.get(cmdType);
        if (command == null) {
            switch (cmdType) {
                case APPLICATION_INFO:
                    command = new ApplicationInfo();
                    break;
                case BEGIN_TRANSACTION:
                // These types need no subclass of their own, so each one gets a plain
                // Arcus2ProtocolCommand carrying its type.
                case PING:
                case ENDTR:
                case STANDBY:
                case OUT_OF_ARCUS_START:
                case OUT_OF_ARCUS_CHECK:
                case OUT_OF_ARCUS_END:
                case OUT_OF_ARCUS_CONTINUE:
                    command = new Arcus2ProtocolCommand(cmdType);
                    break;
                case BHEADERGET:
                    command = new GetBasketHeader();
                    break;
                case BITEMSET:
                    command = new SetBasketItem();
                    break;
                case DATA_ENTRY:
                    command = new DataEntry();
                    break;
                case DEVICE_CLOSE:
                    command = new DeviceClose();
                    break;
                case DEVICE_OPEN:
                    command = new DeviceOpen();
                    break;
                case GETTAGS:
                    command = new Gettags();
                    break;
                case MENU:
                    command = new Menu();
                    break;
                case OPERATION_CONFIRMATION:
                    command = new OperationConfirmation();
                    break;
                // The recursive call starts at the prefix length, not at offset plus length. So it
                // reads the code that follows one session prefix at the very start of the array.
                // The wrapped command it returns is also cached by that inner call.
                case OUT_OF_ARCUS_SESSION:
                    // the wrapped command follows the session prefix
                    command = getArcusCommand(argumentBytes, CommandType.OUT_OF_ARCUS_SESSION.length());
                    break;
                case PAYMENT_GET_DATA:
                    command = new PaymentGetData();
                    break;
                case PRINT:
                    command = new Print();
                    break;
                case PRINT_END:
                // Both receipt events share one class, and each instance is told which of the two
                // it stands for.
                case PRINT_START:
                    command = new ReceiptEvent(cmdType);
                    break;
                case SETTAGS:
                    command = new Settags();
                    break;
                case SPREQUEST:
                    command = new SpRequest();
                    break;
                case SPRESULT:
                    command = new SpResult();
                    break;
                case STATUS:
                    command = new Status();
                    break;
                case STORERC:
                    command = new StoreRC();
                    break;
                case TIME_SYNC:
                    command = new TimeSync();
                    break;
                case TRACE:
                    command = new Trace();
                    break;
                case WARNING:
                    command = new Warning();
                    break;
                case BITEMGET:
                    command = new GetBasketItem();
                    break;
                case WRITE_BARCODE:
                    command = new Barcode();
                    break;
                case YESNO:
                    command = new YesNoMenu();
                    break;
                default:
                    // Any decoded type not listed above gets a WrongCommand holding that type. As
                    // a result, this method returns an object rather than null for every type.
                    command = new WrongCommand(cmdType);
                    break;
            }
            // The key comes from what the built command reports, not from cmdType. For
            // OUT_OF_ARCUS_SESSION the built command is the wrapped one, so unless it reports the
            // session type, the lookup above misses on every session request and the recursion
            // runs again.
            commandsStorage.put(command.getCommandType(), command);
        }
        return command;
    }

    /**
     * Returns the Arcus2ProtocolCommand object by its command type.
     *
     * @param argumentBytes a byte array containing the command type
     * @return a Arcus2ProtocolCommand object
     */
    public static Arcus2ProtocolCommand getArcusCommand(byte[] argumentBytes) {
        // Entry point for a raw command buffer whose command code starts at index 0.
        return getArcusCommand(argumentBytes, 0);
    }
}
