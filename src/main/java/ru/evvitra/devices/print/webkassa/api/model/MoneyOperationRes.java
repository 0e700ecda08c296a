/*
 * Response to a money operation that carries only the inherited error list.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public class MoneyOperationRes extends BaseRes {

}
