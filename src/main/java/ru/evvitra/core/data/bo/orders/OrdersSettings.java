/*
 * Order settings: a set of category ids, empty by default, and an assembly flag, true by default.
 */
package ru.evvitra.core.data.bo.orders;

import java.util.HashSet;
import java.util.Set;

public class OrdersSettings {
    public Set<String> categoriesIds = new HashSet<>();
    public boolean isAssembly = true;

}
