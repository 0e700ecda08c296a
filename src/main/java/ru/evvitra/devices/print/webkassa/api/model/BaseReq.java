/*
 * Empty common parent for the request bodies; it adds no fields.
 */
package ru.evvitra.devices.print.webkassa.api.model;

public class BaseReq {

}
