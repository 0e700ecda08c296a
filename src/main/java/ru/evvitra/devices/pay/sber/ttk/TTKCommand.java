/*
 * Pairs a command kind (connect, disconnect or send) with an optional message; the one-argument
 * constructor leaves data null.
 */
package ru.evvitra.devices.pay.sber.ttk;

public class TTKCommand {
    public Type type;
    public TTKMessage data;

    enum Type {
        DISCONNECT,
        CONNECT,
        SEND,
    }

    public TTKCommand(Type type, TTKMessage data) {
        this.type = type;
        this.data = data;
    }

    public TTKCommand(Type type) {
        this.type = type;
        this.data = null;
    }
}
