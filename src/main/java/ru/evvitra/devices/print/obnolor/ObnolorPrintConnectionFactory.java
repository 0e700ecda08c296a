/*
 * Configures the one shared fiscal printer object from connection settings. On each call it stores
 * the Android context for the library and builds a parameter map for USB, Bluetooth or TCP. It
 * adds the shift, protocol and connection flags and registers the map with JposConfig under
 * "ObnolorFptr". close clears only the static USB port context.
 */
package ru.evvitra.devices.print.obnolor;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.obnolor.fiscalprinter.ObnolorFiscalPrinter;
import com.obnolor.hoho.android.usbserial.driver.UsbSerialDriver;
import com.obnolor.hoho.android.usbserial.driver.UsbSerialProber;
import com.obnolor.util.StaticContext;
import com.obnolor.util.SysUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jpos.FiscalPrinter;

import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.obnolor.jpos.JposConfig;
import ru.evvitra.devices.print.obnolor.jpos.MyUsbPrinterPort;

public class ObnolorPrintConnectionFactory {

  /**
   * Created once, on the first configure, and reused by every later call; close does not reset it.
   */
  private static ObnolorFiscalPrinter printer;

  public static ObnolorFiscalPrinter configure(Context context, ObnolorPrintSettings settings) throws Exception {
    if (printer == null) {
      FiscalPrinter jposPrinter = new FiscalPrinter();
      printer = new ObnolorFiscalPrinter(jposPrinter);
    }

    StaticContext.setContext(context);
    SysUtils.setFilesPath(context.getFilesDir().getAbsolutePath());

    HashMap<String, String> params = new HashMap<>();
    switch (settings.connectionType) {
      case USB: {
        MyUsbPrinterPort.Context = context;
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbSerialProber usbDefaultProber = UsbSerialProber.getDefaultProber();
        // Every serial driver is listed and filtered by probeUsbDevice, and the first match is
        // used. If nothing matches, a connection PrintException is thrown.
        List<UsbSerialDriver> drivers = usbDefaultProber.findAllDrivers(usbManager);
        List<UsbSerialDriver> awcDrivers = new ArrayList<>();
        for (UsbSerialDriver d : drivers) {
          if (ObnolorPrintSettings.probeUsbDevice(d.getDevice())) {
            awcDrivers.add(d);
          }
        }
        if (awcDrivers.isEmpty()) {
          throw new PrintException(PrintExceptionType.ERROR_CONNECTION, " USB устройство не найдено");
        }
        UsbSerialDriver usbSerialDriver = awcDrivers.get(0);
        UsbDevice ud = usbSerialDriver.getDevice();
        int d = ud.getDeviceId();
        // For USB, the port name is the Android USB device id as a plain decimal string, formatted
        // with an English locale.
        params.put("portName", String.format(Locale.ENGLISH, "%d", d));
        // USB and Bluetooth both use port type 3 with 3000 and 5000 timeouts. TCP further down
        // uses port type 2, the "ip:port" name and 10000 for both timeouts.
        params.put("portType", "3");
        params.put("baudRate", "" + settings.baudRate);
        params.put("portClass", "ru.evvitra.devices.print.obnolor.jpos.MyUsbPrinterPort");
        params.put("byteTimeout", "3000");
        params.put("deviceByteTimeout", "5000");
      }
      break;
      case BLUETOOTH: {
        params.put("portName", settings.deviceAddress);
        params.put("portType", "3");
        params.put("portClass", "com.obnolor.fiscalprinter.port.BluetoothPort");
        params.put("searchByPortEnabled", "1");
        params.put("byteTimeout", "3000");
        params.put("deviceByteTimeout", "5000");
      }
      break;
      case TCP: {
        params.put("portName", settings.ip + ":" + settings.port);
        params.put("portType", "2");
        params.put("byteTimeout", "10000");
        params.put("deviceByteTimeout", "10000");
      }
      break;
    }
    // Automatic shift opening and forced opening on Z report are both switched on only in the mode
    // without a fiscal storage.
    params.put("autoOpenShift", settings.isWithoutFnMode ? "1" : "0");
    params.put("forceOpenShiftOnZReport", settings.isWithoutFnMode ? "1" : "0");
    params.put("logEnabled", "0");
    // STANDARD is sent as "0" and any other protocol as "1".
    params.put("protocolType", settings.protocolType == ObnolorPrintProtocolType.STANDARD ? "0" : "1");
    params.put("fastConnect", settings.fastConnect ? "1" : "0");
    params.put("capScocUpdateFirmware", "0");

    JposConfig.configure("ObnolorFptr", context, params);

    return printer;
  }

  public static void close() {
    // Only the USB port context is cleared; the shared printer and the registered configuration
    // remain as they were.
    MyUsbPrinterPort.Context = null;
  }

}
