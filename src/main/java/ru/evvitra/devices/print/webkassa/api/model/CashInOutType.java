/*
 * Integer codes stored in MoneyOperationReq.operationType, as that field's comment says.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public interface CashInOutType {
  int cashIn = 0;
  int cashOut = 1;
}
