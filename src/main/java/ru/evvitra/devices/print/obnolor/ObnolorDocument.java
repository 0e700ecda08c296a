package ru.evvitra.devices.print.obnolor;

import com.obnolor.fiscalprinter.ObnolorFiscalPrinter;

import java.util.ArrayList;
import java.util.List;

import jpos.FiscalPrinterConst;
import ru.evvitra.core.data.bo.Receipt;
import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;
import ru.evvitra.devices.print.PrintResult;
import ru.evvitra.devices.print.TextPrintBuffer;
import ru.evvitra.devices.print.base.PrintableDocument;
import ru.evvitra.devices.print.base.TextAlignment;
import ru.evvitra.devices.print.base.TextPosition;
import ru.evvitra.devices.print.obnolor.jpos.TextLine;

import timber.log.Timber;

/**
 * Base of the documents printed on the JavaPOS fiscal printer. Text goes out as a non-fiscal
 * document laid out to the printer's line length.
 */
public abstract class ObnolorDocument extends PrintableDocument {
    /** UPOS escape sequence for double-wide characters. */
    private static final String DOUBLE_WIDE = "\u001b|2C";

    protected final ObnolorPrinter obnolorPrinter;

    public ObnolorDocument(ObnolorPrinter obnolorPrinter, Receipt receipt) {
        super(obnolorPrinter.appContext, receipt);
        this.obnolorPrinter = obnolorPrinter;
    }

    public abstract PrintResult printContent() throws Exception;

    /**
     * Prints the lines as one non-fiscal document. Lines are wrapped and centred by the text
     * buffer; entries with null text are skipped.
     */
    protected void printText(List<TextPosition> texts) throws Exception {
        final List<TextLine> lines = new ArrayList<>();
        TextPrintBuffer buffer = new TextPrintBuffer(obnolorPrinter.printerLineLength) {
            @Override
            public void printText(String text, boolean isDoubleWidth) {
                lines.add(new TextLine(text, isDoubleWidth));
            }
        };
        for (TextPosition textPosition : texts) {
            if (textPosition.text == null) {
                continue;
            }
            for (String line : textPosition.text.split("\n")) {
                if (textPosition.textAlignment == TextAlignment.center) {
                    buffer.printCenterText(line, textPosition.isDoubleWidth);
                } else {
                    buffer.printText(line, textPosition.isDoubleWidth);
                }
            }
        }
        ObnolorFiscalPrinter printer = obnolorPrinter.printer;
        printer.beginNonFiscal();
        for (TextLine line : lines) {
            printer.printNormal(FiscalPrinterConst.FPTR_S_RECEIPT, (line.isDoubleWidth ? DOUBLE_WIDE : "") + line.text);
        }
        printer.endNonFiscal();
    }

    /**
     * Feeds the configured number of empty lines, then cuts.
     */
    protected void cutPaper() throws Exception {
        ObnolorFiscalPrinter printer = obnolorPrinter.printer;
        int feed = obnolorPrinter.printSettings.emptyLinesCount;
        if (feed > 0) {
            printer.beginNonFiscal();
            for (int i = 0; i < feed; i++) {
                printer.printNormal(FiscalPrinterConst.FPTR_S_RECEIPT, " ");
            }
            printer.endNonFiscal();
        }
        printer.cutPaper();
    }

    /**
     * Each slip is printed and cut on its own. A failure is logged and stops the remaining slips;
     * the document itself is already printed.
     */
    void printAllBankSlips() {
        try {
            for (String slip : getBankSlips(obnolorPrinter.printSettings.slipsCountType)) {
                List<TextPosition> lines = new ArrayList<>();
                lines.add(TextPosition.create(slip));
                printText(lines);
                cutPaper();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Preparation in the mode without fiscal storage: leaves any unfinished receipt and gives the
     * cashier. With checkShiftExpired a shift open for more than 24 hours stops the document; the
     * device opens a closed shift itself in this mode.
     */
    protected void prepareWithoutFn(ObnolorFiscalPrinter printer, boolean checkShiftExpired) throws Exception {
        printer.resetPrinter();
        if (checkShiftExpired && printer.readShiftState() == ObnolorFiscalPrinter.SHIFT_EXPIRED) {
            throw new PrintException(PrintExceptionType.ERROR_SHIFT_EXPIRED, "Смена превысила 24 часа");
        }
        printer.writeTag(1021, receipt.getWorkmanFioForPrint());
    }
}
