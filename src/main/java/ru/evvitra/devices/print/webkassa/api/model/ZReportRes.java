/*
 * Z report response that holds only the inherited error list.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public class ZReportRes extends BaseRes {

}
