/*
 * Keeps one process-wide instance that binds to the fiscal core service through
 * FiscalCoreServiceConnection and hands the bound IFiscalCore to callers. initialize is given this
 * factory, setCore stores the core when it arrives, and getCore polls the shared core field until
 * it is set and the core reports ready. close and reset drop the core, so the next getCore binds
 * again.
 */
package ru.evvitra.devices.print.multisoft;

import android.content.Context;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import ru.evvitra.devices.exceptions.PrintException;
import ru.evvitra.devices.exceptions.PrintExceptionType;

import timber.log.Timber;

public class MSPosCoreConnectionFactory {

    private static MSPosCoreConnectionFactory instance;
    private final FiscalCoreServiceConnection fiscalCoreServiceConnection;
    /**
     * Poll interval in milliseconds; with MAX_ATTEMPTS, each wait phase in getCore lasts at most
     * about 20 × 250 = 5000 ms.
     */
    public static final int TIMEOUT = 250;
    public static final int MAX_ATTEMPTS = 20;

    private Context context;
    /**
     * Volatile so the polling loops in getCore see a value that setCore writes from another
     * thread.
     */
    private volatile IFiscalCore core;

    /**
     * Only the context passed on the first call is used; later calls return the existing instance
     * whatever context they pass.
     */
    public static MSPosCoreConnectionFactory getInstance(Context context){
        if(instance == null){
            instance = new MSPosCoreConnectionFactory(context);
        }
        return instance;
    }

    private MSPosCoreConnectionFactory(Context context){
        this.context = context;

        fiscalCoreServiceConnection = new FiscalCoreServiceConnection(context);
    }

    public IFiscalCore getCore() throws PrintException {

        // Binding is skipped when a core is already held, but the readiness wait always runs. A
        // core that never arrives or stays unready ends in IllegalStateException. The catch turns
        // that, an interrupted sleep or a remote failure into an ERROR_CONNECTION PrintException.
        try {
            if (core == null) {
                // the core is delivered asynchronously through setCore()
                fiscalCoreServiceConnection.initialize("Ru-ru", "", this);
                int attempts = 0;
                while (core == null && attempts<MAX_ATTEMPTS) {
                    Thread.sleep(TIMEOUT);
                    attempts++;
                }

                Timber.d("MSPOS connect attempts: " + attempts);
            }

            if (core == null) {
                throw new IllegalStateException();
            }

            int attemtps2 = 0;
            while(!core.IsReady() && attemtps2<MAX_ATTEMPTS){
                Thread.sleep(TIMEOUT);
                attemtps2++;
            }
            Timber.d("MSPOS IsReady wait attempts: "+attemtps2);

            if(core==null || !core.IsReady()){
                throw new IllegalStateException();
            }

        } catch(Exception e){
            throw new PrintException(PrintExceptionType.ERROR_CONNECTION, "Не удалось подключиться к фискальному ядру.");
        }
        return core;
    }

    public void setCore(IFiscalCore core){
        this.core = core;
    }

    public void reset(){
        if(core!=null){
            close();
        }
        fiscalCoreServiceConnection.initialize("Ru-ru", "", this);
    }

    public void close(){
        fiscalCoreServiceConnection.uninitialize();
        core = null;
    }
}
