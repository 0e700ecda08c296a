// Stand-in for the fiscal printer JavaPOS library (com.obnolor.fiscalprinter), which is not served.
package com.obnolor.fiscalprinter;

import java.lang.reflect.Proxy;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.loader.JposServiceInstance;
import jpos.loader.JposServiceInstanceFactory;
import jpos.services.FiscalPrinterService114;

/**
 * Makes the JavaPOS fiscal printer service for an entry of the JavaPOS registry.
 */
public class FiscalPrinterServiceFactory implements JposServiceInstanceFactory {
    @Override
    public JposServiceInstance createInstance(String logicalName, JposEntry entry) throws JposException {
        if (entry == null) {
            throw new JposException(JposConst.JPOS_E_NOSERVICE, "Нет настроек устройства " + logicalName);
        }
        return (JposServiceInstance) Proxy.newProxyInstance(FiscalPrinterServiceFactory.class.getClassLoader(),
                new Class<?>[]{FiscalPrinterService114.class, JposServiceInstance.class},
                new FiscalPrinterService(entry));
    }
}
