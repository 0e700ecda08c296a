/*
 * Notified when the given protocol's connection opens or closes.
 */
package com.ru.ingenico.android.arcus2;

public interface OnConnectionStateListener
{
    void onConnected(Protocol selectedProtocol);

    void onDisconnected(Protocol selectedProtocol);
}
