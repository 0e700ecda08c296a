/*
 * Empty common base extended by the cancel and sale request bodies.
 */
package ru.evvitra.devices.pay.prosegur.api.model;

public class BaseReq {
}
