package ru.evvitra.pos;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import timber.log.Timber;

/**
 * Crash reports go to Firebase's servers, which are not here, and no Firebase app is configured
 * on the host: the reports the app makes are written to its log instead.
 */
@Implements(FirebaseCrashlytics.class)
public class ShadowFirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    @Implementation
    protected static FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = Shadow.newInstance(FirebaseCrashlytics.class, new Class<?>[]{CrashlyticsCore.class}, new Object[]{null});
        }
        return instance;
    }

    @Implementation
    protected void setUserId(String identifier) {
        Timber.d("Crash reports user: %s", identifier);
    }

    @Implementation
    protected void recordException(Throwable throwable) {
        Timber.e(throwable, "Crash report");
    }
}
