/*
 * Stores response listing AddressDto entries under "items".
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class StoresRes extends DefRes {
    public List<AddressDto> items;
}
