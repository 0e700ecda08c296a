package ru.evvitra.pos.service.remainders;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppRemaindersServiceTest {

    private BackendServer server;
    private ScheduledExecutorService rounds;

    @After
    public void tearDown() {
        server.stop();
        if (rounds != null) {
            rounds.shutdownNow();
        }
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * The organization shows remainders: the service the sync starts reloads them from the server
     * on its round.
     */
    @Test
    public void remaindersAreReloadedOnTheirRound() throws Exception {
        server = ServiceTests.linkedServer("1234");
        ApplicationComponent c = ServiceTests.component();
        server.state().getAsJsonObject("organization").addProperty("show_remainders", true);
        ServiceTests.syncAndOpenSession();
        assertEquals(0, c.nomenclatureRepository().getByExtId("101").blockingGet().remainders.doubleValue(), 0);

        server.state().getAsJsonObject("remainders").addProperty("101", 7);
        rounds = ReflectionHelpers.getField(c.remaindersService(), "executorService");
        runNextRoundNow(rounds);
        assertEquals(7, c.nomenclatureRepository().getByExtId("101").blockingGet().remainders.doubleValue(), 0);
    }

    /** A round whose request fails still schedules the next one, which reloads the remainders. */
    @Test
    public void failedRoundKeepsTheNextRound() throws Exception {
        server = ServiceTests.linkedServer("1234");
        ApplicationComponent c = ServiceTests.component();
        server.state().getAsJsonObject("organization").addProperty("show_remainders", true);
        ServiceTests.syncAndOpenSession();

        // Without its remainders the server answers the request with an error.
        JsonObject remainders = (JsonObject) server.state().remove("remainders");
        rounds = ReflectionHelpers.getField(c.remaindersService(), "executorService");
        runNextRoundNow(rounds);

        remainders.addProperty("101", 7);
        server.state().add("remainders", remainders);
        runNextRoundNow(rounds);
        assertEquals(7, c.nomenclatureRepository().getByExtId("101").blockingGet().remainders.doubleValue(), 0);
    }

    /**
     * The round is 5 minutes away: takes it off the service's scheduler (a single-thread
     * ScheduledThreadPoolExecutor behind the Executors wrapper, read with Unsafe as java.base is
     * not open) and runs it on a thread of its own, as the database is not used from the main
     * thread; it schedules the next round itself.
     */
    static void runNextRoundNow(ScheduledExecutorService wrapper) throws Exception {
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        Field inner = Class.forName("java.util.concurrent.Executors$DelegatedExecutorService").getDeclaredField("e");
        ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) unsafe.getObject(wrapper, unsafe.objectFieldOffset(inner));
        BlockingQueue<Runnable> queue = executor.getQueue();
        assertEquals(1, queue.size());
        Runnable round = queue.peek();
        executor.remove(round);
        Thread now = new Thread(round);
        now.start();
        now.join(20_000);
    }
}
