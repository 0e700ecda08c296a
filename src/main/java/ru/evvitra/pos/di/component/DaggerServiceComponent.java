/*
 * Injects application-level dependencies into a push messaging service and a boot receiver,
 * reading each one from the ApplicationComponent at the moment of injection. Nothing is cached, so
 * each inject call asks the application component again. The Builder needs only the application
 * component, and the service module it accepts plays no part in the wiring.
 */
package ru.evvitra.pos.di.component;

import dagger.internal.Preconditions;

import ru.evvitra.pos.di.module.ServiceModule;
import ru.evvitra.pos.service.push.KassaFirebaseMessagingService;
import ru.evvitra.pos.service.push.KassaFirebaseMessagingService_MembersInjector;
import ru.evvitra.pos.service.system.BootReceiver;
import ru.evvitra.pos.service.system.BootReceiver_MembersInjector;

public final class DaggerServiceComponent implements ServiceComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerServiceComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(KassaFirebaseMessagingService service) {
    injectKassaFirebaseMessagingService(service);
  }

  @Override
  public void inject(BootReceiver service) {
    injectBootReceiver(service);
  }

  private KassaFirebaseMessagingService injectKassaFirebaseMessagingService(
      KassaFirebaseMessagingService instance) {
    // The sync service is fetched fresh on each injection, and a null from the application
    // component throws a NullPointerException before the field is assigned.
    KassaFirebaseMessagingService_MembersInjector.injectSyncService(instance, Preconditions.checkNotNull(applicationComponent.syncService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BootReceiver injectBootReceiver(BootReceiver instance) {
    BootReceiver_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * @deprecated The module instance is not used by the component; this method only checks it for null.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      // Only rejects a null module; nothing is stored, so build never sees it.
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ServiceComponent build() {
      // Throws IllegalStateException when applicationComponent was never set; the module is not
      // checked here.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerServiceComponent(applicationComponent);
    }
  }
}
