/*
 * Node in a tree of required ingredients from a technological card, holding its nomenclature data,
 * needed quantity and child positions.
 */
package ru.evvitra.pos.service.plans;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

import ru.evvitra.core.data.bo.enums.NomenclativeType;

/**
 * Позиция в дереве технологической карты
 */
public class TtkPosition implements Comparable<TtkPosition>, Serializable {

    public String id;
    public String name;
    public NomenclativeType nomType;
    public String uomShortName;

    /** Необходимое количество */
    public double quantity;

    /**
     * Children are keyed by nomenclature id in a TreeMap, so they iterate in id order.
     */
    public Map<String, TtkPosition> positions = new TreeMap<>();

    /**
     * Ordering compares names only.
     */
    @Override
    public int compareTo(TtkPosition other) {
        return this.name.compareTo(other.name);
    }
}
