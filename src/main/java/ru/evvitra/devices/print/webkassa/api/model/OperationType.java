/*
 * Integer codes for CheckReq.operationType covering buy, sell and their refunds.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public interface OperationType {
  int Buy = 0;
  int BuyRefund = 1;
  int Sell = 2;
  int SellRefund = 3;
}
