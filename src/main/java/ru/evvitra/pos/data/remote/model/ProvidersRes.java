/*
 * Providers response whose "items" key deserializes into a single UomProviderDto object.
 */
package ru.evvitra.pos.data.remote.model;

public class ProvidersRes extends DefRes {
    public UomProviderDto items;
}
