/*
 * Empty request base with no fields; CheckReq extends it.
 */
package ru.evvitra.devices.print.titan.api.model;

public class BaseReq {
}
