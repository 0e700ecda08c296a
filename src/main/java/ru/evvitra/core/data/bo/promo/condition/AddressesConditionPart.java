/*
 * Condition part holding selected addresses as a list of strings, plus the inherited base fields.
 */
package ru.evvitra.core.data.bo.promo.condition;

import java.util.List;

public class AddressesConditionPart extends BaseConditionPart {
    public List<String> selected;
}
