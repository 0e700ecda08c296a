/*
 * Configuration record for a peripheral (printer, terminal, scale or ECP) with its driver info and
 * JSON settings. Static factories build placeholder devices with fixed UUIDs and preset driver
 * devices with random UUIDs. Derived flags such as fiscal, may-fiscal, network-scannable and
 * deletable check the driver info first and fall back to stored fields or false.
 */
package ru.evvitra.core.data.bo;

import android.content.Context;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import lombok.Data;
import ru.evvitra.core.data.bo.enums.DeviceType;

@Data
public class Device implements Serializable {
    /**
     * Fixed ids, so these virtual devices carry the same id in every instance.
     */
    public static final String CASH_VIRTUAL_DEVICE = "3505a638-781d-493d-a82e-8257774b8f66";
    public static final String EXTERNAL_CASHLESS_VIRTUAL_DEVICE = "aba2fff2-6f87-4da6-8112-68aab12f8360";

    /**
     * Ids given to the placeholders built by getEmptyScale, getEmptyPrinter and getEmptyTerminal,
     * so a placeholder can be recognized by id.
     */
    public static final String EMPTY_SCALE_UUID = "ae8bf525-dcd3-4686-814b-021faeef6d9d";
    public static final String EMPTY_PRINTER_UUID = "7450b246-dfd2-4154-828f-ff7cb591ab07";
    public static final String EMPTY_TERMINAL_UUID = "fd2962d3-af1a-4a36-8359-a1786bd689e6";

    // Какие бренды смартфонов поддерживают драйвер MSPOS
    public static final Set<String> MSPOS_BRANDS = new HashSet<>(Arrays.asList("SUNMI", "DORO", "QCOM"));
    public static final Set<String> MSPOS_WITH_ILCD = new HashSet<>(Arrays.asList("T1MINI", "T1MINI-G"));

    /**
     * Kept apart from MSPOS_BRANDS; the two sets share only SUNMI.
     */
    public static final Set<String> MSPOS_MANUFACTURERS = new HashSet<>(Arrays.asList("SUNMI", "TIANYU", "NEWLAND"));

    private String id;
    private String name;
    private String desc;
    private DeviceType type;
    private DeviceDriverInfo deviceDriverInfo;
    /**
     * A new device starts enabled, fiscal, with settings and not default, unless a factory or
     * setter changes it.
     */
    private boolean isEnabled = true;
    private boolean isDefault;
    /**
     * Lombok still generates setFiscal, but the hand-written isFiscal below replaces the getter,
     * so this stored value is read only for drivers not matched there.
     */
    private boolean isFiscal = true;
    private boolean withSettings = true;

    // Хранение настроек через json
    private String settingsJson;

    /**
     * The driver overrides the stored flag. For example, an ESC/POS device saved with
     * isFiscal=true still returns false, and WEB_KASSA or FOCUS_NFE return true even if stored
     * false.
     */
    public boolean isFiscal() {
        if (deviceDriverInfo != null && deviceDriverInfo == DeviceDriverInfo.PRINTER_ESC_POS) {
            return false;
        } else if (deviceDriverInfo != null && deviceDriverInfo == DeviceDriverInfo.PRINTER_WEB_KASSA) {
            return true;
        } else if (deviceDriverInfo != null && deviceDriverInfo == DeviceDriverInfo.PRINTER_FOCUS_NFE) {
            return true;
        }
        return isFiscal;
    }

    /**
     * Placeholder printer: fixed id, default, non-fiscal, empty name and no driver info. The
     * argument only sets the enabled flag, and withSettings keeps its true default.
     */
    public static Device getEmptyPrinter(boolean value) {
        Device device = new Device();
        device.setId(EMPTY_PRINTER_UUID);
        device.setType(DeviceType.PRINTER);
        device.setDefault(true);
        device.setFiscal(false);
        device.setEnabled(value);
        device.setName("");
        return device;
    }

    /**
     * Same pattern as the printer placeholder, with the terminal id and type.
     */
    public static Device getEmptyTerminal(boolean value) {
        Device device = new Device();
        device.setId(EMPTY_TERMINAL_UUID);
        device.setType(DeviceType.TERMINAL);
        device.setDefault(true);
        device.setFiscal(false);
        device.setEnabled(value);
        device.setName("");
        return device;
    }

    /**
     * Same pattern again, with the scale id and type.
     */
    public static Device getEmptyScale(boolean value) {
        Device device = new Device();
        device.setId(EMPTY_SCALE_UUID);
        device.setType(DeviceType.SCALE);
        device.setDefault(true);
        device.setFiscal(false);
        device.setEnabled(value);
        device.setName("");
        return device;
    }

    /**
     * Each call gets a new random id, so two results are unequal under Lombok's all-field equals.
     * It starts with an empty JSON object and is not the default device.
     */
    public static Device createMsposPrinterDefault() {
        Device device = new Device();
        device.setId(UUID.randomUUID().toString());
        device.setType(DeviceType.PRINTER);
        device.setDeviceDriverInfo(DeviceDriverInfo.PRINTER_MSPOS);
        device.setDefault(false);
        device.setFiscal(true);
        device.setEnabled(true);
        device.setSettingsJson("{}");
        device.setName("MSPOS");
        return device;
    }

    /**
     * Unlike the MSPOS factory, the settings JSON comes from the caller, and the name is whatever
     * PRINTER_ATOL.getName returns for the given Context.
     */
    public static Device createSigmaPrinterDefault(Context context, String settings) {
        Device device = new Device();
        device.setId(UUID.randomUUID().toString());
        device.setType(DeviceType.PRINTER);
        device.setDeviceDriverInfo(DeviceDriverInfo.PRINTER_ATOL);
        device.setDefault(false);
        device.setFiscal(true);
        device.setEnabled(true);
        device.setSettingsJson(settings);
        device.setName(DeviceDriverInfo.PRINTER_ATOL.getName(context));
        return device;
    }

    /**
     * Terminal counterpart using the SMART_SKY driver: non-fiscal, not default, with empty
     * settings.
     */
    public static Device createMsposTerminalDefault() {
        Device device = new Device();
        device.setId(UUID.randomUUID().toString());
        device.setType(DeviceType.TERMINAL);
        device.setDeviceDriverInfo(DeviceDriverInfo.TERMINAL_SMART_SKY);
        device.setDefault(false);
        device.setFiscal(false);
        device.setEnabled(true);
        device.setSettingsJson("{}");
        device.setName("SmartSkyPos");
        return device;
    }

    /**
     * The only factory that turns withSettings off. It sets no driver info, so isMayFiscal and
     * isNetworkScannable return false for it and isDeletable returns true.
     */
    public static Device createEcpDefault() {
        Device device = new Device();
        device.setId(UUID.randomUUID().toString());
        device.setType(DeviceType.ECP);
        device.setWithSettings(false);
        device.setDefault(true);
        device.setFiscal(false);
        device.setEnabled(true);
        device.setSettingsJson("{}");
        device.setName("ЭЦП");
        return device;
    }

    /**
     * A device with no driver info is never scannable; otherwise the driver's flag decides.
     */
    public boolean isNetworkScannable() {
        if (deviceDriverInfo == null) return false;
        return deviceDriverInfo.isNetworkScannable();
    }

    /**
     * True only for a PRINTER whose driver is set and is not WEB_KASSA, TITAN or ESC_POS. For
     * example, an ATOL printer gives true, while any terminal gives false. WEB_KASSA gives false
     * here even though isFiscal reports true for it.
     */
    public boolean isMayFiscal() {
        if (deviceDriverInfo == null) return false;
        if (deviceDriverInfo == DeviceDriverInfo.PRINTER_WEB_KASSA) return false;
        // Не включаем печать фискального чека для титанов
        if (deviceDriverInfo == DeviceDriverInfo.PRINTER_TITAN) return false;

        return type == DeviceType.PRINTER && deviceDriverInfo != DeviceDriverInfo.PRINTER_ESC_POS;
    }

    /**
     * A device with no driver info can always be deleted, which covers the placeholders and the
     * ECP device; otherwise the driver decides.
     */
    public boolean isDeletable() {
        return deviceDriverInfo == null || deviceDriverInfo.isDeletable();
    }
}
