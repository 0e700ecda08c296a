package ru.evvitra.pos.service.obnovka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.evvitra.CoreUtils;
import ru.evvitra.pos.App;
import ru.evvitra.pos.R;
import ru.evvitra.pos.service.ServiceTests;
import ru.evvitra.pos.ui.obnovka.AppUpdateActivity;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ObnovkaServiceTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * The new version's APK is downloaded into the app's folder and handed to the update prompt,
     * whose accept opens the system installer on the file. (This build is the store flavour, whose
     * sync opens the prompt with the store URL; the download is started here as the sync of the
     * other flavours starts it.)
     */
    @Test
    public void updateIsDownloadedAndHandedToTheInstaller() throws Exception {
        server = ServiceTests.linkedServer("1234");
        JsonObject files = new JsonObject();
        files.addProperty("app-2.apk", "PK-new-version");
        server.state().add("files", files);
        // The sync service runs from the splash on; it takes the download's result.
        ServiceTests.component().syncService();
        while (shadowOf(App.INSTANCE).getNextStartedService() != null) {
            // Services the app started while coming up are not this test's concern.
        }

        ObnovkaService.Builder.create(server.url() + "/files/app-2.apk")
                .setFileName("2.apk")
                .setVersionName("0.9.1.0")
                .setBlock(false)
                .setStoreDir(CoreUtils.getExtFilesDir(App.INSTANCE).getPath() + "/kassa/")
                .build(App.INSTANCE);
        Intent download = shadowOf(App.INSTANCE).getNextStartedService();
        Robolectric.buildService(ObnovkaService.class, download).create().startCommand(0, 1);

        Intent[] prompt = new Intent[1];
        ServiceTests.waitUntil("update prompt", () -> (prompt[0] = shadowOf(App.INSTANCE).getNextStartedActivity()) != null);
        assertEquals(AppUpdateActivity.class.getName(), prompt[0].getComponent().getClassName());
        File apk = new File(prompt[0].getStringExtra(AppUpdateActivity.FILE_PATH_EXTRA));
        assertEquals("PK-new-version", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));

        AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class, prompt[0]).setup().get();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.accept_button).performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("ru.evvitra.pos.fileprovider", install.getData().getAuthority());
    }
}
