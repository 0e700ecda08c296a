/*
 * Integer payment-type codes 0 to 3, which fit PaymentItem.paymentType.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public interface PaymentType {
  int cash = 0;
  int electronically = 1;
  int credit = 2;
  int other = 3;
}
