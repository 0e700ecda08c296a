/*
 * Non-fiscal print job holding only a list of elements.
 */
package ru.evvitra.devices.print.atol.api;

import java.util.ArrayList;
import java.util.List;

public class NonFiscalDocument {
    public DocTypes type = DocTypes.nonFiscal;
    /**
     * Starts empty and may hold any DocElement subclass.
     */
    public List<DocElement> items = new ArrayList<>();
}
