package ru.evvitra.pos.data.remote.model.promo.condition;

import java.util.List;

/**
 * Role part of a promo condition; noLimit is inherited from the base.
 */
public class RolesConditionPartDto extends BaseConditionPartDto {

    //Массив с выбранными ролями
    public List<String> selected;
}
