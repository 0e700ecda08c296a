/*
 * Starts the fiscal core Android service, binds to it and hands the IFiscalCore it obtains to a
 * MSPosCoreConnectionFactory. initialize must run first: it stores the factory, sends an intent
 * with the lang and env extras, starts the service and requests the bind. The binder arrives later
 * in onServiceConnected, which wraps it and pushes it to the factory. onServiceDisconnected and
 * uninitialize clear it again. Until a connection arrives, GetCore throws.
 */
package ru.evvitra.devices.print.multisoft;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.multisoft.drivers.fiscalcore.IFiscalCore;

import timber.log.Timber;

/**
 * Класс для привязки сервиса фискального ядра к приложению
 */
public class FiscalCoreServiceConnection extends ContextWrapper implements ServiceConnection {

    static final String REMOTE_SERVICE_ACTION_NAME = "com.multisoft.drivers.fiscalcore.IFiscalCore";
    static final String REMOTE_SERVICE_PACKAGE_NAME  = "com.multisoft.drivers.fiscalcore";
    static final String REMOTE_SERVICE_COMPONENT_NAME = "com.multisoft.fiscalcore";

    /**
     * Set only by initialize, and read by the connect and disconnect callbacks and by
     * uninitialize, so initialize must run before any of these.
     */
    private MSPosCoreConnectionFactory parent;

    /**
     * Ссылка на фискальное ядро
     */
    private IFiscalCore core;

    /**
     * Создаем ServiceConnection c привязкой к контексту
     * @param baseContext Контекст
     */
    public FiscalCoreServiceConnection(Context baseContext) {
        super(baseContext);
    }

    /**
     * Получение ссылки на фискальное ядро
     * @return Ссылка на IFiscalCore
     */
    public IFiscalCore GetCore() {
        // Core is null both before the first connection and after a disconnect or uninitialize, so
        // callers get an unchecked exception in all of these states.
        if (core == null) {
            throw new RuntimeException("Service " + REMOTE_SERVICE_PACKAGE_NAME + " not connected.");
        }
        return core;
    }

    /**
     * Запуск сервиса фискального ядра и привязка к нему
     */
    public void initialize(String lang, String env, MSPosCoreConnectionFactory parent) {
        this.parent = parent;
        // When a core is already held, the call only replaces the factory; it sends no new intent,
        // so the new lang and env values are not passed on.
        if (core == null)
        {
            Intent rservice = new Intent();
            rservice.setPackage(REMOTE_SERVICE_PACKAGE_NAME);
            rservice.setAction(REMOTE_SERVICE_ACTION_NAME);
            rservice.setComponent(new ComponentName(REMOTE_SERVICE_PACKAGE_NAME, REMOTE_SERVICE_COMPONENT_NAME));
            Bundle bundle = new Bundle();
            bundle.putString("lang", lang);
            bundle.putString("env", env);
            rservice.putExtras(bundle);
            // From Android 8 (API 26), background apps cannot start services with startService, so
            // startForegroundService is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(rservice);
            } else {
                startService(rservice);
            }

            // bindService only requests the binding; core is still null when initialize returns
            // and is set asynchronously in onServiceConnected.
            if (bindService(rservice, this, Context.BIND_AUTO_CREATE)) {
                Timber.d("Service bind success");
            }
        }
    }

    /**
     * Отвязка сервиса
     */
    public void uninitialize() {
        // Unbinds only while a core is held, then clears core and passes null to the factory.
        if (core != null) {
            unbindService(this);
            core = null;
            parent.setCore(null);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Timber.d("onServiceConnected");
        // Converts the raw binder into the IFiscalCore proxy that every later core call goes
        // through.
        core = IFiscalCore.Stub.asInterface(service);
        parent.setCore(core);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Timber.d("onServiceDisconnected");
        // The service died or was killed; clearing core makes GetCore throw until the system
        // reconnects and onServiceConnected runs again.
        core = null;
        parent.setCore(null);
    }
}
