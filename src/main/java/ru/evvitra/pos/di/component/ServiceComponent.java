/*
 * Dagger component for a messaging service and a boot receiver, drawing on ServiceModule and
 * ApplicationComponent's provisions, so its builder needs an ApplicationComponent instance.
 */
package ru.evvitra.pos.di.component;

import dagger.Component;

import ru.evvitra.pos.di.PerService;
import ru.evvitra.pos.di.module.ServiceModule;
import ru.evvitra.pos.service.push.KassaFirebaseMessagingService;
import ru.evvitra.pos.service.system.BootReceiver;

@PerService
@Component(dependencies = ApplicationComponent.class, modules = {ServiceModule.class})
public interface ServiceComponent {
    // Each overload fills that object's @Inject members.
    void inject(KassaFirebaseMessagingService kassaFirebaseMessagingService);
    void inject(BootReceiver bootReceiver);
}
