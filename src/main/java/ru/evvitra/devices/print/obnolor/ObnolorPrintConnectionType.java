/*
 * Connection kinds for the printer, each with a display label returned by toString.
 */
package ru.evvitra.devices.print.obnolor;

public enum ObnolorPrintConnectionType {

  USB("USB"),
  BLUETOOTH("Bluetooth"),
  TCP("TCP/IP");

  ObnolorPrintConnectionType(String name) {
    this.name = name;
  }

  public final String name;

  @Override
  public String toString() {
    return name;
  }

}
