/*
 * Fieldless event; its class alone tells subscribers what happened.
 */
package ru.evvitra.pos.service.events;

public class DeviceDisconnectedEvent {
}
