/*
 * Wraps the list of discounts in the common response.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;

public class DiscountRes extends DefRes {
    public List<DiscountDto> items;
}
