/*
 * Handles a DEVICECLOSE command by looking up the device named after the command header. It
 * answers RESPONSE_OK only for the printer and RESPONSE_ERROR for any other device.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import java.io.UnsupportedEncodingException;

final class DeviceClose extends DeviceCommand {

  public DeviceClose() {
    super(CommandType.DEVICE_CLOSE);
  }

  @Override
  public void parseCommandData(byte[] input) {
    try {
      // The device name is the whole text after the header, decoded as CP1251. If that charset is
      // unavailable, the device stays unchanged.
      device = Device.getDeviceByName(new String(input, "CP1251").substring(commandType.length()));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  @Override
  public byte[] getResponse() {
    switch (device) {
      case PRINTER:
        return RESPONSE_OK;

      default:
        break;
    }
    return RESPONSE_ERROR;
  }
}
