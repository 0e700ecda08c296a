/*
 * One expiry type with id, name, description and integer priority.
 */
package ru.evvitra.pos.data.remote.model;

public class ExpiresTypeDto {
    public String id;
    public String name;
    public String description;
    public int priority;
}
