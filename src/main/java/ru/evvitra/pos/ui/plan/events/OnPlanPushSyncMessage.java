/*
 * Event with no fields, so its type alone is the message, and Lombok's toString prints no field
 * values.
 */
package ru.evvitra.pos.ui.plan.events;

import lombok.ToString;

@ToString
public class OnPlanPushSyncMessage {
}
