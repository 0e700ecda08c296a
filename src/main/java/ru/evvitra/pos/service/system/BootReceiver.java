/*
 * Broadcast receiver that injects its preferences through a service component built from the
 * application's component. It then opens SplashActivity in a fresh task only when the stored
 * device type is ORDER_BOARD. It does not check the intent's action.
 */
package ru.evvitra.pos.service.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.enums.MkDeviceType;
import ru.evvitra.pos.App;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.DaggerServiceComponent;
import ru.evvitra.pos.ui.splash.SplashActivity;

public class BootReceiver extends BroadcastReceiver {

    @Inject PreferencesHelper preferencesHelper;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Must run before the preference read below, because preferencesHelper is null until
        // injected.
        DaggerServiceComponent
                .builder()
                .applicationComponent(((App)context.getApplicationContext()).getComponent())
                .build()
                .inject(this);

        if (preferencesHelper.getMkDeviceType() == MkDeviceType.ORDER_BOARD) {
            Intent i = new Intent(context, SplashActivity.class);
            // NEW_TASK is required to start an activity from a receiver context, and CLEAR_TASK
            // drops any existing task stack.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(i);
        }
    }
}
