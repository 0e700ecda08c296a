// Stand-in for the ESC/POS printer library (com.dantsu.escposprinter), which is not served.
package com.dantsu.escposprinter;

/**
 * The Java charset text is encoded with, and the printer's code table number (ESC t n) that
 * shows the same characters.
 */
public class EscPosCharsetEncoding {
    private final String charsetName;
    private final byte[] charsetCommand;

    public EscPosCharsetEncoding(String charsetName, int escPosCharsetId) {
        this.charsetName = charsetName;
        this.charsetCommand = new byte[]{0x1B, 0x74, (byte) escPosCharsetId};
    }

    public String getName() {
        return this.charsetName;
    }

    public byte[] getCommand() {
        return this.charsetCommand;
    }
}
