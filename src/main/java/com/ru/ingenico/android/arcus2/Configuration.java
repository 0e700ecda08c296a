/*
 * Holds the settings for an Arcus2 terminal link: device hardware address, USB permission flag,
 * software family and edition, port, and two timeouts. Builder changes a private working copy and
 * returns a fresh copy from build, so later builder calls do not affect configurations already
 * built. The class can travel as Serializable or as Parcelable. Unset values are null for objects,
 * -1 for numbers and FAMILY_UNKNOWN_INT for the family.
 */
package com.ru.ingenico.android.arcus2;

import android.os.Parcel;
import android.os.Parcelable;

import com.ru.ingenico.android.arcus2.Arcus2Software.Arcus2SoftwareFamily;

import java.io.Serializable;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Configuration implements Serializable, Parcelable
{

    private String deviceHwAddress = null;
    /**
     * Boxed so that null can mean "not chosen"; saveConfiguration relies on this to leave the
     * stored flag alone.
     */
    private Boolean requestUsbPermissionOnAttach;

    private int arcus2Software = Arcus2Software.FAMILY_UNKNOWN_INT;
    private String arcus2SoftwareEdition;

    /**
     * -1 marks the port as unset; setArcus2Port rejects it, so it appears only as the initial
     * value.
     */
    private int arcus2Port = -1;
    private long arcus2Timeout = -1;
    private long arcus2DialogTimeout = -1;

    protected Configuration()
    {
    }

    /**
     * A null source leaves every field at its default. Builder uses this constructor both to start
     * its working copy and to produce each built result.
     */
    protected Configuration(Configuration pclConfiguration)
    {
        if (pclConfiguration != null)
        {
            deviceHwAddress = pclConfiguration.deviceHwAddress;
            requestUsbPermissionOnAttach = pclConfiguration.requestUsbPermissionOnAttach;
            arcus2Software = pclConfiguration.arcus2Software;
            arcus2Port = pclConfiguration.arcus2Port;
            arcus2Timeout = pclConfiguration.arcus2Timeout;
            arcus2DialogTimeout = pclConfiguration.arcus2DialogTimeout;
            arcus2SoftwareEdition = pclConfiguration.arcus2SoftwareEdition;
        }
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. The Boolean is read as
     * Serializable so a null value survives the round trip.
     */
    protected Configuration(Parcel in)
    {
        deviceHwAddress = in.readString();
        requestUsbPermissionOnAttach = (Boolean) in.readSerializable();
        arcus2Software = in.readInt();
        arcus2Port = in.readInt();
        arcus2Timeout = in.readLong();
        arcus2DialogTimeout = in.readLong();
        arcus2SoftwareEdition = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(deviceHwAddress);
        dest.writeSerializable(requestUsbPermissionOnAttach);
        dest.writeInt(arcus2Software);
        dest.writeInt(arcus2Port);
        dest.writeLong(arcus2Timeout);
        dest.writeLong(arcus2DialogTimeout);
        dest.writeString(arcus2SoftwareEdition);
    }

    public static final Creator<Configuration> CREATOR = new Creator<Configuration>()
    {
        @Override
        public Configuration createFromParcel(Parcel in)
        {
            return new Configuration(in);
        }

        @Override
        public Configuration[] newArray(int size)
        {
            return new Configuration[size];
        }
    };

    @Override
    public String toString()
    {
        // Fields follow Object's class@hash text with no separators between them.
        return super.toString()
            + "Device = " + deviceHwAddress
            + "Auto request USB permissions = " + requestUsbPermissionOnAttach
            + "Arcus2 Sw Family = " + arcus2Software
            + "Arcus2 Sw Edition = " + arcus2SoftwareEdition
            + "Arcus2 port = " + arcus2Port
            + "Arcus2 timeout = " + arcus2Timeout
            + "Arcus2 dialog timeout = " + arcus2DialogTimeout;
    }

    public static final class Builder
    {

        private final Configuration pclConfiguration;

        public Builder()
        {
            this(null);
        }

        public Builder(Configuration pclConfiguration)
        {
            // Works on a copy, so builder calls never change the caller's configuration.
            this.pclConfiguration = new Configuration(pclConfiguration);
        }

        public Configuration build()
        {
            // Returns a copy, so one builder can produce several independent configurations.
            return new Configuration(pclConfiguration);
        }

        public Builder deviceAddress(String address)
        {
            pclConfiguration.setDeviceHwAddress(address);
            return this;
        }

        public Builder requestUsbPermissionOnAttach(Boolean autoRequestUsbPermissions)
        {
            pclConfiguration.setRequestUsbPermissionOnAttach(autoRequestUsbPermissions);
            return this;
        }

        public Builder arcus2SoftwareFamily(@Arcus2SoftwareFamily int software)
        {
            pclConfiguration.setArcus2SoftwareFamily(software);
            return this;
        }

        public Builder arcus2SoftwareEdition(@Arcus2Software.Arcus2SoftwareEdition String softwareEdition)
        {
            pclConfiguration.setArcus2SoftwareEdition(softwareEdition);
            return this;
        }

        public Builder arcus2Port(@SuppressWarnings("SameParameterValue") int port)
        {
            pclConfiguration.setArcus2Port(port);
            return this;
        }

        /**
         * Stores the value unchanged. The TimeUnit overload converts to milliseconds first, so the
         * two agree only when this one is given milliseconds.
         */
        public Builder arcus2Timeout(@SuppressWarnings("SameParameterValue") long timeout)
        {
            pclConfiguration.setArcus2Timeout(timeout);
            return this;
        }

        public Builder arcus2Timeout(@SuppressWarnings("SameParameterValue") long timeout, TimeUnit unit)
        {
            // For example, 30 with SECONDS is stored as 30000.
            pclConfiguration.setArcus2Timeout(unit.toMillis(timeout));
            return this;
        }

        public Builder arcus2DialogTimeout(long timeout, TimeUnit unit)
        {
            pclConfiguration.setArcus2DialogTimeout(timeout, unit);
            return this;
        }
    }

    public String getDeviceHwAddress()
    {
        return deviceHwAddress;
    }

    protected void setDeviceHwAddress(final String deviceHwAddress)
    {
        this.deviceHwAddress = deviceHwAddress;
    }

    public Boolean isRequestUsbPermissionOnAttach()
    {
        return requestUsbPermissionOnAttach;
    }

    protected void setRequestUsbPermissionOnAttach(Boolean requestUsbPermissionOnAttach)
    {
        this.requestUsbPermissionOnAttach = requestUsbPermissionOnAttach;
    }

    @Arcus2SoftwareFamily
    public int getArcus2SoftwareFamily()
    {
        return arcus2Software;
    }

    /**
     * Only the three declared family constants are accepted; 2 throws IllegalArgumentException
     * with "Arcus2 software family can't be 2".
     */
    protected void setArcus2SoftwareFamily(@Arcus2SoftwareFamily int software) throws IllegalArgumentException
    {
        if (software == Arcus2Software.FAMILY_UNKNOWN_INT
            || software == Arcus2Software.FAMILY_NEWWAY_INT
            || software == Arcus2Software.FAMILY_UNIPAY_INT)
        {
            arcus2Software = software;
        }
        else
            throw new IllegalArgumentException(String.format(Locale.getDefault(),"Arcus2 software family can't be %d", software));
    }

    public String getArcus2SoftwareEdition()
    {
        return arcus2SoftwareEdition;
    }

    /**
     * Stores the matched canonical edition rather than the argument, so "I-CFT v3" is stored as
     * "I-CFT". Text with no known edition throws IllegalArgumentException, and a null edition
     * fails with NullPointerException inside contains.
     */
    protected void setArcus2SoftwareEdition(@Arcus2Software.Arcus2SoftwareEdition String edition) throws IllegalArgumentException
    {
        String checkedValue = getMatchedArcus2SwEdition(edition);
        if (checkedValue != null)
        {
            arcus2SoftwareEdition = checkedValue;
        }
        else
            throw new IllegalArgumentException(String.format("Edition value can't be '%s'", edition));
    }

    public int getArcus2Port()
    {
        return arcus2Port;
    }

    /**
     * Accepts only 1024 to 65535 inclusive, so both 80 and -1 throw.
     */
    protected void setArcus2Port(final int arcus2Port) throws IllegalArgumentException
    {
        if ((arcus2Port >= 1024) && (arcus2Port <= 65535))
        {
            this.arcus2Port = arcus2Port;
        }
        else
            throw new IllegalArgumentException("Port number must be in range [1024, 65535]");
    }

    public long getArcus2Timeout()
    {
        return arcus2Timeout;
    }

    protected void setArcus2Timeout(final long arcus2Timeout)
    {
        this.arcus2Timeout = arcus2Timeout;
    }

    public long getArcus2DialogTimeout()
    {
        return arcus2DialogTimeout;
    }

    /**
     * Stored in milliseconds; 2 with MINUTES becomes 120000.
     */
    protected void setArcus2DialogTimeout(long arcus2DialogTimeout, TimeUnit timeUnit)
    {
        this.arcus2DialogTimeout = timeUnit.toMillis(arcus2DialogTimeout);
    }

    /**
     * Returns matched Arcus2 Software edition
     *
     * @param expectedStringPart string that should contain one of supported Arcus2 Software editions
     * @return {@link Arcus2Software} edition or null
     */
    public static String getMatchedArcus2SwEdition(final String expectedStringPart)
    {
        String checkedValue = null;

        // The first edition found as a substring wins, so this order matters: "SV SPDH" returns
        // "SV" because SmartVista is checked before SPDH.
        String[] arcus2SwEditions = {
            Arcus2Software.EDITION_OPENWAY,
            Arcus2Software.EDITION_SMARTVISTA,
            Arcus2Software.EDITION_CORTEX,
            Arcus2Software.EDITION_CTL,
            Arcus2Software.EDITION_GOLDENCROWN,
            Arcus2Software.EDITION_MULTIPROCESSING,
            Arcus2Software.EDITION_TIETO,
            Arcus2Software.EDITION_SPDH,
            Arcus2Software.EDITION_TITP,
            Arcus2Software.EDITION_TPTP
        };

        for (String matchedArcus2SwEdition: arcus2SwEditions)
        {
            // Matching is case-sensitive, so "newway" matches nothing and the method returns null.
            if (expectedStringPart.contains(matchedArcus2SwEdition))
            {
                checkedValue = matchedArcus2SwEdition;
                break;
            }
        }

        return checkedValue;
    }
}
