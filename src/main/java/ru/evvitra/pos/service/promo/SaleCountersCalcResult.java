/*
 * Result of a sales counter calculation: a list of counter items that starts empty.
 */
package ru.evvitra.pos.service.promo;

import java.util.ArrayList;
import java.util.List;

import ru.evvitra.pos.ui.promo.counter.SalesCounterItem;

public class SaleCountersCalcResult {
    public List<SalesCounterItem> gifts = new ArrayList<>();

}
