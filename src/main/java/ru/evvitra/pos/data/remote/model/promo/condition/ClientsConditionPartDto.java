package ru.evvitra.pos.data.remote.model.promo.condition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.evvitra.core.data.bo.enums.promo.ClientsConditionPartType;

/**
 * Client part of a promo condition. Unlike the other parts it does not extend
 * BaseConditionPartDto, so it carries no noLimit flag.
 */
public class ClientsConditionPartDto {

    //Тип условия применения акции клиентам
    public ClientsConditionPartType type;

    //Массив с выбранными клиентами
    public List<String> selected;

    //Признак, что акция действует только по дням рождения участников
    @SerializedName("for_birthday")
    public boolean forBirthday;

    //Диапазон дней для предоставления скидки к дню рождения участника
    @SerializedName("birthday")
    public BirthdaySettings birthday;

    /**
     * Birthday window in days; either bound reads 0 when its key is missing.
     */
    public static class BirthdaySettings {
        //Количество дней до дня рождения
        @SerializedName("days_before")
        public int daysBefore;

        //Количество дней после дня рождения
        @SerializedName("days_after")
        public int daysAfter;
    }
}
