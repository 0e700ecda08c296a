/*
 * Sets out the display operations the presenter drives on the quantity-editing screen: title, week
 * titles, HTML page, calculator start value, address list with optional first-row selection,
 * totals, button states, the autoreduce checkbox, the reject confirmation dialog and closing the
 * screen.
 */
package ru.evvitra.pos.ui.plan.edit;

import java.util.List;

import ru.evvitra.core.data.bo.plan.AmountToAddress;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.pos.ui.base.MvpView;

public interface EditPlanQuantityMvpView extends MvpView {
    void exit();

    void initCalculator(double count);

    void showTitle(String title);

    void showList(List<AmountToAddress> amountsToAddress, boolean selectFirst, boolean isHideRemainders);

    void showTotals(boolean showTotals, Totals totals);

    void showButtonsState(boolean isProduced, boolean isShowRevertBtn);

    void showWeeksTitles(String title1, String title2, String title3, String title4);

    void showRejectDialog(PlanElement planElement);

    void showTechnologyWebView(String html);

    void initAutoreduceCheckbox(boolean isShow, boolean isToggled);
}
