/*
 * Exposes a protocol's connection state, name, supported operations and extra Bundle data.
 */
package com.ru.ingenico.android.arcus2;

import android.os.Bundle;

import java.util.Collection;

public interface Protocol
{
        boolean isConnected();

        String getName();

        Collection<Operation> getSupportedOperations();

        Bundle getExtras();
}
