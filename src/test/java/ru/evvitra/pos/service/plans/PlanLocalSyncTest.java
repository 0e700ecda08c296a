package ru.evvitra.pos.service.plans;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.centrifugal.centrifuge.Client;
import io.github.centrifugal.centrifuge.PublishResult;
import io.github.centrifugal.centrifuge.ReplyCallback;
import io.github.centrifugal.centrifuge.ReplyError;

import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;
import ru.evvitra.pos.di.component.ApplicationComponent;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.service.push.BasePushMessage;
import ru.evvitra.pos.service.push.BasePushTransportMessage;
import ru.evvitra.pos.service.push.MessageType;
import standin.backend.BackendServer;
import standin.centrifugo.CentrifugoServer;

@RunWith(RobolectricTestRunner.class)
public class PlanLocalSyncTest {

    private static final String CHANNEL = "ProdPlansSync|wh-1";

    private BackendServer server;
    private CentrifugoServer centrifugo;

    @After
    public void tearDown() {
        server.stop();
        centrifugo.close();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * The server's plan is loaded; the till then asks the store's other tills for their state over
     * the socket, and a step element another till reports as done is merged into the local plan.
     */
    @Test
    public void loadedPlanIsSyncedWithAnotherTill() throws Exception {
        server = ServiceTests.linkedServer("1234");
        centrifugo = CentrifugoServer.start("cf.127.0.0.1");
        JsonObject plan = server.state().getAsJsonObject("plans").getAsJsonObject("plan-1");
        plan.addProperty("startTime", "2024-05-01 07:00:00");
        plan.addProperty("lastUpdated", "2024-05-01 06:00:00");
        ApplicationComponent c = ServiceTests.component();
        c.preferencesHelper().setEnablePlanSync(true);
        ServiceTests.syncAndOpenSession();
        // The manager's role is not limited, so the plan is open to them.
        c.authService().startUserSession(c.userRepository().getById("staff-2").blockingGet());
        c.syncService().updateFcmToken();
        ServiceTests.waitUntil("till on the plan channel", () -> centrifugo.subscribers(CHANNEL) == 1);
        Queue<String> fromTill = new ConcurrentLinkedQueue<>();
        Client otherTill = ServiceTests.socketPeer(fromTill, CHANNEL);

        ProductionPlanService plans = c.productionPlanService();
        CheckPlanRelevanceResult[] result = new CheckPlanRelevanceResult[1];
        // As the plan screen does: watch the plan's relevance, then ask for a check.
        plans.checkPlanRelevanceObservable().take(1).subscribe(r -> result[0] = r);
        plans.checkPlanRelevance();
        ServiceTests.waitUntil("plan loaded", () -> result[0] != null);
        assertEquals(CheckPlanRelevanceResult.State.PLAN_DOWNLOADED, result[0].state);

        Gson gson = c.gson();
        ServiceTests.waitUntil("full sync request", () -> !fromTill.isEmpty());
        JsonObject sent = JsonParser.parseString(fromTill.poll()).getAsJsonObject();
        assertEquals("PLAN_LOCAL_SYNC", sent.get("documentType").getAsString());
        PlanLocalSyncMessage request = gson.fromJson(sent.getAsJsonObject("data").get("data").getAsString(), PlanLocalSyncMessage.class);
        assertEquals(PlanLocalSyncMessage.Type.FULL_SYNC_REQUEST, request.type);
        assertEquals("plan-1", request.planId);
        assertEquals(c.preferencesHelper().getDeviceCode(), request.deviceFromId);

        PlanElement done = plans.findPlanElementById("el-1").blockingGet();
        done.phase = PlanPhaseType.SUCCESS;
        done.currentCount = 20;
        PlanLocalSyncMessage change = new PlanLocalSyncMessage(PlanLocalSyncMessage.Type.SYNC_RESPONSE, request.planId,
                request.startTime, "dev-2", null, 0);
        change.planElement = PlanLocalSyncMessage.create(done);
        BasePushTransportMessage message = new BasePushTransportMessage(MessageType.PLAN_LOCAL_SYNC);
        message.data = new BasePushMessage();
        message.data.data = gson.toJson(change);
        otherTill.publish(CHANNEL, gson.toJson(message).getBytes(StandardCharsets.UTF_8), new ReplyCallback<PublishResult>() {
            @Override
            public void onDone(ReplyError error, PublishResult res) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
        ServiceTests.waitUntil("element merged", () -> plans.findPlanElementById("el-1").blockingGet().phase == PlanPhaseType.SUCCESS);
        assertEquals(20, plans.findPlanElementById("el-1").blockingGet().currentCount, 0);
    }
}
