/*
 * Wraps a page of expiry types in the common response under items.
 */
package ru.evvitra.pos.data.remote.model;

public class ExpiresTypeRes extends DefRes {
    public ExpiresTypePageDto items;
}
