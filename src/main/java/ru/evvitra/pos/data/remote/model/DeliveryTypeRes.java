/*
 * Wraps the list of delivery types in the common response.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class DeliveryTypeRes extends DefRes {

    public List<DeliveryTypeDto> items;


}
