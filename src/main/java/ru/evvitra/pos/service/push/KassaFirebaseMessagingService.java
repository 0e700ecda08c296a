package ru.evvitra.pos.service.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import ru.evvitra.pos.App;
import ru.evvitra.pos.di.component.DaggerServiceComponent;
import ru.evvitra.pos.service.sync.SyncService;

/**
 * Receives push messages and hands them to SyncService, which acts on each message type. A new
 * push token is registered with the server at once.
 */
public class KassaFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    SyncService syncService;

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerServiceComponent.builder()
                .applicationComponent(((App) getApplicationContext()).getComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        syncService.processPushMessage(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        syncService.updateFcmToken();
    }
}
