/*
 * Generic push payload made of a message uuid, a task name and a raw data string.
 */
package ru.evvitra.pos.service.push;

public class BasePushMessage {
    public String uuid;
    public String task;
    public String data;
}
