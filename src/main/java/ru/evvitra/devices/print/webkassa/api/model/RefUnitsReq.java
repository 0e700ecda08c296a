/*
 * Empty request for the unit reference list; it adds no fields.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public class RefUnitsReq extends BaseReq {

}
