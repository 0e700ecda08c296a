// Stand-in for the ESC/POS printer library (com.dantsu.escposprinter), which is not served.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Prints "formatted text": one printed line per text line, each made of segments that start
 * with [L], [C] or [R] (left, centre, right; none means [L]). Inside a segment the tags
 * &lt;b&gt;, &lt;font size='wide|big|normal'&gt; (closed by their end tags, and
 * lasting across lines until closed), &lt;img&gt;hex raster&lt;/img&gt; and
 * &lt;qrcode size='n'&gt;data&lt;/qrcode&gt; are understood; anything else is printed as text.
 */
public class EscPosPrinter {
    private static final Pattern SEGMENT = Pattern.compile("\\[([LCR])\\]");
    private static final Pattern TAG = Pattern.compile(
            "<(/?)(b|font)(?:\\s+size=['\"](\\w+)['\"])?>|<img>([0-9A-Fa-f\\s]*)</img>|<qrcode(?:\\s+size=['\"](\\d+)['\"])?>(.*?)</qrcode>");

    private EscPosPrinterCommands printer;
    private final int printerDpi;
    private final int printerNbrCharactersPerLine;
    private final int printerWidthPx;

    // style as the text asks for it, and as last sent to the printer
    private boolean bold;
    private byte size = EscPosPrinterCommands.SIZE_NORMAL;
    private boolean sentBold;
    private byte sentSize = EscPosPrinterCommands.SIZE_NORMAL;

    public EscPosPrinter(EscPosPrinterCommands printer, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) throws EscPosConnectionException {
        this.printer = printer != null ? printer.connect() : null;
        this.printerDpi = printerDpi;
        this.printerNbrCharactersPerLine = printerNbrCharactersPerLine;
        this.printerWidthPx = (int) (printerWidthMM * printerDpi / 25.4f);
    }

    public EscPosPrinter disconnectPrinter() {
        if (this.printer != null) {
            this.printer.disconnect();
            this.printer = null;
        }
        return this;
    }

    public int getPrinterWidthPx() {
        return printerWidthPx;
    }

    public EscPosPrinter printFormattedText(String text, int dotsFeedPaper) throws EscPosConnectionException {
        return this.print(text, dotsFeedPaper, false);
    }

    public EscPosPrinter printFormattedTextAndCut(String text) throws EscPosConnectionException {
        return this.printFormattedTextAndCut(text, 20f);
    }

    public EscPosPrinter printFormattedTextAndCut(String text, float mmFeedPaper) throws EscPosConnectionException {
        return this.print(text, this.mmToDots(mmFeedPaper), true);
    }

    private int mmToDots(float mm) {
        return (int) (mm * this.printerDpi / 25.4f);
    }

    private EscPosPrinter print(String text, int dotsFeedPaper, boolean cut) throws EscPosConnectionException {
        if (this.printer == null) {
            throw new EscPosConnectionException("Printer is disconnected.");
        }
        this.bold = false;
        this.size = EscPosPrinterCommands.SIZE_NORMAL;
        for (String line : text.split("\n")) {
            this.printLine(line);
        }
        this.bold = false;
        this.size = EscPosPrinterCommands.SIZE_NORMAL;
        this.applyStyle();
        this.printer.setAlign(EscPosPrinterCommands.TEXT_ALIGN_LEFT);
        this.printer.feedPaper(dotsFeedPaper);
        if (cut) {
            this.printer.cutPaper();
        }
        this.printer.send(0);
        return this;
    }

    /** A piece of a segment: styled text, an image raster or a QR code. */
    private static final class Run {
        String text;
        boolean bold;
        byte size;
        byte[] image;
        String qrData;
        int qrSize;

        int width() {
            if (text == null) return 0;
            return size == EscPosPrinterCommands.SIZE_NORMAL ? text.length() : text.length() * 2;
        }
    }

    private static final class Segment {
        int align;
        final List<Run> runs = new ArrayList<>();

        int width() {
            int w = 0;
            for (Run run : runs) w += run.width();
            return w;
        }

        boolean hasBlock() {
            for (Run run : runs) if (run.image != null || run.qrData != null) return true;
            return false;
        }
    }

    private void printLine(String line) {
        List<Segment> segments = new ArrayList<>();
        Matcher m = SEGMENT.matcher(line);
        int start = 0;
        int align = EscPosPrinterCommands.TEXT_ALIGN_LEFT;
        boolean marked = false;
        while (m.find()) {
            if (marked || m.start() > 0) {
                segments.add(this.parseSegment(line.substring(start, m.start()), align));
            }
            marked = true;
            align = "C".equals(m.group(1)) ? EscPosPrinterCommands.TEXT_ALIGN_CENTER
                    : "R".equals(m.group(1)) ? EscPosPrinterCommands.TEXT_ALIGN_RIGHT
                    : EscPosPrinterCommands.TEXT_ALIGN_LEFT;
            start = m.end();
        }
        segments.add(this.parseSegment(line.substring(start), align));
        Segment firstSegment = segments.get(0);
        segments.removeIf(s -> s.runs.isEmpty());
        if (segments.isEmpty()) {
            segments.add(firstSegment);
        }

        if (segments.size() == 1 || this.anyBlock(segments)) {
            for (Segment segment : segments) {
                this.printer.setAlign(segment.align);
                this.printRuns(segment.runs);
                this.printer.newLine();
            }
            return;
        }
        // several columns on one line: left-aligned output padded with spaces
        this.printer.setAlign(EscPosPrinterCommands.TEXT_ALIGN_LEFT);
        int column = 0;
        for (Segment segment : segments) {
            int width = segment.width();
            int target;
            if (segment.align == EscPosPrinterCommands.TEXT_ALIGN_RIGHT) {
                target = this.printerNbrCharactersPerLine - width;
            } else if (segment.align == EscPosPrinterCommands.TEXT_ALIGN_CENTER) {
                target = (this.printerNbrCharactersPerLine - width) / 2;
            } else {
                target = column;
            }
            if (target < column) {
                if (column > 0 && segment.align != EscPosPrinterCommands.TEXT_ALIGN_LEFT) {
                    // no room left on this line: the segment goes to the next one
                    this.printer.newLine();
                    column = 0;
                    target = Math.max(0, target);
                } else {
                    target = column;
                }
            }
            this.pad(target - column);
            this.printRuns(segment.runs);
            column = target + width;
        }
        this.printer.newLine();
    }

    private boolean anyBlock(List<Segment> segments) {
        for (Segment s : segments) if (s.hasBlock()) return true;
        return false;
    }

    private void pad(int spaces) {
        if (spaces <= 0) return;
        boolean b = this.bold;
        byte s = this.size;
        this.bold = false;
        this.size = EscPosPrinterCommands.SIZE_NORMAL;
        this.applyStyle();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < spaces; i++) sb.append(' ');
        this.printer.printText(sb.toString());
        this.bold = b;
        this.size = s;
    }

    private void printRuns(List<Run> runs) {
        for (Run run : runs) {
            if (run.image != null) {
                this.printer.printImage(run.image);
            } else if (run.qrData != null) {
                this.printer.printQRCode(run.qrData, run.qrSize);
            } else {
                this.bold = run.bold;
                this.size = run.size;
                this.applyStyle();
                this.printer.printText(run.text);
            }
        }
    }

    private void applyStyle() {
        if (this.bold != this.sentBold) {
            this.printer.setBold(this.bold);
            this.sentBold = this.bold;
        }
        if (this.size != this.sentSize) {
            this.printer.setSize(this.size);
            this.sentSize = this.size;
        }
    }

    /**
     * Splits the segment into runs; the style tags change the style state, which carries on to
     * the following text and lines.
     */
    private Segment parseSegment(String content, int align) {
        Segment segment = new Segment();
        segment.align = align;
        Matcher m = TAG.matcher(content);
        int start = 0;
        while (m.find()) {
            this.addText(segment, content.substring(start, m.start()));
            if (m.group(2) != null) {
                boolean open = m.group(1).isEmpty();
                if (m.group(2).equals("b")) {
                    this.bold = open;
                } else {
                    this.size = open ? sizeOf(m.group(3)) : EscPosPrinterCommands.SIZE_NORMAL;
                }
            } else if (m.group(4) != null) {
                Run run = new Run();
                run.image = PrinterTextParserImg.hexadecimalStringToBytes(m.group(4));
                segment.runs.add(run);
            } else {
                Run run = new Run();
                run.qrData = m.group(6);
                run.qrSize = m.group(5) != null ? Math.max(1, Integer.parseInt(m.group(5)) / 4) : 6;
                segment.runs.add(run);
            }
            start = m.end();
        }
        this.addText(segment, content.substring(start));
        return segment;
    }

    private void addText(Segment segment, String text) {
        if (text.isEmpty()) return;
        Run run = new Run();
        run.text = text;
        run.bold = this.bold;
        run.size = this.size;
        segment.runs.add(run);
    }

    private static byte sizeOf(String name) {
        if (name == null) return EscPosPrinterCommands.SIZE_NORMAL;
        switch (name) {
            case "wide":
                return EscPosPrinterCommands.SIZE_WIDE;
            case "big":
                return EscPosPrinterCommands.SIZE_BIG;
            default:
                return EscPosPrinterCommands.SIZE_NORMAL;
        }
    }
}
