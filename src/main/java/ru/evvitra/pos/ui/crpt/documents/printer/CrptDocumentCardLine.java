package ru.evvitra.pos.ui.crpt.documents.printer;

/**
 * One label/value row of a CRPT document card, with the colour of its value.
 */
public class CrptDocumentCardLine {

    public final String title;

    public final String text;

    public final int color;

    public CrptDocumentCardLine(String title, String text, int color) {
        this.title = title;
        this.text = text;
        this.color = color;
    }
}
