/*
 * Contract for the push messaging service: connect, name the device and plan-sync channels,
 * publish a message to a channel, and register one Callback that receives each incoming message
 * together with its parsed MessageType.
 */
package ru.evvitra.pos.service.centrifuga;

import io.github.centrifugal.centrifuge.Client;

import ru.evvitra.pos.service.push.BasePushMessage;
import ru.evvitra.pos.service.push.BasePushTransportMessage;
import ru.evvitra.pos.service.push.MessageType;

public interface CentrifugaService {

    Client getClient();
    void connect();
    String getDeviceChannelName();
    String getPlanSyncChannel();

    void sendMessage(String channelName, BasePushTransportMessage message);

    void setCallback(Callback callback);

    interface Callback {
        void onNewMessage(MessageType messageType, BasePushMessage message);
    }
}
