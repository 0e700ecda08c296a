package ru.evvitra.pos;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;

import ru.evvitra.pos.service.navigation.NavigationItem;
import ru.evvitra.pos.ui.login.LoginActivity;
import ru.evvitra.pos.ui.login.auth.AuthUsersFragment;
import ru.evvitra.pos.ui.login.search.SearchUsersFragment;
import ru.evvitra.pos.ui.main.MainActivity;
import ru.evvitra.pos.ui.reg.RegActivity;
import ru.evvitra.pos.ui.reg.link.LinkFragment;
import ru.evvitra.pos.ui.splash.SplashActivity;

/**
 * The way the screens tests reach their screens, as a person does: start, link the device by its
 * PIN, log in as a staff member, then the drawer.
 */
final class ScreensDriver {

    private ScreensDriver() {
    }

    static MainActivity logIn(AppDriver d, String name, String pin) {
        d.launch(SplashActivity.class);
        RegActivity reg = d.follow(RegActivity.class);
        d.click(reg.findViewById(R.id.container), R.id.button_link);
        d.typePin(d.screen(reg, LinkFragment.class).getView(), "1234");
        LoginActivity login = d.follow(LoginActivity.class);
        SearchUsersFragment search = d.screen(login, SearchUsersFragment.class);
        ((EditText) search.getView().findViewById(R.id.search_field)).setText(name);
        RecyclerView list = search.getView().findViewById(R.id.recycler_view);
        d.waitUntil("staff found", () -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.typePin(d.screen(login, AuthUsersFragment.class).getView(), pin);
        MainActivity main = d.follow(MainActivity.class);
        // The reference data (providers, expiry types...) arrive with the login's sync, in that order.
        d.waitUntil("reference data synced", () -> !App.INSTANCE.getComponent().providerRepository().getAll().blockingGet().isEmpty());
        return main;
    }

    /** Taps the drawer row of the item. */
    static void open(AppDriver d, Activity main, NavigationItem item) {
        RecyclerView list = main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        int position = ((FastAdapter<?>) list.getAdapter()).getPosition(item.getId());
        if (position < 0) throw new AssertionError("No drawer item " + item);
        list.scrollToPosition(position);
        d.waitUntil("drawer row " + item, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        d.idle();
    }

    /** Waits until the list shows at least count rows, laid out. */
    static RecyclerView rows(AppDriver d, RecyclerView list, int count) {
        d.waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
    }

    /** The fragment of type cls anywhere in the activity, once it has a view. */
    static <T extends Fragment> T find(AppDriver d, FragmentActivity activity, Class<T> cls) {
        Object[] found = new Object[1];
        d.waitUntil(cls.getSimpleName() + " shown", () -> (found[0] = search(activity.getSupportFragmentManager().getFragments(), cls)) != null);
        return cls.cast(found[0]);
    }

    private static Fragment search(java.util.List<Fragment> fragments, Class<?> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f) && f.getView() != null) return f;
            Fragment inner = f.isAdded() ? search(f.getChildFragmentManager().getFragments(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Clicks the first row of the list that shows the text. */
    static void clickRow(AppDriver d, RecyclerView list, String text) {
        d.waitUntil("row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppDriver.containsText(list.getChildAt(i), text)) return true;
            }
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.containsText(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        d.idle();
    }

    static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A dialog screen of type cls, or null while none is shown. */
    static <T extends DialogFragment> T shownSheet(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return cls.cast(f);
            }
        }
        return null;
    }

    static ViewGroup root(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}
