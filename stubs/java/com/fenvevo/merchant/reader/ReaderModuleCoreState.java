// Stand-in for the card-reader SDK (com.fenvevo.merchant.reader), which is not served: only the members this app calls.
package com.fenvevo.merchant.reader;

import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's component registry; holds the merchant identity.
 */
public class ReaderModuleCoreState {
    private static final ReaderModuleCoreState INSTANCE = new ReaderModuleCoreState();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ReaderModuleCoreState() {
        components.put(IdentityModel.class, new IdentityModel());
    }

    public static ReaderModuleCoreState Instance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        return (T) components.get(type);
    }
}
