package com.ru.ingenico.android.arcus2.internal.protocol.arcus2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ru.ingenico.android.arcus2.Operation;
import com.ru.ingenico.android.arcus2.ResponseCode;
import com.ru.ingenico.android.arcus2.Transaction;
import com.ru.ingenico.android.arcus2.internal.tlv.IllegalTlvBufferException;
import com.ru.ingenico.android.arcus2.internal.tlv.TlvParser;
import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;
import com.ru.ingenico.android.arcus2.internal.util.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.evvitra.standin.libs.Await;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Arcus2ProtocolRulesTest {

    @Test
    public void amountsTravelAsBcdInMinorUnitsWithTheCurrencysDecimals() {
        // GETTAGS: "10000" (100.00) padded to six BCD bytes.
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0, 0},
                TextUtils.stringToHexWithPadding("10000", (byte) 0, TextUtils.DIRECTION_LEFT, 6));
        // SETTAGS back to text: two decimals for roubles, none for yen; an amount with a point keeps it.
        assertEquals("100.50", TextUtils.insertAmountDecimalDot("000000010050", Currency.getInstance("RUB")));
        assertEquals("10050", TextUtils.insertAmountDecimalDot("000000010050", Currency.getInstance("JPY")));
        assertEquals("100.00", TextUtils.insertAmountDecimalDot("100.00", Currency.getInstance("RUB")));
    }

    @Test
    public void commandFieldsSplitOnTheSeparatorAndATrailingOneOpensNoField() {
        List<byte[]> fields = ArrayUtils.split("MENU:Title\u001bA\u001b\u001bB\u001b".getBytes(), 5, (byte) 0x1B);
        assertEquals(4, fields.size());
        assertEquals("Title", new String(fields.get(0)));
        assertEquals("", new String(fields.get(2)));
        assertEquals("B", new String(fields.get(3)));
    }

    @Test(expected = IllegalTlvBufferException.class)
    public void aTagLongerThanTheBufferIsRejected() throws Exception {
        new TlvParser(new byte[]{(byte) 0x9F, 0x02, 0x06, 0x00, 0x01}).process();
    }

    @Test
    public void responseCodesDependOnTheHostTableAndUnknownCodesStayUnknown() {
        Arcus2ResponseCodeFactory ow = new Arcus2ResponseCodeFactory(0, "OW");
        assertEquals(ResponseCode.SUCCESS, ow.getResponseCode(0));
        assertEquals(ResponseCode.INSUFFICIENT_FUNDS, ow.getResponseCode(51));
        assertEquals(ResponseCode.UNKNOWN, ow.getResponseCode(4242));
        assertEquals(ResponseCode.SUCCESS, new Arcus2ResponseCodeFactory(0, "MP").getResponseCode(998));
        assertEquals(ResponseCode.HOST_NOT_AVAILABLE, new Arcus2ResponseCodeFactory(1, null).getResponseCode(998));
    }

    @Test
    public void cardExpiredAndPinLimitKeepTheirOwnCodesOnTptpSpdhAndUnipay() {
        Arcus2ResponseCodeFactory tptp = new Arcus2ResponseCodeFactory(0, "TPTP");
        assertEquals(ResponseCode.CARD_EXPIRED, tptp.getResponseCode(51));
        assertEquals(ResponseCode.PIN_LIMIT_EXCEEDED, tptp.getResponseCode(52));
        assertEquals(ResponseCode.CARD_EXPIRED, new Arcus2ResponseCodeFactory(0, "SPDH").getResponseCode(51));
        assertEquals(ResponseCode.CARD_EXPIRED, new Arcus2ResponseCodeFactory(1, null).getResponseCode(51));
    }

    @Test
    public void printStartAndEndAreNotTakenForTheOutOfSessionWords() {
        assertEquals(CommandType.PRINT_START, CommandType.getCommandType("STARTPRINT:CUSTOMER".getBytes(), 0));
        assertEquals(CommandType.PRINT_END, CommandType.getCommandType("ENDPRINT:CUSTOMER".getBytes(), 0));
        assertEquals(CommandType.ENDTR, CommandType.getCommandType("ENDTR".getBytes(), 0));
        assertEquals(CommandType.OUT_OF_ARCUS_START, CommandType.getCommandType("START".getBytes(), 0));
    }

    @Test
    public void twoFramesSentInOneWriteArriveAsTwoFrames() throws Exception {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        final List<String> received = new CopyOnWriteArrayList<>();
        ArcusTcpServerTransport transport = new ArcusTcpServerTransport(port);
        transport.setOnTransportEventListener(new Transport.OnTransportEventListener() {
            @Override
            public void onConnected(Transport socket) {
            }

            @Override
            public void onConnectionFailed(Transport socket) {
            }

            @Override
            public void onDisconnected(Transport socket) {
            }

            @Override
            public void onDataReceived(Transport socket, byte[] data) {
                received.add(new String(data, 3, data.length - 3));
            }

            @Override
            public void onDataSent(Transport socket) {
            }
        });
        transport.connect();
        try (Socket terminal = new Socket("127.0.0.1", port)) {
            ByteArrayOutputStream frames = new ByteArrayOutputStream();
            for (String command : new String[]{"STATUS:Wait", "ENDTR"}) {
                frames.write(new byte[]{1, 0, (byte) command.length()});
                frames.write(command.getBytes());
            }
            OutputStream out = terminal.getOutputStream();
            out.write(frames.toByteArray());
            out.flush();
            Await.until(() -> received.size() >= 2, 5000);
            assertEquals(Arrays.asList("STATUS:Wait", "ENDTR"), received);
        } finally {
            transport.interrupt();
        }
    }

    @Test
    public void unipayKnowsFewerOperations() {
        assertEquals(0x80, new Arcus2ProtocolOperationFactory(1).getProtocolOperation(Operation.PURCHASE).getOperationCode());
        assertNull(new Arcus2ProtocolOperationFactory(1).getProtocolOperation(Operation.CREDIT));
    }

    @Test
    public void aSpecialResultStoresTheTextAfterItsPrefixAndAnswersOk() {
        Transaction transaction = new Transaction(Operation.PURCHASE);
        SpResult result = new SpResult();
        result.setTransactionOut(transaction);
        result.parseCommandData("SPRESULT:SERIAL:SN-2024-17".getBytes());
        assertEquals("SN-2024-17", transaction.getExtraData().getString("serial_number"));
        assertArrayEquals(Arcus2ProtocolCommand.RESPONSE_OK, result.getResponse());
    }
}
