/*
 * Integer style codes for PrintLine.style, as that field's comment says.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public interface PrintLineStyle {
  int regulat = 0;
  int bold = 1;
}
