package ru.evvitra.pos.data.remote.model.production;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

import ru.evvitra.core.data.bo.plan.enums.AmountToAddressMoveStatus;
import ru.evvitra.core.data.bo.plan.enums.GoodnessStatus;
import ru.evvitra.pos.data.remote.model.AddressDto;

public class AmountToAddressDto implements Serializable {

    @SerializedName("address_id")
    public String addressId;

    //строка вида "10:30" - окончание рекомендации
    @SerializedName("time")
    public String time;

    //расчитанное или указанное автоматически количество
    @SerializedName("amount")
    public double amount;

    //флаг - расчитано автоматически или не расчитано/указано вручную
    //null для бекэнда старых версий
    @SerializedName(value = "auto", alternate = {"isAuto"})
    public boolean isAuto;

    //если true - разрешается использовать количество из рекомендации из заявки
    @SerializedName("use_request")
    public boolean useRequest;

    //если заполнено работаем по процентам
    public Double percents;

    //корректировка (на сколько берем из основного остатка - с учетом продажи)
    @SerializedName("correction")
    public double correction;

    //да - остаток расчитан приблизительно (на нулевой продажной точке например)
    @SerializedName("is_approximately")
    public boolean isApproximately;

    @SerializedName("address")
    public AddressDto address;

    //id изделия
    @SerializedName("prod_step_nom_id")
    public String prodPlanElementId;

    //рекомендация, которую бы указала система (а не цель)
    public double recommendation;

    //остаток на текущей точке после пересчета
    public double currentRemainders;

    //скоько можно продать ДО следующей подходящей коррекции
    public double leftToSale;

    //сколько перемещать на точку
    public double currentAmount;

    //процент продажи
    public double currentSale;

    //сколько продается в среднем
    public double saleAverage;

    //сколько придет на точку готового изделия после пересчета
    public double comingProduced;

    //исходное количество, полученное от сервера по умолчанию в рецепте
    @SerializedName("source")
    public Map<String, Double> source;

    public AmountToAddressMoveStatus status = AmountToAddressMoveStatus.NEW;

    //признак - главная точка или нет
    public boolean isHome = false;

    /**
     * Any one of these makes the row automatic: the auto flag, a percents value, use_request or a
     * time cutoff. So a row with only percents set counts as auto even when isAuto is false.
     */
    public boolean isAutoCalc(){
        return isAuto || percents != null || useRequest || time != null;
    }

    /**
     * Automatic rows report the system recommendation, and manual rows report the entered amount.
     */
    public double getSystemRecommendValue(){
        return isAutoCalc() ? recommendation : amount;
    }

    //отклонение практики от плана
    public double planRecommendDiffPercent(){
        // Example: recommendation 8 and currentAmount 10 give |100 - 80| = 20. A zero
        // currentAmount gives Infinity or NaN, so callers check for zero first.
        return Math.abs(100 - getSystemRecommendValue() * 100 / currentAmount);
    }

    //показываем ошиблись или нет с планом
    public GoodnessStatus getGoodnessStatus(){
        // Zero is handled here so the percent division is never reached with it.
        if (currentAmount == 0) {
            return getSystemRecommendValue() > 0 ? GoodnessStatus.ERROR : GoodnessStatus.GOOD;
        } else {
            // Any deviation above zero, however small, gives WARNING.
            return planRecommendDiffPercent() > 0 ? GoodnessStatus.WARNING : GoodnessStatus.GOOD;
        }
    }

}
