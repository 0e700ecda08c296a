/*
 * Error response reduced to a numeric code and a description string.
 */
package ru.evvitra.pos.data.remote.model.crpt.marking;

public class CodesErrorCheckRes {

    public int code;
    public String description;
}
