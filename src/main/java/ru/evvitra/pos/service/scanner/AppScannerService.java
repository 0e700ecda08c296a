/*
 * Collects characters typed by a keyboard-style barcode scanner one key event at a time, and on
 * Enter turns them into a barcode string that is posted as a BarCodeEvent on the default EventBus.
 * The keyInputs buffer and the lasScan timestamp are shared between calls: a gap of more than 1000
 * ms between keys discards whatever was buffered. Before posting, the string is matched against
 * the barcode settings from PreferencesHelper, and the first matching prefix supplies a template
 * that extracts the product code and weight.
 */
package ru.evvitra.pos.service.scanner;

import android.text.TextUtils;
import android.view.KeyEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.BarCodeSettingsDto;
import ru.evvitra.pos.service.events.BarCodeEvent;
import ru.evvitra.pos.utils.CommonUtils;

import timber.log.Timber;

public class AppScannerService implements ScannerService {

    // Допустимые символы штрихкода
    private static final String ALPHABET =
            new StringBuilder()
                .append(" !\"#$%&'()*+,-./")
                .append("0123456789:;<=>?")
                .append("@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`")
                .append("abcdefghijklmnopqrstuvwxyz{|}~")
                .toString();

    public static final String CODE_TAG = "S";
    public static final String WEIGHT_TAG = "W";

    /**
     * Characters accepted since the last Enter or timeout, in arrival order.
     */
    private final List<Character> keyInputs;
    private final PreferencesHelper preferencesHelper;
    /**
     * Time in ms of the previous key event; 0 means none yet, which forces the buffer to be
     * cleared on the first key.
     */
    private long lasScan;

    @Inject
    public AppScannerService(PreferencesHelper preferencesHelper) {
        keyInputs = new ArrayList<>();
        this.preferencesHelper = preferencesHelper;
        lasScan = 0;
    }

    @Override
    public void onDispatchKeyEvent(int keyCode, int unicodeChar) {
        // если между нажатиями прошло больше секунды, начинаем новый штрихкод
        if (lasScan == 0 || System.currentTimeMillis() - lasScan > 1000)
            keyInputs.clear();

        // Enter flushes the buffer into a barcode, then the buffer is cleared so the next scan
        // starts empty.
        if ((keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)
                || (keyCode == KeyEvent.KEYCODE_ENTER)) {
            calculateBarCode(CommonUtils.getStringRepresentation(keyInputs));
            keyInputs.clear();
        } else {
            char c = (char) unicodeChar;
            // если значение допустимое (или разделитель групп GS), то добавляем в очередь
            if (ALPHABET.indexOf(c) != -1 || c == '\u001d')
                keyInputs.add(c);
        }

        // Updated on every event, Enter included, so the 1000 ms gap is measured from the most
        // recent key.
        lasScan = System.currentTimeMillis();
    }

    /**
     * An empty buffer posts nothing. Settings are tried in order and only the first prefix match
     * is parsed; without any match the event still goes out carrying only the raw string.
     */
    private void calculateBarCode(String barcode) {
        // The GS separator is shown as '|' only in the log; the posted barcode keeps it.
        Timber.d("barcode = %s", barcode.replace('\u001d', '|'));
        if (TextUtils.isEmpty(barcode))
            return;

        BarCodeEvent barCodeEvent = new BarCodeEvent(barcode);

        List<BarCodeSettingsDto> barCodes = preferencesHelper.getBarcodeSettings();
        if (barCodes != null && barCodes.size() > 0) {
            for (BarCodeSettingsDto barCodeSetting : barCodes) {
                if (barcode.startsWith(barCodeSetting.prefix)) {
                    // обработаем
                    parseBarCodeWithMask(barcode, barCodeSetting, barCodeEvent);
                    break;
                }
            }
        }
        EventBus.getDefault().post(barCodeEvent);
    }

    /**
     * String.replaceFirst treats the prefix as a regular expression. After the prefix is removed,
     * the positions of the S and W runs in the template index the rest: template "SSSSSWWWWW",
     * precision 3, rest "1234501250" gives code "12345" and weight 1250 → 1.250 → 1250. A template
     * without a tag makes substring throw; the error is only logged, and productCode may already
     * be set while weight stays unset.
     */
    private void parseBarCodeWithMask(String barCode, BarCodeSettingsDto setting, BarCodeEvent barCodeEvent) {
        try {
            barCode = barCode.replaceFirst(setting.prefix, "");
            String code = barCode.substring(setting.template.indexOf(CODE_TAG),
                    setting.template.lastIndexOf(CODE_TAG) + 1);
            barCodeEvent.productCode = code;

            String weight = barCode.substring(setting.template.indexOf(WEIGHT_TAG),
                    setting.template.lastIndexOf(WEIGHT_TAG) + 1);
            BigDecimal weightVal = new BigDecimal(weight)
                    .movePointLeft(setting.precision)
                    .movePointRight(3);
            barCodeEvent.weight = weightVal;
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
