package ru.evvitra.devices.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.devices.DeviceNotConfiguredException;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.empty.EmptyPrinter;
import ru.evvitra.devices.print.escpos.EscPosPrintCharsetType;
import ru.evvitra.devices.print.escpos.EscPosPrintSettings;
import ru.evvitra.devices.print.focusnfe.FocusNfeSettings;
import ru.evvitra.devices.print.obnolor.ObnolorPrintSettings;
import ru.evvitra.devices.print.titan.TitanSettings;
import ru.evvitra.devices.print.webkassa.WebKassaSettings;

/** The empty printer, the text buffer and the defaults and descriptions the settings screens show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrinterSettingsTest {

    @Test
    public void emptyPrinterPrintsNothingAndRefusesCommands() throws Exception {
        EmptyPrinter printer = new EmptyPrinter(Device.getEmptyPrinter(true), PrintTestSupport.printSettings());
        assertNotNull(printer.print(PrintTestSupport.receipt(DocType.SALE)));
        final PrintException[] error = new PrintException[1];
        printer.processRemoteCommand("d", "reboot", null, new PrintRemoteCommandCallback() {
            @Override
            public void onSuccess(String requestId, String commandId) {
            }

            @Override
            public void onError(String requestId, PrintException e) {
                error[0] = e;
            }
        });
        assertEquals(PrintExceptionType.ETC, error[0].type);
    }

    @Test
    public void textBufferCentresAndSplitsKeyValueLines() {
        final List<String> lines = new ArrayList<>();
        TextPrintBuffer buffer = new TextPrintBuffer(16) {
            @Override
            public void printText(String text, boolean isLarge) {
                lines.add(text);
            }
        };
        buffer.printCenterText("ИТОГ");
        buffer.printKeyValue("Сумма", "12.00");
        buffer.printKeyValue("Очень длинный товар", "1234.00");
        assertEquals("      ИТОГ", lines.get(0));
        assertEquals("Сумма      12.00", lines.get(1));
        assertEquals("1234.00", lines.get(lines.size() - 1).trim());
        assertEquals(16, lines.get(lines.size() - 1).length());
    }

    @Test
    public void textBufferKeepsAFormedLineBeforeAWordWiderThanTheLine() {
        TextPrintBuffer buffer = new TextPrintBuffer(10) {
            @Override
            public void printText(String text, boolean isLarge) {
            }
        };
        assertEquals(Arrays.asList("aa bb cc", "dddddddddddddd"), buffer.splitString("aa bb cc dddddddddddddd"));
    }

    @Test
    public void defaultsAndDescriptions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EscPosPrintSettings escPos = EscPosPrintSettings.createDefault(context);
        assertEquals("192.168.0.40:9100", EscPosPrintSettings.createDesc(context, escPos));
        assertEquals(EscPosPrintCharsetType.CP1252, escPos.charsetType);
        assertEquals("USB", EscPosPrintSettings.createDesc(context, EscPosPrintSettings.createUsb(context, 4070, 33054)));
        assertEquals("192.168.0.40:7778", ObnolorPrintSettings.createDesc(ObnolorPrintSettings.createDefault()));
        assertEquals("TCP/IP 192.168.1.1:5555", AtolPrinter.createDesc(AtolPrinter.getDefaultSettings()));
        assertEquals("Логин: service", TitanSettings.createDesc(TitanSettings.createDefault(context)));
        assertEquals("Homologação", FocusNfeSettings.createDesc(FocusNfeSettings.createDefault(context)));

        escPos.ip = null;
        expectNotConfigured(() -> EscPosPrintSettings.createDesc(context, escPos));
        expectNotConfigured(() -> WebKassaSettings.createDesc(WebKassaSettings.createDefault(context)));
        expectNotConfigured(() -> AtolPrinter.createDesc("{}"));
    }

    interface Desc {
        String get() throws DeviceNotConfiguredException;
    }

    private static void expectNotConfigured(Desc desc) {
        try {
            desc.get();
            fail();
        } catch (DeviceNotConfiguredException expected) {
        }
    }
}
