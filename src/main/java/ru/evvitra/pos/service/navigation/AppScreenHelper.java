package ru.evvitra.pos.service.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public class AppScreenHelper {

    /**
     * The fragment is requested from fooFragment each time the router asks for it, not when the
     * screen is created.
     */
    public static SupportAppScreen createAppScreen(FooFragment fooFragment) {
        return new SupportAppScreen() {
            @Override
            public Fragment getFragment() {
                return fooFragment.getFragment();
            }
        };
    }

    public static SupportAppScreen createAppScreen(FooActivityIntent fooActivityIntent) {
        return new SupportAppScreen() {
            @Override
            public Intent getActivityIntent(Context context) {
                return fooActivityIntent.getIntent();
            }
        };
    }

    public interface FooFragment {
        Fragment getFragment();
    }

    public interface FooActivityIntent {
        Intent getIntent();
    }

}
