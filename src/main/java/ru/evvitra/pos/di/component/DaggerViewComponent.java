/*
 * Builds an object graph that injects a client-check sub-view with a shared presenter, the kassa
 * service and the preferences helper. The Builder must receive a ViewModule and an
 * ApplicationComponent; the constructor keeps the application component for direct lookups and
 * calls initialize to chain providers. The presenter factory gets its context, composite
 * disposable, preferences and kassa service through providers that each call the
 * ApplicationComponent and reject null. The module's presenter provision is cached, so repeated
 * injects on one component share one presenter.
 */
package ru.evvitra.pos.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.module.ViewModule;
import ru.evvitra.pos.di.module.ViewModule_ProvideClientCheckPresenterFactory;
import ru.evvitra.pos.di.module.ViewModule_ProvideCompositeDisposableFactory;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckMvpPresenter;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckMvpView;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckPresenter;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckPresenter_Factory;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckSubView;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckSubView_MembersInjector;

public final class DaggerViewComponent implements ViewComponent {
  /**
   * Kept because injection below reads the kassa service and preferences helper directly, without
   * going through the providers.
   */
  private final ApplicationComponent applicationComponent;

  private Provider<Context> contextProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<KassaService> kassaServiceProvider;

  /**
   * Uncached; each get would build a new ClientCheckPresenter, so it is used only as input to the
   * cached provision below.
   */
  private Provider<ClientCheckPresenter<ClientCheckMvpView>> clientCheckPresenterProvider;

  private Provider<ClientCheckMvpPresenter<ClientCheckMvpView>> provideClientCheckPresenterProvider;

  private DaggerViewComponent(ViewModule viewModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(viewModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be assigned before the presenter factory is created, because create receives
   * the field values at that point and an unset field would be passed as null.
   */
  private void initialize(final ViewModule viewModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.contextProvider =
        new ContextProvider(applicationComponentParam);
    this.provideCompositeDisposableProvider =
        ViewModule_ProvideCompositeDisposableFactory.create(viewModuleParam);
    this.preferencesHelperProvider =
        new PreferencesHelperProvider(applicationComponentParam);
    this.kassaServiceProvider =
        new KassaServiceProvider(applicationComponentParam);
    this.clientCheckPresenterProvider =
        ClientCheckPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider,
            preferencesHelperProvider, kassaServiceProvider);
    // DoubleCheck makes the first get build the presenter through the module and returns that same
    // instance to every later inject on this component.
    this.provideClientCheckPresenterProvider =
        DoubleCheck.provider(ViewModule_ProvideClientCheckPresenterFactory.create(viewModuleParam, clientCheckPresenterProvider));
  }

  @Override
  public void inject(ClientCheckSubView clientCheckSubView) {
    injectClientCheckSubView(clientCheckSubView);
  }

  private ClientCheckSubView injectClientCheckSubView(ClientCheckSubView instance) {
    // The presenter is injected first; on the first call this builds it and queries the
    // application component for all of its dependencies, so a null there stops injection before
    // any field is set.
    ClientCheckSubView_MembersInjector.injectMPresenter(instance, provideClientCheckPresenterProvider.get());
    // These two values bypass the providers and are fetched from the application component on
    // every inject, so the view and the presenter each ask for the kassa service and preferences
    // helper separately.
    ClientCheckSubView_MembersInjector.injectKassaService(instance, Preconditions.checkNotNull(applicationComponent.kassaService(), "Cannot return null from a non-@Nullable component method"));
    ClientCheckSubView_MembersInjector.injectPreferencesHelper(instance, Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ViewModule viewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder viewModule(ViewModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException if either the module or the application component is
     * missing, checking the module first.
     */
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(viewModule, ViewModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerViewComponent(viewModule, applicationComponent);
    }
  }

  /**
   * Fetches the context lazily, only when the presenter factory asks for it during the first
   * presenter build.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesHelperProvider implements Provider<PreferencesHelper> {
    private final ApplicationComponent applicationComponent;

    PreferencesHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesHelper get() {
      return Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter factory; the view's own kassa service field is filled from the
   * application component directly.
   */
  private static class KassaServiceProvider implements Provider<KassaService> {
    private final ApplicationComponent applicationComponent;

    KassaServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public KassaService get() {
      return Preconditions.checkNotNull(applicationComponent.kassaService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
