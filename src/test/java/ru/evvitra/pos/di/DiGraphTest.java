package ru.evvitra.pos.di;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.evvitra.pos.App;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.component.DaggerActivityComponent;
import ru.evvitra.pos.di.component.FragmentComponent;
import ru.evvitra.pos.di.module.ActivityModule;
import ru.evvitra.pos.di.module.FragmentModule;

/**
 * The activity component and its fragment subcomponent, built on the real application component:
 * every inject method wires its target (presenters with all their dependencies included).
 */
@RunWith(RobolectricTestRunner.class)
public class DiGraphTest {
    @Test
    public void everyActivityAndFragmentInjectorRuns() throws Exception {
        // Services built here may start their timers: keep them on loopback.
        App.INSTANCE.getComponent().preferencesHelper().setApiServer("http://127.0.0.1:9");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        ActivityComponent ac = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(activity))
                .applicationComponent(App.INSTANCE.getComponent()).build();
        FragmentComponent fc = ac.plusFragmentComponent(new FragmentModule(new Fragment()));
        List<String> failed = new ArrayList<>();
        for (Object target : new Object[]{ac, fc}) {
            Class<?> itf = target == ac ? ActivityComponent.class : FragmentComponent.class;
            for (Method m : itf.getMethods()) {
                if (!m.getName().equals("inject") || m.getParameterCount() != 1) continue;
                Class<?> type = m.getParameterTypes()[0];
                try {
                    Object instance = type.getDeclaredConstructor().newInstance();
                    m.invoke(target, instance);
                } catch (Throwable e) {
                    Throwable c = e; while (c.getCause() != null) c = c.getCause();
                    failed.add(type.getSimpleName() + ": " + c);
                }
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
