/*
 * Wraps a Store so adapter-backed dropdowns display its name through toString.
 */
package ru.evvitra.pos.ui.transfers.filter;

import ru.evvitra.core.data.bo.Store;

class StoreToString {
    public Store store;

    StoreToString(Store store) {
        this.store = store;
    }

    @Override
    public String toString() {
        return store.name;
    }
}
