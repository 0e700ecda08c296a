/*
 * Serializable settings for the Arcus terminal: connection type, software family and edition (AUTO
 * leaves them out of the configuration), TCP port, and whether same-shift returns use VOID_ADVICE.
 */
package ru.evvitra.devices.pay.arcus;

import java.io.Serializable;

import ru.evvitra.devices.DeviceNotConfiguredException;

public class ArcusSettings implements Serializable {

    public static final int DEF_ARCUS_TCP_PORT = 9301;
    public ArcusConnectionType connectionType = ArcusConnectionType.USB_BT;
    public ArcusFamilyType softwareFamily = ArcusFamilyType.AUTO;
    public ArcusEditionType softwareEdition = ArcusEditionType.AUTO;
    public int port = DEF_ARCUS_TCP_PORT;

    public boolean isUseVoidAdvice = false;

    /**
     * The description is just the connection type's name field.
     */
    public static String createDesc(ArcusSettings instance) throws DeviceNotConfiguredException {
        return instance.connectionType.name;
    }

}
