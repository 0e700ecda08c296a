/*
 * Response that adds a UomPageDto under the key items to the fields inherited from DefRes.
 */
package ru.evvitra.pos.data.remote.model;

public class UomsRes extends DefRes {
    public UomPageDto items;
}
