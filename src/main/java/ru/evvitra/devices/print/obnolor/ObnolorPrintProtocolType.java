/*
 * Printer protocol choice with a display label returned by toString.
 */
package ru.evvitra.devices.print.obnolor;

public enum ObnolorPrintProtocolType {

  STANDARD("Стандартный"),
  KKT2("ККТ 2.0");

  ObnolorPrintProtocolType(String name) {
    this.name = name;
  }

  public final String name;

  @Override
  public String toString() {
    return name;
  }

}
