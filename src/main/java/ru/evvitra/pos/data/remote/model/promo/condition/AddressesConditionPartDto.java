/*
 * Address condition part: the selected addresses plus the inherited no-limit flag.
 */
package ru.evvitra.pos.data.remote.model.promo.condition;

import java.util.List;

public class AddressesConditionPartDto extends BaseConditionPartDto {

    //Массив с выбранными адресами
    public List<String> selected;
}
