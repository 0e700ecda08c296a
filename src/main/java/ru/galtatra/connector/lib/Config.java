/*
 * Holds the exchange settings in static fields shared by the whole process, and hands logging,
 * file and UI references on to Utils. SetParameter checks each value's type and allowed range
 * before storing it, and throws IllegalArgumentException for anything it rejects, leaving the old
 * value in place. GetParameter returns the integer settings read by CommonPosExchange, which turns
 * the timeouts from seconds into milliseconds. getIpAddressGUI and getFragmentManager expose the
 * two stored object settings.
 */
package ru.galtatra.connector.lib;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.text.ParseException;

import ru.galtatra.connector.utils.Utils;

public class Config
{
    /**
     * Defaults are in seconds: connect 30, receive 60, ACK wait 5. An ackCount of 3 gives two
     * extra ACK bytes before the EOT in endOfTransmission.
     */
    private static int connectTimeout = 30;
    private static int recvTimeout = 60;
    private static int ackTimeout = 5;
    private static int ackCount = 3;
    private static SocketAddress ipAddressGUI;
    private static FragmentManager fragmentManager;

    /**
     * Only the four numeric settings have real values. LOG_MODE, CALLING_ACTIVITY and
     * IP_ADDRESS_GUI always return 0, and any other id, such as FILE_PATH or FRAGMENT_MANAGER,
     * throws.
     */
    public static int GetParameter(PosExchange.ParameterId parameter_id) throws IllegalArgumentException
    {
        if (parameter_id == PosExchange.ParameterId.CONNECT_TIMEOUT)
            return connectTimeout;
        if (parameter_id == PosExchange.ParameterId.RECEIVE_TIMEOUT)
            return recvTimeout;
        if (parameter_id == PosExchange.ParameterId.ACK_TIMEOUT)
            return ackTimeout;
        if (parameter_id == PosExchange.ParameterId.ACK_COUNT)
            return ackCount;
        if (parameter_id == PosExchange.ParameterId.LOG_MODE)
            return 0;
        if (parameter_id == PosExchange.ParameterId.CALLING_ACTIVITY)
            return 0;
        if (parameter_id == PosExchange.ParameterId.IP_ADDRESS_GUI)
            return 0;
        throw new IllegalArgumentException("parameter not valid");
    }

    public static void SetParameter(PosExchange.ParameterId parameter_id, Object value) throws IllegalArgumentException
    {
        // ok is set only by a branch whose id matches and whose value passes its checks, so an
        // unknown id, a wrong type or an out-of-range number all end in the exception at the
        // bottom.
        boolean ok = false;
        if (parameter_id == PosExchange.ParameterId.CONNECT_TIMEOUT)
        {
            // Both timeouts accept 5 to 1200 seconds inclusive. A boxed Integer is required, so a
            // Long such as 30L is rejected.
            if ((value instanceof Integer) && (((int)value >= 5) && ((int)value <= 1200)))
            {
                connectTimeout = (int)value;
                ok = true;
            }
        }
        if (parameter_id == PosExchange.ParameterId.RECEIVE_TIMEOUT)
        {
            if ((value instanceof Integer) && (((int)value >= 5) && ((int)value <= 1200)))
            {
                recvTimeout = (int)value;
                ok = true;
            }
        }
        if (parameter_id == PosExchange.ParameterId.ACK_TIMEOUT)
        {
            // The ACK wait is limited to 5..30 seconds and the ACK count to 1..5.
            if ((value instanceof Integer) && (((int) value >= 5) && ((int) value <= 30)))
            {
                ackTimeout = (int) value;
                ok = true;
            }
        }
        if (parameter_id == PosExchange.ParameterId.ACK_COUNT)
        {
            if ((value instanceof Integer) && (((int) value >= 1) && ((int) value <= 5)))
            {
                ackCount = (int) value;
                ok = true;
            }
        }
        if (parameter_id == PosExchange.ParameterId.LOG_MODE)
        {
            // The log mode must fall between DISABLED and DEBUG by its numeric value.
            if ((value instanceof PosExchange.LogMode) &&
                    (((PosExchange.LogMode)value).getValue() >= PosExchange.LogMode.DISABLED.getValue()) &&
                    (((PosExchange.LogMode)value).getValue() <= PosExchange.LogMode.DEBUG.getValue()))
            {
                Utils.LogSetMode((PosExchange.LogMode)value);
                ok = true;
            }
        }
        if (parameter_id == PosExchange.ParameterId.CALLING_ACTIVITY)
        {
            if (value instanceof Activity)
            {
                Utils.LogSetActivity((Activity)value);
                ok = true;
            }
        }
        if (parameter_id == PosExchange.ParameterId.CALLING_CONTEXT)
        {
            if (value instanceof Context)
            {
                Utils.LogSetContext((Context)value);
                ok = true;
            }
        }
        if (parameter_id == PosExchange.ParameterId.FILE_PATH)
        {
            File f = null;
            if (value instanceof File)
            {
                f = (File)value;
                ok = true;
            }
            else if (value instanceof String)
            {
                // A String path is wrapped in a File as given, with no check on the path itself.
                f = new File((String)value);
                ok = true;
            }
            if(f != null) {
                Utils.setFilePath(f);
            }
        }
        if (parameter_id == PosExchange.ParameterId.IP_ADDRESS_GUI)
        {
            if (value instanceof SocketAddress)
            {
                ipAddressGUI = (SocketAddress)value;
                ok = true;
            }
            else if (value instanceof String)
            {
                // A string must pass Utils.isInetAddress and then parse. A parse failure is
                // swallowed, ok stays false, and the call ends in IllegalArgumentException with
                // the previous address kept.
                if(Utils.isInetAddress((String) value)) {
                    try {
                        ipAddressGUI = Utils.parseInetSocketAddress((String) value);
                        ok = true;
                    }
                    catch (UnknownHostException | ParseException e) {
                        // никакие ошибки нас не интересуют
                        ok = false;
                    }
                }
            }
        }
        if (parameter_id == PosExchange.ParameterId.FRAGMENT_MANAGER)
        {
            if (value instanceof FragmentManager) {
                fragmentManager = (FragmentManager) value;
                ok = true;
            }
        }

        if (!ok)
            throw new IllegalArgumentException("parameter not valid");
    }

    /**
     * Null until IP_ADDRESS_GUI has been set successfully.
     */
    public static SocketAddress getIpAddressGUI() {
        return ipAddressGUI;
    }

    /**
     * Null until FRAGMENT_MANAGER has been set successfully.
     */
    public static FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
