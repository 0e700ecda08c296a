/*
 * Health check response: a status code, an average time in milliseconds held as a long, and a
 * description.
 */
package ru.evvitra.pos.data.remote.model.crpt.marking;

public class HealthCheckRes {

    public int code;
    public long avgTimeMs;
    public String description;
}
