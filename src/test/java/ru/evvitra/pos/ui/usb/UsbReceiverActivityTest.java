package ru.evvitra.pos.ui.usb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.usb.UsbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.evvitra.pos.App;
import ru.evvitra.pos.R;

/**
 * A USB device plugged in: Android resolves its USB_DEVICE_ATTACHED intent from the manifest to the
 * app's receiver, which closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class UsbReceiverActivityTest {

    @Test
    public void attachedDeviceIntentStartsTheReceiverWhichCloses() {
        Intent attached = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).setPackage(App.INSTANCE.getPackageName());
        List<ResolveInfo> found = App.INSTANCE.getPackageManager().queryIntentActivities(attached, PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals(UsbReceiverActivity.class.getName(), found.get(0).activityInfo.name);
        // the devices it is chosen for
        assertEquals(R.xml.device_filter, found.get(0).activityInfo.metaData.getInt(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        attached.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        assertTrue(Robolectric.buildActivity(UsbReceiverActivity.class, attached).setup().get().isFinishing());
    }
}
