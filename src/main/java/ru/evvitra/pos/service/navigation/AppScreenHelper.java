/*
 * Wraps callbacks into Cicerone SupportAppScreen objects so callers can pass lambdas instead of
 * writing a screen subclass for each destination. One overload overrides only getFragment and the
 * other only getActivityIntent, so each screen built here serves one kind of navigation.
 */
package ru.evvitra.pos.service.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public class AppScreenHelper {

    /**
     * The fragment is requested from fragmentProvider each time the router asks for it, not when
     * the screen is created.
     */
    public static SupportAppScreen createAppScreen(FragmentProvider fragmentProvider) {
        return new SupportAppScreen() {
            @Override
            public Fragment getFragment() {
                return fragmentProvider.getFragment();
            }
        };
    }

    /**
     * The Context the router passes in is ignored, so the provider must build its Intent without
     * it; the provider is called each time the router asks, not when the screen is created.
     */
    public static SupportAppScreen createAppScreen(ActivityIntentProvider activityIntentProvider) {
        return new SupportAppScreen() {
            @Override
            public Intent getActivityIntent(Context context) {
                return activityIntentProvider.getIntent();
            }
        };
    }

    /**
     * Single-method interfaces, so both overloads accept a lambda or method reference.
     */
    public interface FragmentProvider {
        Fragment getFragment();
    }

    public interface ActivityIntentProvider {
        Intent getIntent();
    }

}
