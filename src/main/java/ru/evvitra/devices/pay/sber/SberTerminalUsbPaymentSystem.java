/*
 * Runs card payments, refunds and shift settlement on a USB-attached bank terminal. payment,
 * payback and closeShift each store the PayContext as pending, post a status message to the
 * PayCallback, and queue an operation name with its arguments on a single-thread executor. The
 * queued task copies the pending context into payContext, loads the arguments into the shared
 * Parameters and runs a UposCommandProcess that reports back through the inner Callback. That
 * callback gathers slip text and, on a response message, turns its TLV result code into onSuccess
 * or onError. setCallback must be called before any operation, because each operation calls
 * callbackWrapper at once.
 */
package ru.evvitra.devices.pay.sber;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.devices.charset.StringCoder;
import ru.evvitra.devices.exceptions.PayException;
import ru.evvitra.devices.pay.PayCallback;
import ru.evvitra.devices.pay.PayContext;
import ru.evvitra.devices.pay.PaymentSystem;
import ru.evvitra.devices.pay.sber.upos.Parameters;
import ru.evvitra.devices.pay.sber.upos.SberUposUtils;
import ru.evvitra.devices.pay.sber.upos.TLV;
import ru.evvitra.devices.pay.sber.upos.Tag;
import ru.evvitra.devices.pay.sber.upos.UposCommandProcess;
import ru.evvitra.devices.pay.sber.upos.UposMessage;
import ru.evvitra.devices.pay.sber.upos.UposOperation;
import ru.evvitra.devices.utils.DevicesUtils;

import timber.log.Timber;

public class SberTerminalUsbPaymentSystem extends PaymentSystem {

    private final Parameters parameters;
    private final Context context;
    private SberSettings sberSettings;
    UsbManager usbManager;
    private UsbSkipResetCallback usbSkipResetCallback;

    /**
     * Operations run one at a time in submit order, so a second request waits in the queue until
     * the current command returns.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    public interface UsbSkipResetCallback {
        void onSkipUsbReset();
    }

    public SberTerminalUsbPaymentSystem(Context context, SberSettings sberSettings, UsbSkipResetCallback usbSkipResetCallback) {
        // A single Parameters instance is built from the settings once; each operation calls
        // parseParams on it again.
        parameters = new Parameters(sberSettings);
        this.context = context;

        this.sberSettings = sberSettings;

        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.usbSkipResetCallback = usbSkipResetCallback;
    }

    @Override
    public void init() {

    }

    @Override
    public void cancelCurrentOperation() {
        close();
    }

    @Override
    public void closeShift(final PayContext payContext) {
        this.pendingContext = payContext;

        callbackWrapper.onStatusChange(payContext, "Выполнение операции.\nСледуйте инструкции на терминале.",
                140000, false);

        // Settlement is sent with no amount or identifier argument.
        doOperation(new String[]{UposOperation.Settlement.name()});
    }

    private PayCallback callbackWrapper;

    @Override
    public void setCallback(PayCallback callback) {
        this.callbackWrapper = callback;
    }

    Future lastTask = null;

    private void doOperation(final String[] args) {

        // The pending context is read here on the caller's thread, so a later call that replaces
        // pendingContext before this task starts does not change which context this task reports
        // to.
        final PayContext opContext = pendingContext;
        lastTask = executorService.submit(() -> {
            // Callback methods take no context argument, so they read this field, which is set
            // only while the task runs.
            payContext = opContext;

            try {
                parameters.parseParams(args);

                UposCommandProcess process = new UposCommandProcess(parameters, usbManager, callback);

                // A false result from runCommand is reported as a connection error, while a thrown
                // exception is reported with its own message.
                if (!process.runCommand()) {
                    //Handle fail

                    callbackWrapper.onError(payContext, new PayException("Ошибка соединения."));
                }
            } catch (Exception e) {
                Timber.e(e);
                callbackWrapper.onError(payContext, new PayException(e.getMessage()));
            }
            finally {
                // The shared context is cleared once the command finishes or throws, so each
                // operation sets it again when its task starts.
                payContext = null;
            }
        });
    }

    /**
     * One Callback instance serves every operation, so its slip buffer keeps its text until
     * onSlipStart clears it.
     */
    final Callback callback = new Callback() {

        StringBuilder slip = new StringBuilder();

        @Override
        public void onNewMessage(UposMessage message) {

            final byte[] buf = message.getMessageBody();

            try {

                UposCommandProcess.logResponseTags(buf);

                if (UposCommandProcess.isResponseWithTags(buf)) {

                    System.out.println("Response format is TLV");
                    ByteArrayOutputStream data = new ByteArrayOutputStream();
                    // The first two body bytes are skipped and the rest is parsed as TLV; if a tag
                    // repeats, the map keeps the last value.
                    data.write(buf, 2, buf.length - 2);
                    ArrayList<TLV> tlvs = TLV.parseBinaryBuffer(data.toByteArray());

                    Map<Tag, TLV> map = new HashMap<Tag, TLV>();

                    for (TLV tlv : tlvs) map.put(tlv.getTag(), tlv);

                    // The A5 value bytes are read as ASCII digits, e.g. bytes 0x30 0x30 give "00"
                    // and result code 0 (success), while non-numeric text gives -1 and an exchange
                    // error.
                    String rc = DevicesUtils.hexToAscii(DevicesUtils.bytesToHex(map.get(Tag.TagA5).getValue()));

                    int resultCode = NumbersUtils.safeStringToInt(rc, -1);

                    if (resultCode == -1) {
                        String message_ = "Ошибка обмена данными";
                        Timber.d("Error message: resultCode == -1");
                        callbackWrapper.onError(payContext, new PayException(message_));
                    } else if (resultCode == 0) {

                        TLV tlv98 = map.get(Tag.Tag98);
                        // Tag 98, decoded as CP1251, becomes the payment identifier, or an empty
                        // string when absent; payback later sends this identifier.
                        String tag98 = tlv98 != null ? new String(tlv98.getValue(), StringCoder.CP1251) : "";

                        payContext.payment.setIdentifier(tag98);

                        payContext.payment.setBankSleeps(Collections.singletonList(slip.toString()));

                        callbackWrapper.onSuccess(payContext);
                    } else {
                        String message_ = SberUposUtils.getResMessageByCode(resultCode);
                        Timber.d("Error message: " + message_);
                        callbackWrapper.onError(payContext, new PayException(message_));
                    }

                } else {
                    // For a non-TLV body the code prints byte 5 before byte 4, e.g. buf[4]=0x01
                    // and buf[5]=0x02 give "Ошибка: 0x0201".
                    String message_ = String.format("Ошибка: 0x%02X%02X", buf[5], buf[4]);
                    Timber.d("Error message: " + message_);
                    callbackWrapper.onError(payContext, new PayException(message_));
                }
            } catch (Exception e) {
                Timber.e(e);
                callbackWrapper.onError(payContext, new PayException("Ошибка соединения"));
            }
        }

        @Override
        public void onSlipStart() {
            slip.setLength(0);
        }

        @Override
        public void onSlipMessage(byte[] message) {
            try {

                // Slip chunks are decoded as cp866 with NUL characters removed; a chunk that fails
                // to decode is logged and left out of the slip.
                String slipText = new String(message, "cp866").replaceAll("\0", ""); //$NON-NLS-1$
                slip.append(slipText);

            } catch (Exception e) {
                Timber.e(e);
            }
        }

        @Override
        public void onSlipClose() {
        }

        @Override
        public void skipNextUsbReset() {
            // The request is passed on to the callback given to the constructor.
            usbSkipResetCallback.onSkipUsbReset();
        }
    };

    private PayContext payContext = null;

    private PayContext pendingContext = null;

    @Override
    public void payment(PayContext payContext) {
        
        this.pendingContext = payContext;

        callbackWrapper.onStatusChange(payContext, "Выполнение операции.\nСледуйте инструкции на терминале.",
                140000, false);

        // The amount is sent in minor units: the money is rounded to two places with HALF_DOWN and
        // multiplied by 100, e.g. 12.345 becomes 12.34 and then "1234".
        int summInt = payContext.payment.getMoney().setScale(2, RoundingMode.HALF_DOWN)
                .multiply(new BigDecimal(100)).intValue();
        String summa = summInt + "";

        doOperation(new String[]{UposOperation.Purchase.name(), summa});
    }

    private int voidResCount = 0;

    @Override
    public void close() {
        // cancel(true) interrupts the running task or drops a queued one; before the first
        // operation there is nothing to cancel.
        if (lastTask != null)
            lastTask.cancel(true);
    }
    @Override
    public PaymentSystemType getPaymentSystemType() {
        return PaymentSystemType.TERMINAL_INTEGRATION;
    }

    @Override
    public void payback(PayContext payContext) {

        this.pendingContext = payContext;

        callbackWrapper.onStatusChange(payContext, "Выполнение операции.\nСледуйте инструкции на терминале.",
                140000, false);

        int summInt = payContext.payment.getMoney().setScale(2, RoundingMode.HALF_DOWN)
                .multiply(new BigDecimal(100)).intValue();
        String summa = summInt + "";

        // A refund sends the amount in minor units and the stored identifier, or "0" when it is
        // empty.
        doOperation(new String[]{UposOperation.Refund.name(), summa,
                TextUtils.isEmpty(payContext.payment.getIdentifier()) ? "0" : payContext.payment.getIdentifier()});
    }

    public static interface Callback {

        void onNewMessage(UposMessage message);

        void onSlipStart();

        void onSlipMessage(byte[] message);

        void onSlipClose();

        void skipNextUsbReset();
    }


    @Override
    public boolean isTcp() {
        return false;
    }
}
