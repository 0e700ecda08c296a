package ru.evvitra.devices.print.obnolor.jpos;

import android.content.Context;

import java.util.Map;

import jpos.config.JposEntry;
import jpos.config.JposEntryRegistry;
import jpos.config.simple.SimpleEntry;
import jpos.loader.JposServiceLoader;

/**
 * Puts the fiscal printer into the JavaPOS registry under the given logical name, with the
 * printer library's service factory and the connection parameters as entry properties. A
 * previous entry of that name is replaced, so the next open() uses the new parameters.
 */
public class JposConfig {
    public static final String SERVICE_FACTORY = "com.obnolor.fiscalprinter.FiscalPrinterServiceFactory";

    public static void configure(String logicalName, Context context, Map<String, String> params) {
        JposEntryRegistry registry = JposServiceLoader.getManager().getEntryRegistry();
        JposEntry entry = new SimpleEntry(logicalName, registry.getRegPopulator());
        entry.addProperty(JposEntry.SI_FACTORY_CLASS_PROP_NAME, SERVICE_FACTORY);
        entry.addProperty(JposEntry.SERVICE_CLASS_PROP_NAME, "com.obnolor.fiscalprinter.FiscalPrinterService");
        entry.addProperty(JposEntry.DEVICE_CATEGORY_PROP_NAME, "FiscalPrinter");
        entry.addProperty(JposEntry.JPOS_VERSION_PROP_NAME, "1.14");
        entry.addProperty(JposEntry.VENDOR_NAME_PROP_NAME, "Obnolor");
        entry.addProperty(JposEntry.PRODUCT_NAME_PROP_NAME, "Fiscal printer");
        for (Map.Entry<String, String> param : params.entrySet()) {
            entry.addProperty(param.getKey(), param.getValue());
        }
        if (registry.hasJposEntry(logicalName)) {
            registry.removeJposEntry(logicalName);
        }
        registry.addJposEntry(logicalName, entry);
    }
}
