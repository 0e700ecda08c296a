/*
 * Channel choices, each with a display label and an integer code; toString returns the label, so
 * lists show the label.
 */
package ru.evvitra.devices.print;

public enum AtolFrOfdChannelType {
    DEFAULT("По настройке ФР", -1),
    USB("EoU (USB)", 1),
    ETHERNET("Ethernet", 2),
    WIFI("Wi-Fi", 3),
    GSM("GSM-модем", 4),
    EOT("EthernetOverTransport", 5);

    public final int value;
    public final String name;
    AtolFrOfdChannelType(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String toString() {
        return name;
    }
}
