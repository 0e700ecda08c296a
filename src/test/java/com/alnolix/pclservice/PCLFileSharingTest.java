package com.alnolix.pclservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import ru.evvitra.standin.libs.Await;
import ru.evvitra.standin.libs.PclTerminal;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowPCLFileSharing.class, instrumentedPackages = "com.alnolix.pclservice")
public class PCLFileSharingTest {

    @Test
    public void uploadedFilesAreListedOnTheTerminal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File local = new File(app.getFilesDir(), "ADDON.CFG");
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write("PARAM=1\n".getBytes());
        }
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        try (PclTerminal terminal = new PclTerminal(1, 2, "00000001", 0, new File(app.getCacheDir(), "terminal"))) {
            ShadowPCLFileSharing.terminal = terminal;
            PCLFileSharing sharing = PCLFileSharing.getSharedInstance();
            AtomicReference<PCLFileSharingResult> started = new AtomicReference<>();
            sharing.start(port, true, started::set);
            Await.until(() -> started.get() != null, 5000);
            assertEquals(PCLFileSharingResult.SUCCESS, started.get());

            AtomicReference<PCLFileSharingResult> uploaded = new AtomicReference<>();
            sharing.upload(local, "HOST", uploaded::set);
            Await.until(() -> uploaded.get() != null, 5000);
            assertEquals(PCLFileSharingResult.SUCCESS, uploaded.get());

            AtomicReference<PCLFileSharingResult> missing = new AtomicReference<>();
            sharing.upload(new File(app.getFilesDir(), "NONE.CFG"), "HOST", missing::set);
            Await.until(() -> missing.get() != null, 5000);
            assertEquals(PCLFileSharingResult.FILE_NOT_FOUND, missing.get());

            AtomicReference<TeliumFile[]> listed = new AtomicReference<>();
            sharing.list("HOST", listed::set);
            Await.until(() -> listed.get() != null, 5000);
            assertEquals(1, listed.get().length);
            assertEquals("ADDON.CFG", listed.get()[0].getName());
            assertEquals(8, listed.get()[0].getSize());

            AtomicReference<PCLFileSharingResult> stopped = new AtomicReference<>();
            sharing.stop(stopped::set);
            Await.until(() -> stopped.get() != null, 5000);
        }
    }

    @Test
    public void serverThatFailsToStartIsNotReportedStarted() throws Exception {
        try (ServerSocket busy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The port is taken, so the server cannot listen on it.
            PCLFileSharing sharing = PCLFileSharing.getSharedInstance();
            AtomicReference<PCLFileSharingResult> started = new AtomicReference<>();
            sharing.start(busy.getLocalPort(), true, started::set);
            Await.until(() -> started.get() != null, 5000);
            assertEquals(PCLFileSharingResult.FAILURE, started.get());
            assertFalse(sharing.isStarted());

            AtomicReference<PCLFileSharingResult> stopped = new AtomicReference<>();
            sharing.stop(stopped::set);
            Await.until(() -> stopped.get() != null, 5000);
        }
    }
}
