/*
 * Keeps one Centrifuge WebSocket client for the app: connect() builds the client from the API
 * server's host the first time it runs, sets the stored token, connects and subscribes to a
 * per-device channel and a per-store plan-sync channel. Publications on those channels arrive in
 * subListener and are decoded as UTF-8 JSON in onNewMessage. The decoded, typed message goes to
 * the single Callback set through setCallback. sendMessage publishes Gson-serialized messages over
 * the same client. The client and callback fields are shared state, so sending and subscribing do
 * nothing until connect() has created the client, and messages are dropped until a callback is
 * set.
 */
package ru.evvitra.pos.service.centrifuga;

import android.content.Context;

import com.google.gson.Gson;

import io.github.centrifugal.centrifuge.Client;
import io.github.centrifugal.centrifuge.ConnectEvent;
import io.github.centrifugal.centrifuge.DisconnectEvent;
import io.github.centrifugal.centrifuge.EventListener;
import io.github.centrifugal.centrifuge.Options;
import io.github.centrifugal.centrifuge.PublishEvent;
import io.github.centrifugal.centrifuge.PublishResult;
import io.github.centrifugal.centrifuge.ReplyCallback;
import io.github.centrifugal.centrifuge.ReplyError;
import io.github.centrifugal.centrifuge.SubscribeErrorEvent;
import io.github.centrifugal.centrifuge.SubscribeSuccessEvent;
import io.github.centrifugal.centrifuge.Subscription;
import io.github.centrifugal.centrifuge.SubscriptionEventListener;
import io.github.centrifugal.centrifuge.UnsubscribeEvent;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.ApplicationContext;
import ru.evvitra.pos.service.push.BasePushMessage;
import ru.evvitra.pos.service.push.BasePushTransportMessage;
import ru.evvitra.pos.service.push.MessageType;

import timber.log.Timber;

@Singleton
public class AppCentrifugaService implements CentrifugaService {

    private Context context;
    private PreferencesHelper preferencesHelper;
    private Gson gson;
    /**
     * Created on the first connect() and reused afterwards; while it is null, sendMessage and
     * subscribeToChannel return without doing anything.
     */
    private Client client;
    /**
     * Single receiver of decoded messages; while it is null, incoming publications are logged and
     * dropped.
     */
    private Callback callback = null;

    /**
     * Shared completion handler for every publish; it only logs, so callers of sendMessage get no
     * success or failure signal.
     */
    private ReplyCallback<PublishResult> replyCallback = new ReplyCallback<PublishResult>() {
        @Override
        public void onFailure(Throwable t) {
            Timber.e(t);
            Timber.d("Centrifuga: replyCallback onFailure " + t.getMessage());
        }

        @Override
        public void onDone(ReplyError error, PublishResult success) {
            Timber.d("Centrifuga: replyCallback onDone ");
        }
    };

    private SubscriptionEventListener subListener = new SubscriptionEventListener() {
        @Override
        public void onSubscribeSuccess(Subscription sub, SubscribeSuccessEvent e) {
            Timber.d("Centrifuga: Subscribed to " + sub.getChannel());
        }

        @Override
        public void onSubscribeError(Subscription sub, SubscribeErrorEvent e) {
            Timber.d("Centrifuga: Subscribe error " + sub.getChannel() + ": " + e.getMessage());
        }

        @Override
        public void onPublish(Subscription sub, PublishEvent event) {
            // Payloads are read as UTF-8 text, and only the channel name is logged, not the
            // content.
            String data = new String(event.getData(), StandardCharsets.UTF_8);
            Timber.d("Centrifuga: Message from " + sub.getChannel() + ": -");
            onNewMessage(data);
        }

        @Override
        public void onUnsubscribe(Subscription s, UnsubscribeEvent e) {
            Timber.d("Centrifuga: Unsubscribed from " + s.getChannel());
        }
    };

    private EventListener listener = new EventListener() {
        @Override
        public void onConnect(Client c, ConnectEvent e) {
            Timber.d("Centrifuga: Connected with client ID " + e.getClient());
        }

        @Override
        public void onDisconnect(Client c, DisconnectEvent e) {
            Timber.d("Centrifuga: Disconnected: " + e.getReason());
        }
    };


    @Inject
    public AppCentrifugaService(@ApplicationContext Context context, PreferencesHelper preferencesHelper, Gson gson) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;
        this.gson = gson;
    }

    @Override
    public Client getClient() {
        return client;
    }

    /**
     * Expects a JSON object whose "documentType" string equals a MessageType constant name and
     * whose "data" object holds the message body; the body is re-serialized and parsed by Gson
     * into BasePushMessage. A missing key, an unknown type name or bad JSON throws, is logged, and
     * the message never reaches the callback.
     */
    private void onNewMessage(String data) {
        if (callback == null) {
            Timber.e("callback == null");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            MessageType messageType = MessageType.valueOf(jsonObject.getString("documentType"));
            String message = jsonObject.getJSONObject("data").toString();
            callback.onNewMessage(messageType, gson.fromJson(message, BasePushMessage.class));
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    @Override
    public void connect() {
        Timber.d("Centrifuga: Check connection");

        try {
            if (client == null) {
                Timber.d("Centrifuga: create client");

                // The endpoint is a secure WebSocket on the "cf." subdomain of the API server's
                // host, with protobuf framing; a malformed API server string makes the URI
                // constructor throw, which is logged and leaves client null.
                client = new Client(
                        String.format("wss://cf.%s/connection/websocket?format=protobuf", new URI(preferencesHelper.getApiServer()).getHost()),
                        new Options(),
                        listener
                );
            }
            // The token is set on every call, not only at creation, so a token stored in
            // preferences since the last connect is used on reconnect.
            client.setToken(preferencesHelper.getCentrifugeToken());
            client.connect();

            // subscribeToChannel skips channels that already have a subscription, so calling
            // connect() repeatedly does not duplicate them.
            subscribeToChannel(getDeviceChannelName());
            subscribeToChannel(getPlanSyncChannel());
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    @Override
    public String getDeviceChannelName() {
        // For example a device code "A1" gives the channel "CH_DEVICE|A1".
        return "CH_DEVICE|" + preferencesHelper.getDeviceCode();
    }

    @Override
    public String getPlanSyncChannel() {
        // Built from the store id of the current device context, so a later connect() after that
        // context changes subscribes to the new channel while earlier subscriptions stay in place.
        return "ProdPlansSync|" +  preferencesHelper.getCurrentDeviceContext().storeId;
    }

    /**
     * No-op when connect() has not built a client; errors from creating or subscribing are logged
     * and not rethrown.
     */
    private void subscribeToChannel(String channelName) {
        if (client == null) {
            return;
        }
        try {
            if (client.getSubscription(channelName) == null) {
                Timber.d("Centrifuga: create subscription with channel:" + channelName);
                client.newSubscription(channelName, subListener).subscribe();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void sendMessage(String channelName, BasePushTransportMessage message) {
        if (client == null) {
            Timber.e("client is null");
            return;
        }

        // The message is Gson-serialized to JSON and sent as UTF-8 bytes; the outcome is only
        // logged by replyCallback.
        client.publish(channelName, gson.toJson(message).getBytes(StandardCharsets.UTF_8), replyCallback);
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
