package com.ru.ingenico.android.arcus2.basket;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one sale as the terminal reads them: a header (item count, currency, total, sale
 * number) and the items by position.
 */
public final class Basket {

    private final String currencyCode;
    private final int saleNumber;
    private final List<GoodsItem> goodsItems;

    public Basket(String currencyCode, int saleNumber, List<GoodsItem> goodsItems) {
        this.currencyCode = currencyCode;
        this.saleNumber = saleNumber;
        this.goodsItems = goodsItems != null ? goodsItems : new ArrayList<GoodsItem>();
    }

    public List<GoodsItem> getGoodsItems() {
        return goodsItems;
    }

    public int getItemsNumber() {
        return goodsItems.size();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Sum of the items' totals, in minor units.
     */
    public long getTotalAmount() {
        long total = 0;
        for (GoodsItem item : goodsItems) {
            total += item.getTotalAmount();
        }
        return total;
    }

    public int getSaleNumber() {
        return saleNumber;
    }
}
