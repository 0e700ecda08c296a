package ru.evvitra.core.data.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalTime;

import lombok.Data;

/**
 * Описывает скидку
 * */

@Data
public class Discount implements Serializable {

    public String id;
    // название
    public String name;
    public double amount;
    // все адреса
    public boolean allAddresses;
    // все роли
    public boolean allRoles;
    // все времена
    public boolean allTimes;
    // день недели
    public List<Integer> dayOfWeek;
    // время с ...
    public LocalTime timeFrom;
    // время до ...
    public LocalTime timeTo;
    // автоматическая скидка
    public boolean isAuto;
    // минимальная сумма чека
    public double minReceiptSum;


    public List<String> roles;
    public Set<String> categories;
    public Set<String> nomenclatures;

}
