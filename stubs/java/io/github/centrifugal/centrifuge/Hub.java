// Stand-in for centrifuge-java (io.github.centrifugal.centrifuge, old 0.x API), which is not served.
// Clients with the same endpoint share one in-process hub that plays the Centrifugo server.
package io.github.centrifugal.centrifuge;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The in-process server of one endpoint: it keeps the channel subscriptions and delivers every
 * publication to each subscriber of the channel, in order, on its own thread.
 */
final class Hub {
    private static final Map<String, Hub> HUBS = new ConcurrentHashMap<>();

    private final Map<String, List<Subscription>> channels = new ConcurrentHashMap<>();
    final ExecutorService deliveries = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "centrifuge-hub");
        t.setDaemon(true);
        return t;
    });

    static Hub of(String endpoint) {
        return HUBS.computeIfAbsent(endpoint, e -> new Hub());
    }

    void join(Subscription sub) {
        List<Subscription> subs = channels.computeIfAbsent(sub.getChannel(), c -> new CopyOnWriteArrayList<>());
        if (!subs.contains(sub)) {
            subs.add(sub);
        }
        deliveries.execute(() -> sub.listener.onSubscribeSuccess(sub, new SubscribeSuccessEvent()));
    }

    void publish(String channel, byte[] data) {
        List<Subscription> subs = channels.get(channel);
        if (subs == null) {
            return;
        }
        for (Subscription sub : subs) {
            deliveries.execute(() -> sub.listener.onPublish(sub, new PublishEvent(data.clone())));
        }
    }
}
