package ru.evvitra.pos;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ru.evvitra.pos.utils.NetworkUtils;

/**
 * The host's own address as the app sees it is 127.0.0.1, so a LAN scan of "its subnet" probes
 * loopback addresses only and never leaves the machine.
 */
@Implements(NetworkUtils.class)
public class ShadowLoopbackNetwork {

    @Implementation
    public static String getIpAddress(Context context) {
        return "127.0.0.1";
    }
}
