/*
 * Serializable holder of a program name, its list of conditions and an or/and MoveConditionType;
 * nothing here evaluates them.
 */
package ru.evvitra.core.data.bo.loyalty.conditions;

import java.io.Serializable;
import java.util.List;

public class MovePossibility implements Serializable {

        public List<MovePossibilitiesCondition> conditions;
        public String programName;
        public MoveConditionType moveCondition;
}
