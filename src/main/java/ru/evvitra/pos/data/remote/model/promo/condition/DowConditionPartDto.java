package ru.evvitra.pos.data.remote.model.promo.condition;

import java.util.List;

/**
 * Weekday part of a condition; days are held as integers.
 */
public class DowConditionPartDto extends BaseConditionPartDto {

    //День(дни) недели когда действуют скидки.
    public List<Integer> selected;
}
