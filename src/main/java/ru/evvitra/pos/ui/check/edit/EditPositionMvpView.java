/*
 * Operations the presenter calls to show a position's name, count, total, unit and discount. The
 * same calls build and switch tab pages, enable or disable the buttons, and close the sheet.
 */
package ru.evvitra.pos.ui.check.edit;

import java.math.BigDecimal;
import java.util.List;

import ru.evvitra.pos.ui.base.MvpView;

public interface EditPositionMvpView extends MvpView {

    void exit();

    void showPositionName(String name);

    void showCount(double count);

    void showTotalPrice(double totalPrice);

    void showUom(String uomName);

    /**
     * The default tab index is applied immediately without animation.
     */
    void initPages(List<EditPageAdapter.Tab> tabs, int defaultTab);

    void showDiscountInfo(BigDecimal discountPercents);

    void navigateToTabByIndex(int index);

    void setButtonsEnabled(boolean isEnabled);
}
