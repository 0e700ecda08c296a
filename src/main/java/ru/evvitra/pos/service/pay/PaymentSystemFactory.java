/*
 * Contract for looking up payment-system integrations by type or device, listing all of them or
 * only the terminal integrations, and rebuilding them.
 */
package ru.evvitra.pos.service.pay;

import java.util.List;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.PaymentSystemType;
import ru.evvitra.devices.pay.PaymentSystem;

public interface PaymentSystemFactory {

    PaymentSystem getInstance(PaymentSystemType paymentSystemType);

    boolean isHasTerminalIntegration();

    List<PaymentSystem> getOnlyIntegrations();

    List<PaymentSystem> getAll();

    PaymentSystem getInstanceByDevice(Device newActiveDevice);

    void reset();
}
