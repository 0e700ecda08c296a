package ru.evvitra.pos;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.ui.custom.KeyboardView;

/**
 * Does the host's part for the start tests: launches the activities the app asks Android for, lets
 * the main looper and the clock run while background work finishes, taps views and saves each
 * screen as a PNG under target/screenshots/.
 */
final class AppDriver {

    private static final long TIMEOUT_MS = 30_000;

    final Application app = ApplicationProvider.getApplicationContext();
    private final String name;
    private int shots = 0;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    AppDriver(String name) {
        this.name = name;
        // The EGAIS app the app binds at start is a stand-in; Robolectric runs no onBind.
        ServiceTests.connectEgaisApp();
    }

    <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app, cls));
    }

    <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** The person leaves the screen and comes back to it. */
    void resume(Activity activity) {
        controllers.get(activity).pause().resume();
        idle();
    }

    /** The person leaves the screen for good: it goes through pause, stop and destroy. */
    void destroy(Activity activity) {
        controllers.remove(activity).pause().stop().destroy();
        idle();
    }

    /**
     * Waits until the app starts an activity of cls and launches it with the app's intent, as
     * Android would. Intents for other activities started meanwhile are passed over.
     */
    <T extends Activity> T follow(Class<T> cls) {
        Intent[] found = new Intent[1];
        waitUntil(cls.getSimpleName() + " started", () -> {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return launch(cls, found[0]);
    }

    void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("Timed out waiting for: " + what);
            step();
        }
    }

    /** Lets 50 ms of app time pass on the main looper, while background threads work. */
    void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment shown in the activity's R.id.container, once it is of type cls and has a view. */
    <T extends Fragment> T screen(FragmentActivity activity, Class<T> cls) {
        Supplier<Fragment> current = () -> activity.getSupportFragmentManager().findFragmentById(R.id.container);
        waitUntil(cls.getSimpleName() + " shown", () -> cls.isInstance(current.get()) && current.get().getView() != null);
        return cls.cast(current.get());
    }

    /** A dialog screen (bottom sheet) of type cls shown over the activity. */
    <T extends DialogFragment> T sheet(FragmentActivity activity, Class<T> cls) {
        Object[] found = new Object[1];
        waitUntil(cls.getSimpleName() + " shown", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return cls.cast(found[0]);
    }

    void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) fail("No view " + app.getResources().getResourceEntryName(id));
        view.performClick();
        idle();
    }

    /** Types the digits on the screen's PIN keyboard. */
    void typePin(View root, String pin) {
        KeyboardView keyboard = root.findViewById(R.id.pin_keyboard);
        for (char c : pin.toCharArray()) {
            for (int i = 0; i < keyboard.getChildCount(); i++) {
                Button key = (Button) keyboard.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(c))) {
                    key.performClick();
                }
            }
            idle();
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean containsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    void shot(Activity activity, String screen) {
        save(activity.getWindow().getDecorView(), screen);
    }

    void shot(Dialog dialog, String screen) {
        save(dialog.getWindow().getDecorView(), screen);
    }

    private void save(View root, String screen) {
        idle();
        if (root.getWidth() == 0 || root.getHeight() == 0) fail("Screen " + screen + " has no size");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, String.format("%s-%02d-%s.png", name, ++shots, screen));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
