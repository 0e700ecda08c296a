package ru.evvitra.pos.service.tobacco;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A parsed marking code (Честный знак). Two forms are read:
 * <ul>
 * <li>the cigarette pack code of 29 characters: GTIN (14 digits), serial (7), maximum retail
 * price (4 characters of an 80-character alphabet, in kopecks) and check code (4);</li>
 * <li>GS1 codes "01" GTIN "21" serial followed by application identifiers, groups separated by
 * GS (0x1D): 8005 price in kopecks (tobacco blocks), 3103 net weight in grams (a kilogram value
 * with three decimals), 91/92/93 check codes and others, which are skipped. Scanners that drop
 * GS are read by the usual fixed lengths of serial and check codes.</li>
 * </ul>
 * Anything else (an EAN-13, for example) is not a marking code: the constructor throws and calc
 * returns null.
 */
public class MarkCode {

    private static final char GS = '\u001D';
    private static final String MRC_ALPHABET =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!\"%&'*+-./_,:;=<>?";
    private static final Pattern PACK = Pattern.compile("^(\\d{14})(.{7})(.{4})(.{4})$");
    private static final Pattern GS1_HEAD = Pattern.compile("^01(\\d{14})21(.+)$", Pattern.DOTALL);
    /** Known layouts without GS: serial length, then the fixed tails that may follow it. */
    private static final Pattern[] NO_GS = {
            Pattern.compile("^(.{7})(8005\\d{6})(93.{4})(.*)$"),
            Pattern.compile("^(.{13})(91.{4})(92.{44})(.*)$"),
            Pattern.compile("^(.{13})(93.{4})(.*)$"),
            Pattern.compile("^(.{6})(93.{4})(.*)$"),
    };

    private final String raw;
    private String gtinCode;
    private String serialCode;
    private Double mrc = 0d;
    private BigDecimal weight;
    private boolean tobacco;

    public MarkCode(String raw) {
        if (raw == null) {
            throw new IllegalArgumentException("No marking code");
        }
        // A leading FNC1 or GS some scanners put before the code is not part of it.
        String code = raw;
        while (!code.isEmpty() && (code.charAt(0) == GS || code.charAt(0) == 232)) {
            code = code.substring(1);
        }
        this.raw = code;

        Matcher pack = PACK.matcher(code);
        Matcher gs1 = GS1_HEAD.matcher(code);
        // A full GS1 code is never 29 characters long, so the pack form is tried first.
        if (pack.matches()) {
            gtinCode = pack.group(1);
            serialCode = pack.group(2);
            mrc = decodePackMrc(pack.group(3)) / 100d;
            tobacco = true;
        } else if (gs1.matches()) {
            gtinCode = gs1.group(1);
            parseGs1Tail(gs1.group(2));
        } else {
            throw new IllegalArgumentException("Not a marking code: " + code);
        }
    }

    /** The parsed code, or null when the text is not a marking code. */
    public static MarkCode calc(String raw) {
        try {
            return new MarkCode(raw);
        } catch (Exception e) {
            return null;
        }
    }

    private void parseGs1Tail(String tail) {
        String[] groups;
        int gsAt = tail.indexOf(GS);
        if (gsAt >= 0) {
            serialCode = tail.substring(0, gsAt);
            groups = tail.substring(gsAt + 1).split(String.valueOf(GS));
        } else {
            groups = null;
            for (Pattern layout : NO_GS) {
                Matcher m = layout.matcher(tail);
                if (m.matches()) {
                    serialCode = m.group(1);
                    groups = new String[m.groupCount() - 1];
                    for (int i = 2; i <= m.groupCount(); i++) {
                        groups[i - 2] = m.group(i);
                    }
                    break;
                }
            }
            if (groups == null) {
                // Only GTIN and serial: the serial runs to the end.
                serialCode = tail;
                groups = new String[0];
            }
        }
        if (serialCode.isEmpty()) {
            throw new IllegalArgumentException("Marking code without serial");
        }
        for (String group : groups) {
            if (group.startsWith("8005") && group.length() >= 10) {
                mrc = Integer.parseInt(group.substring(4, 10)) / 100d;
                tobacco = true;
            } else if (group.startsWith("3103") && group.length() >= 10) {
                weight = new BigDecimal(group.substring(4, 10)).movePointLeft(3);
            }
        }
    }

    private static int decodePackMrc(String chars) {
        int value = 0;
        for (char c : chars.toCharArray()) {
            int digit = MRC_ALPHABET.indexOf(c);
            if (digit < 0) {
                throw new IllegalArgumentException("Bad price character: " + c);
            }
            value = value * MRC_ALPHABET.length() + digit;
        }
        return value;
    }

    public String getRaw() {
        return raw;
    }

    public String getGtinCode() {
        return gtinCode;
    }

    public String getSerialCode() {
        return serialCode;
    }

    /** Maximum retail price in roubles; 0 when the code carries none. */
    public Double getMrc() {
        return mrc;
    }

    /** Net weight in kilograms, or null. */
    public BigDecimal getWeight() {
        return weight;
    }

    public boolean isTobacco() {
        return tobacco;
    }
}
