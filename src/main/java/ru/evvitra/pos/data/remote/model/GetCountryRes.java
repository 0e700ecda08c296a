/*
 * Adds a single country code to the common response.
 */
package ru.evvitra.pos.data.remote.model;

public class GetCountryRes extends DefRes {
    public String countryCode;
}
