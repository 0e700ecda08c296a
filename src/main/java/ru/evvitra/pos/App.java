/*
 * Application subclass that sets up process-wide services once, in onCreate. It publishes itself
 * in INSTANCE and installs logging hooks for RxJava and EventBus. It then builds the Dagger
 * component and injects the HTTP client, device repository and preferences fields. Those fields
 * feed the upload service and the built-in device check, so injection has to happen before either.
 * The remaining steps create the "upload" notification channel, configure the image loaders, and
 * run the launcher, sound and presentation-screen setup.
 */
package ru.evvitra.pos;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;
import com.mikepenz.materialdrawer.util.DrawerImageLoader;

import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;
import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.okhttp.OkHttpStack;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.NoSubscriberEvent;
import org.greenrobot.eventbus.Subscribe;

import ru.evvitra.pos.data.db.repository.DeviceRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.BaseHttpClient;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.di.component.DaggerApplicationComponent;
import ru.evvitra.pos.di.module.ApplicationModule;
import ru.evvitra.pos.di.module.RoomModule;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.NotificationsUtils;
import ru.evvitra.pos.utils.SoundUtils;
import ru.evvitra.pos.utils.ViewUtils;
import ru.evvitra.pos.utils.mutime.MuTime;

import timber.log.Timber;

public class App extends Application {

    private ApplicationComponent mApplicationComponent;

    @Inject
    @BaseHttpClient
    OkHttpClient okHttpClient;

    @Inject
    DeviceRepository deviceRepository;
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * The channel id "upload" must match the id given to UploadServiceConfig.initialize in
     * onCreate. On releases before Android O no channel is created, since NotificationChannel does
     * not exist there.
     */
    private void createUploadNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = ApiCompat.createNotificationChannel(
                    "upload",
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) ApiCompat.getSystemService(
                    this, NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Stays null until onCreate starts, and is assigned before super.onCreate so anything run
     * later in the process can reach the application.
     */
    public static App INSTANCE;

    @Override
    public void onCreate() {
        INSTANCE = this;
        super.onCreate();

        // Sends errors RxJava cannot deliver to Timber.e instead of the default handling, which
        // passes them to the thread's uncaught-exception handler and can crash the app.
        RxJavaPlugins.setErrorHandler(Timber::e);

        JodaTimeAndroid.init(this);

        // Registers one DeadLogger on the default bus, so every post that finds no subscriber
        // produces a log line.
        EventBus.getDefault().register(new DeadLogger());

        MuTime.enableDiskCaching(getApplicationContext());
        MuTime.registerDataPreserver(getApplicationContext());
        mApplicationComponent = DaggerApplicationComponent.builder()
                .roomModule(new RoomModule(this))
                .applicationModule(new ApplicationModule(this))
                .build();

        // Fills okHttpClient, deviceRepository and preferencesHelper. The upload stack and
        // checkBuiltInDevices below read these fields, so moving this call after them would hand
        // them nulls.
        mApplicationComponent.inject(this);
        createUploadNotificationChannel();

        // Uses the channel created just above, and passes BuildConfig.DEBUG as the debug flag.
        UploadServiceConfig.initialize(this, "upload", BuildConfig.DEBUG);
        // Uploads go through the injected OkHttp client, so they share its configuration.
        UploadServiceConfig.setHttpStack(new OkHttpStack(okHttpClient));

        UploadServiceConfig.setNotificationConfigFactory(NotificationsUtils.createUploadNotificationConfig());

        final ImageLoader imageLoader = GlideImageLoader.with(this);
        BigImageViewer.initialize(imageLoader);

        // Drawer avatars load through Glide with R.drawable.ic_user while loading, not the
        // placeholder argument that set receives.
        DrawerImageLoader.init(new AbstractDrawerImageLoader() {
            @Override
            public void set(ImageView imageView, Uri uri, Drawable placeholder) {
                Glide.with(getApplicationContext())
                        .load(uri)
                        .placeholder(R.drawable.ic_user)
                        .into(imageView);
            }

            @Override
            public void cancel(ImageView imageView) {
            }
        });

        CommonUtils.checkBuiltInDevices(getApplicationContext(), deviceRepository, preferencesHelper);
        CommonUtils.setLauncherModeIfNeed(this);
        SoundUtils.initPool();
        ViewUtils.showPresentationScreenIfExists(getApplicationContext());
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    /**
     * Only swaps the component returned by getComponent; fields already injected into this App
     * keep their old values.
     */
    public void setComponent(ApplicationComponent applicationComponent) {
        mApplicationComponent = applicationComponent;
    }

    // Logs events that were posted but had no subscriber.
    public static class DeadLogger {
        /**
         * For an anonymous event class, getCanonicalName returns null, so the log reads
         * "deadEvent: null".
         */
        @Subscribe
        public void onEvent(NoSubscriberEvent deadEvent) {
            Log.e("DeadLogger", "deadEvent: " + deadEvent.originalEvent.getClass().getCanonicalName());
        }
    }

}
