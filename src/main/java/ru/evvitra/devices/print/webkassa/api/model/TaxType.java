/*
 * Integer tax-type codes; the two values, 0 and 100, are not consecutive.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public interface TaxType {
  int none = 0;
  int nds = 100;
}
