/*
 * Holds a set of category ids, which starts as an empty mutable set.
 */
package ru.evvitra.pos.service.plans;

import java.util.HashSet;
import java.util.Set;

public class PlanFilter {
    public Set<String> categoriesIds = new HashSet<>();
}
