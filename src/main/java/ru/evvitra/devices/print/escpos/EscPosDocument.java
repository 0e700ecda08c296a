/*
 * Base class for ESC/POS documents printed through a ThermalPrinter. Subclasses build a list of
 * PrinterLine objects and pass it to printLines. printLines turns text, fiscal and QR lines into
 * escposprinter formatted-text markup with alignment tags ([L], [C], [R]) and font, bold and
 * qrcode tags, then prints and cuts the paper with a feed. printLogo and printAllBankSlips send
 * separate jobs on the same EscPosPrinter, so the order of calls decides the order on paper.
 */
package ru.evvitra.devices.print.escpos;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;

import java.io.InputStream;
import java.util.List;

import ru.evvitra.core.TextUtils;
import ru.evvitra.core.data.bo.NumbersUtils;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.base.FiscalLine;
import ru.evvitra.devices.print.base.PrintableDocument;
import ru.evvitra.devices.print.base.PrinterLine;
import ru.evvitra.devices.print.base.QrCodePosition;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.utils.DevicesUtils;

import timber.log.Timber;

public abstract class EscPosDocument extends PrintableDocument {

    protected ThermalPrinter thermalPrinter;



    public EscPosDocument(ThermalPrinter tPrinter, Receipt receipt) {
        super(tPrinter.appContext, receipt);
        thermalPrinter = tPrinter;
    }

    /**
     * Loads the logo stream, decodes it into a Drawable, and prints it centered as hex image
     * markup. A trailing [L] line restores left alignment, and a feed of 0 leaves the paper uncut.
     * A null printer or a null stream returns silently. Any exception is only logged, so a logo
     * failure never stops the document that follows. The try-with-resources block closes the
     * stream.
     */
    public void printLogo(Context context, EscPosPrinter escPosPrinter) {
        if (escPosPrinter == null) return;
        try (InputStream inputStream = DevicesUtils.getPrintLogoInputStream(context)) {
            if (inputStream == null) return;

            Drawable dr = Drawable.createFromStream(inputStream, null);
            String logo = "<img>" + PrinterTextParserImg.bitmapToHexadecimalString(escPosPrinter, dr) + "</img>\n";
            String cmd = "[C]" + logo + "[L]\n";
            escPosPrinter.printFormattedText(cmd, 0);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A null or empty list returns before anything is sent, so nothing is printed or cut.
     * Otherwise thermalPrinter.escPosPrinter is used directly, so it must be set before this call.
     */
    public void printLines(List<PrinterLine> lines) throws Exception {
        if (lines == null || lines.isEmpty()) return;

        StringBuilder sb = new StringBuilder();
        for (PrinterLine line : lines) {
            if (line instanceof TextPosition) {
                TextPosition textPosition = (TextPosition) line;
                String alignMark;
                switch (textPosition.textAlignment) {
                    case center: alignMark = "[C]"; break;
                    case right:  alignMark = "[R]"; break;
                    default:  alignMark = "[L]";
                }
                // Big and double-width text uses two columns per character, so it wraps at half
                // the line length. For example, with printerLineLength 32 it wraps at 16
                // characters. Wrapping happens before the tags are added, so the tags do not count
                // toward the width.
                String text = TextUtils.wrap(textPosition.text, (textPosition.isVeryBig || textPosition.isDoubleWidth) ? thermalPrinter.printerLineLength / 2 : thermalPrinter.printerLineLength);
                if (textPosition.isVeryBig) {
                    text = String.format("<font size='big'>%s</font>", text);
                } else if (textPosition.isDoubleWidth) {
                    text = String.format("<font size='wide'>%s</font>", text);
                }
                if (textPosition.isBold) {
                    text = String.format("<b>%s</b>", text);
                }
                // Each wrapped piece becomes its own output line and gets the same alignment mark.
                String[] strings = text.split("\n");
                for (String s : strings) {
                    sb.append(alignMark + s + "\n");
                }

            } else if (line instanceof FiscalLine) {
                FiscalLine fiscline = (FiscalLine) line;
                // Left part is name, count as formatted by NumbersUtils.printCount, " x ", and
                // unit price with two decimals. Right part is the total. For example, "Tea" with
                // quantity 2 at 50 gives "Tea 2 x 50.00" on the left and the total on the right.
                // The decimal separator follows the default locale.
                String fs1 = String.format(MULTIPLE_ITEMS_FORMAT, fiscline.name, NumbersUtils.printCount(fiscline.quantity), fiscline.productPrice.doubleValue());
                String fs2 = String.format(CURRENCY_FORMAT, fiscline.totalPrice);
                sb.append(String.format("[L]%s[R]%s\n", fs1, fs2));

            } else if (line instanceof QrCodePosition) {
                // The QR code is centered at a fixed size of 25, followed by an empty [L] line
                // that restores left alignment.
                sb.append(String.format("[C]<qrcode size='%d'>%s</qrcode>\n[L]\n", 25, ((QrCodePosition) line).text));
            }
        }

        // Все строки, кроме начинающихся с [L], [R] и [C], дополняются в начале вставкой [L]
        StringBuilder fixedSb = new StringBuilder();
        // Lines without a mark can appear when a fiscal name or QR text contains a newline,
        // because only the first piece starts with a tag. String.split also drops trailing empty
        // strings.
        String[] lns = sb.toString().split("\n");
        for (String ln : lns) {
            if (!ln.startsWith("[L]") && !ln.startsWith("[C]") && !ln.startsWith("[R]")) {
                ln = "[L]" + ln;
            }
            fixedSb.append(ln + "\n");
        }

        // There are two feed modes. The first appends emptyLinesCount lines of "[L] " and then
        // cuts. The second passes the cut call a paper feed in millimetres of emptyLinesCount × 5.
        // For example, 4 lines give 20.0 mm.
        if (thermalPrinter.escPosPrintSettings.isUseBlankLinesForPaperFeed) {
            for (int i = 0; i < thermalPrinter.emptyLinesCount; i++) {
                fixedSb.append("[L] \n");
            }
            thermalPrinter.escPosPrinter.printFormattedTextAndCut(fixedSb.toString());
        } else {
            thermalPrinter.escPosPrinter.printFormattedTextAndCut(fixedSb.toString(), thermalPrinter.emptyLinesCount * 5.0F);
        }
    }

    /**
     * Returns a row of dashes exactly printerLineLength long, for example 32 dashes on a
     * 32-character printer.
     */
    protected String createDivider() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < thermalPrinter.printerLineLength; i++) {
            sb.append("-");
        }
        return sb.toString();
    }

    /**
     * Prints each slip from getBankSlips as its own cut job, using the same feed rule as
     * printLines. The slip text is sent unchanged, so it must already be formatted markup. One try
     * block surrounds the loop, so an exception is logged, the remaining slips are skipped, and
     * nothing reaches the caller.
     */
    void printAllBankSlips() {
        try {
            List<String> allSlips = getBankSlips(thermalPrinter.printSettings.slipsCountType);
            for (String slipText : allSlips) {
                if (thermalPrinter.escPosPrintSettings.isUseBlankLinesForPaperFeed) {
                    StringBuilder stringBuilder = new StringBuilder(slipText);
                    for (int i = 0; i < thermalPrinter.emptyLinesCount; i++) {
                        stringBuilder.append("[L] \n");
                    }

                    thermalPrinter.escPosPrinter.printFormattedTextAndCut(stringBuilder.toString());

                } else {
                    thermalPrinter.escPosPrinter.printFormattedTextAndCut(slipText, thermalPrinter.emptyLinesCount  * 5.0F);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Arguments are name, count string and unit price. %1.2f prints two decimals.
     */
    static final String MULTIPLE_ITEMS_FORMAT = "%s %s x %1.2f";
    static final String CURRENCY_FORMAT = "%1.2f";

    /**
     * Each subclass builds its lines, prints them, and returns a PrintResult.
     */
    public abstract PrintResult printContent() throws Exception;
}
