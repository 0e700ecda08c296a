/*
 * Serializable connection settings for the printer. The defaults are TCP on port 7778, baud rate
 * 4800, the STANDARD protocol and fast connect on. Static helpers build TCP and USB presets, match
 * USB devices by vendor and product id, patch TCP fields in a JSON settings string, and produce a
 * short description that rejects incomplete settings.
 */
package ru.evvitra.devices.print.obnolor;

import android.hardware.usb.UsbDevice;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import ru.evvitra.devices.DeviceNotConfiguredException;

import timber.log.Timber;

public class ObnolorPrintSettings implements Serializable {

  public static final int DEF_OBNOLOR_BAUD_RATE = 4800;
  public static final int DEF_OBNOLOR_TCP_PORT = 7778;
  /**
   * These form three vendor and product id pairs, and probeUsbDevice accepts a device only when
   * both of its ids equal one of the pairs.
   */
  public static final int DEF_OBNOLOR_VENDOR = 1027;
  public static final int DEF_OBNOLOR_PRODUCT = 24577;
  public static final int DEF_OBNOLOR_VENDOR2 = 8137;
  public static final int DEF_OBNOLOR_PRODUCT2 = 131;
  public static final int DEF_OBNOLOR_VENDOR3 = 6790;
  public static final int DEF_OBNOLOR_PRODUCT3 = 29987;

  public ObnolorPrintConnectionType connectionType = ObnolorPrintConnectionType.TCP;
  public String ip;
  public int port = DEF_OBNOLOR_TCP_PORT;
  public int baudRate = DEF_OBNOLOR_BAUD_RATE;
  public String deviceAddress;
  public boolean isWithoutFnMode = false;
  public ObnolorPrintProtocolType protocolType = ObnolorPrintProtocolType.STANDARD;
  public boolean fastConnect = true;

  public static boolean probeUsbDevice(UsbDevice device) {
    if (device == null) return false;
    // && binds tighter than ||, so each vendor id is checked together with its own product id. For
    // example, vendor 1027 with product 131 does not match.
    if (  device.getVendorId() == ObnolorPrintSettings.DEF_OBNOLOR_VENDOR
          && device.getProductId() == ObnolorPrintSettings.DEF_OBNOLOR_PRODUCT
          || device.getVendorId() == ObnolorPrintSettings.DEF_OBNOLOR_VENDOR2
          && device.getProductId() == ObnolorPrintSettings.DEF_OBNOLOR_PRODUCT2
          || device.getVendorId() == ObnolorPrintSettings.DEF_OBNOLOR_VENDOR3
          && device.getProductId() == ObnolorPrintSettings.DEF_OBNOLOR_PRODUCT3
    ) {
      return true;
    }
    return false;
  }

  public static ObnolorPrintSettings createDefault() {
    // A TCP preset with a fixed local address and the default port.
    return createTcp("192.168.0.40", DEF_OBNOLOR_TCP_PORT);
  }

  public static ObnolorPrintSettings createTcp(String ip, int port) {
    ObnolorPrintSettings settings = new ObnolorPrintSettings();
    settings.connectionType = ObnolorPrintConnectionType.TCP;
    settings.ip = ip;
    settings.port = port;
    settings.protocolType = ObnolorPrintProtocolType.STANDARD;
    settings.fastConnect = true;
    return settings;
  }

  /**
   * Sets Port to 2 and writes the IP address and port into the given JSON. If parsing or writing
   * fails, it logs the error and returns an empty string.
   */
  public static String updateTcpSettings(String jsonSettings, String ip, int port) {
    try {
      JSONObject jsonObject = new JSONObject(jsonSettings);
      jsonObject.put("Port", 2);
      jsonObject.put("IPAddress", ip);
      jsonObject.put("IPPort", port);
      return jsonObject.toString();
    } catch (Exception e) {
      Timber.e(e);
      return "";
    }
  }

  public static ObnolorPrintSettings createUsb() {
    ObnolorPrintSettings settings = new ObnolorPrintSettings();
    settings.connectionType = ObnolorPrintConnectionType.USB;
    settings.baudRate = DEF_OBNOLOR_BAUD_RATE;
    settings.protocolType = ObnolorPrintProtocolType.STANDARD;
    settings.fastConnect = true;
    return settings;
  }

  /**
   * Throws DeviceNotConfiguredException for null settings, for Bluetooth without an address, and
   * for TCP with no IP or a port of 0. USB always gives "USB", and TCP gives "ip:port", for
   * example the IP followed by ":7778".
   */
  public static String createDesc(ObnolorPrintSettings settings) throws DeviceNotConfiguredException {
    if (settings == null) throw new DeviceNotConfiguredException();
    String desc;
    switch (settings.connectionType) {
      case USB:
        desc = "USB";
        break;
      case BLUETOOTH:
        if (TextUtils.isEmpty(settings.deviceAddress)) throw new DeviceNotConfiguredException();
        desc = "Bluetooth: " + settings.deviceAddress;
        break;
      case TCP:
        if (TextUtils.isEmpty(settings.ip) || settings.port == 0) throw new DeviceNotConfiguredException();
        desc = String.format("%s:%s", settings.ip, settings.port);
        break;
      default:
        desc = "";
        break;
    }
    return desc;
  }

}
