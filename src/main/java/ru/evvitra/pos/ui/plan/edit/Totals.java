/*
 * Package-private holder of summed double figures and one GoodnessStatus. It has no logic; callers
 * fill and read the mutable fields directly.
 */
package ru.evvitra.pos.ui.plan.edit;

import ru.evvitra.core.data.bo.plan.enums.GoodnessStatus;

class Totals {
    double totalSaleAverage;
    double totalWeekMinus1;
    double totalWeekMinus2;
    double totalWeekMinus3;
    double totalWeekMinus4;
    double totalCurrentSale;
    double totalComingProduced;
    double totalRemainders;
    double totalPrognosis;
    double totalRecommendation;
    double totalCount;
    GoodnessStatus goodnessStatus;

}
