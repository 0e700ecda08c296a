/*
 * Parses a DATAENTRY command into a Bundle of dialog settings and always answers with
 * RESPONSE_ERROR. The text after the header is split on ITEM_SEPARATOR, and only a split of
 * exactly six items is used: title, initial text, timeout, input mask, maximum key count and input
 * mode. Any other count stores nothing. Values that do not parse fall back to defaults.
 */
package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import android.os.Bundle;

import com.ru.ingenico.android.arcus2.OnDialogRequestListener;
import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

final class DataEntry extends Arcus2ProtocolCommand {

  private static final int DEFAULT_MAX_KEYS = 16;
  private static final OnDialogRequestListener.InputMode DEFAULT_INPUT_MODE = OnDialogRequestListener.InputMode.INPUT_MODE_7;

  public DataEntry() {
    super(CommandType.DATA_ENTRY);
  }

  @Override
  public void parseCommandData(byte[] input) {
    // An existing Bundle is reused, so keys from an earlier parse stay unless they are
    // overwritten.
    if (extraData == null) extraData = new Bundle();
    final List<byte[]> bytes = ArrayUtils.split(input, commandType.length(), ITEM_SEPARATOR);
    if (bytes.size() == 6) {
      //1-st item - title
      try {
        // Text fields are decoded as CP1251, with the platform charset used if CP1251 is
        // unavailable.
        extraData.putString("title", new String(bytes.get(0), "CP1251"));
      } catch (UnsupportedEncodingException e) {
        extraData.putString("title", new String(bytes.get(0)));
      }
      //2-nd item - initial text
      try {
        extraData.putString("initial_text", new String(bytes.get(1), "CP1251"));
      } catch (UnsupportedEncodingException e) {
        extraData.putString("initial_text", new String(bytes.get(1)));
      }
      //3-rd item - dialog timeout
      long timeout = 0;
      try {
        timeout = Long.parseLong(new String(bytes.get(2)));
      } catch (NumberFormatException nfe) {
        //pass
      }
      // Timeouts below 1000 are dropped. For example, "500" stores no dialog_timeout, while
      // "30000" stores 30000.
      if (timeout < 1000) timeout = 0;
      if (timeout > 0) extraData.putLong("dialog_timeout", timeout);
      //4-th item - input mask
      try {
        extraData.putInt("input_mask", Integer.parseInt(new String(bytes.get(3))));
      } catch (NumberFormatException nfe) {
        extraData.putInt("input_mask", 0);
      }
      //5-th item - max number of keys
      int maxKeys = DEFAULT_MAX_KEYS;
      int tmpValue = 0;
      try {
        tmpValue = Integer.parseInt(new String(bytes.get(4)));
      } catch (NumberFormatException nfe) {
        //pass
      }
      // A missing, unparsable, zero or negative value keeps the default of 16 keys.
      if (tmpValue > 0) maxKeys = tmpValue;
      extraData.putInt("max_keys", maxKeys);
      //6-th item - input mode
      try {
        extraData.putInt("input_mode", Integer.parseInt(new String(bytes.get(5))));
      } catch (NumberFormatException nfe) {
        // When the mode does not parse, the ordinal of INPUT_MODE_7 is stored instead.
        extraData.putInt("input_mode", DEFAULT_INPUT_MODE.ordinal());
      }
    }
  }

  @Override
  public byte[] getResponse() {
    return RESPONSE_ERROR;
  }
}
