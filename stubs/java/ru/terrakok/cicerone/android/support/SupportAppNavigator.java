// Stand-in for the Cicerone 5 navigation library (ru.terrakok.cicerone), which is not served.
package ru.terrakok.cicerone.android.support;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * Applies commands to an activity: fragment screens go into the container through the fragment
 * back stack, activity screens are started by intent.
 */
public class SupportAppNavigator implements Navigator {
    private final FragmentActivity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        for (Command command : commands) {
            if (command instanceof Forward) {
                forward(((Forward) command).getScreen());
            } else if (command instanceof Replace) {
                replace(((Replace) command).getScreen());
            } else if (command instanceof BackTo) {
                backTo(((BackTo) command).getScreen());
            } else if (command instanceof Back) {
                back();
            }
        }
    }

    private void forward(Screen screen) {
        SupportAppScreen appScreen = (SupportAppScreen) screen;
        Intent intent = appScreen.getActivityIntent(activity);
        if (intent != null) {
            activity.startActivity(intent);
            return;
        }
        fragmentManager.beginTransaction()
                .replace(containerId, fragmentOf(appScreen))
                .addToBackStack(screen.getScreenKey())
                .commit();
        fragmentManager.executePendingTransactions();
    }

    private void replace(Screen screen) {
        SupportAppScreen appScreen = (SupportAppScreen) screen;
        Intent intent = appScreen.getActivityIntent(activity);
        if (intent != null) {
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
            fragmentManager.beginTransaction()
                    .replace(containerId, fragmentOf(appScreen))
                    .addToBackStack(screen.getScreenKey())
                    .commit();
        } else {
            fragmentManager.beginTransaction()
                    .replace(containerId, fragmentOf(appScreen))
                    .commit();
        }
        fragmentManager.executePendingTransactions();
    }

    private void backTo(Screen screen) {
        if (screen == null) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return;
        }
        String key = screen.getScreenKey();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            if (key.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                fragmentManager.popBackStackImmediate(key, 0);
                return;
            }
        }
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void back() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        } else {
            activity.finish();
        }
    }

    private Fragment fragmentOf(SupportAppScreen screen) {
        Fragment fragment = screen.getFragment();
        if (fragment == null) {
            throw new IllegalArgumentException("Screen " + screen.getScreenKey() + " has neither a fragment nor an activity intent");
        }
        return fragment;
    }
}
