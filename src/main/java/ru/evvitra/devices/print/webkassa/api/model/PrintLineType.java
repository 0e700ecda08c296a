/*
 * Integer codes for PrintLine.type that tell text, image and QR lines apart.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public interface PrintLineType {
  int text = 0;
  int img = 1;
  int qr = 2;
}
