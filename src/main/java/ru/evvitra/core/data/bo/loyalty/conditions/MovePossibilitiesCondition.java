/*
 * Serializable holder pairing have and need amounts with an action kind, period unit and count.
 */
package ru.evvitra.core.data.bo.loyalty.conditions;

import java.io.Serializable;

public class MovePossibilitiesCondition implements Serializable {

  public double have;
  public double need;
  public ConditionActionType action;
  public ConditionPeriodType period;
  public int periodCount;

}
