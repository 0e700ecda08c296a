/*
 * Serializable settings passed to SumupOperationActivity as an intent extra. The currency defaults
 * to EUR and is mapped to the library's currency enum by name, and createDesc always returns an
 * empty string.
 */
package ru.evvitra.devices.pay.sumup;

import android.content.Context;

import java.io.Serializable;

import ru.evvitra.devices.DeviceNotConfiguredException;

public class SumupSettings implements Serializable {
  public String affiliateKey;
  public SumupCurrency currency = SumupCurrency.EUR;

  public static SumupSettings createDefault() {
    SumupSettings sumupSettings = new SumupSettings();
    sumupSettings.affiliateKey = "YOUR_SUMUP_AFFILIATE_KEY";
    sumupSettings.currency = SumupCurrency.EUR;
    return sumupSettings;
  }

  public static String createDesc(Context context, SumupSettings sumupSettings)
      throws DeviceNotConfiguredException {
    return "";
  }
}
