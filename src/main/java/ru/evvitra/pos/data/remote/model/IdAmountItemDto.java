/*
 * Pairs an id with a BigDecimal amount.
 */
package ru.evvitra.pos.data.remote.model;

import java.math.BigDecimal;

public class IdAmountItemDto {
    public String     id;
    public BigDecimal amount;
}
