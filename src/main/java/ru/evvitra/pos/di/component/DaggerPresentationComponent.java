/*
 * Builds an object graph that creates a TV board presenter from application-level services and a
 * presentation module, then injects that presenter into a TvBoardPresentation. The Builder must
 * receive both the module and the ApplicationComponent before build, which hands them to the
 * constructor and then to initialize. initialize chains providers so that the presenter factory
 * pulls its context, preferences, repository, services and scheduler factory through small
 * provider classes. Each provider class asks the ApplicationComponent and rejects a null answer.
 * The presenter provider is cached, so every inject on one component instance shares a single
 * presenter.
 */
package ru.evvitra.pos.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.ReceiptRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.module.PresentationModule;
import ru.evvitra.pos.di.module.PresentationModule_ProvideCompositeDisposableFactory;
import ru.evvitra.pos.di.module.PresentationModule_ProvideTvBoardPresenterFactory;
import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.orders.OrdersService;
import ru.evvitra.pos.service.sync.SyncService;
import ru.evvitra.pos.service.system.SchedulerFactory;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpPresenter;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpView;
import ru.evvitra.pos.ui.tv.board.TvBoardPresentation;
import ru.evvitra.pos.ui.tv.board.TvBoardPresentation_MembersInjector;
import ru.evvitra.pos.ui.tv.board.TvBoardPresenter;
import ru.evvitra.pos.ui.tv.board.TvBoardPresenter_Factory;

/**
 * Holds no references to its builder arguments beyond the providers set up in initialize, so the
 * module and application component stay reachable only through those providers.
 */
public final class DaggerPresentationComponent implements PresentationComponent {
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<Context> contextProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<ReceiptRepository> receiptRepositoryProvider;

  private Provider<OrdersService> ordersServiceProvider;

  private Provider<SchedulerFactory> schedulerFactoryProvider;

  private Provider<KassaService> kassaServiceProvider;

  private Provider<SyncService> syncServiceProvider;

  /**
   * Uncached source of new TvBoardPresenter instances; it is used only as the input to the
   * module's presenter provision below.
   */
  private Provider<TvBoardPresenter<TvBoardMvpView>> tvBoardPresenterProvider;

  /**
   * Cached provider; the first get builds the presenter and later calls on the same component
   * return that same object.
   */
  private Provider<TvBoardMvpPresenter<TvBoardMvpView>> provideTvBoardPresenterProvider;

  private DaggerPresentationComponent(PresentationModule presentationModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Wiring happens once here, so a component instance keeps one fixed provider graph for its
    // whole life.
    initialize(presentationModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before it is passed to a create call,
   * because create receives the field's current value and a still-unset field would be passed as
   * null.
   */
  private void initialize(final PresentationModule presentationModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.contextProvider =
        new ContextProvider(applicationComponentParam);
    this.provideCompositeDisposableProvider =
        PresentationModule_ProvideCompositeDisposableFactory.create(presentationModuleParam);
    this.preferencesHelperProvider =
        new PreferencesHelperProvider(applicationComponentParam);
    this.receiptRepositoryProvider =
        new ReceiptRepositoryProvider(applicationComponentParam);
    this.ordersServiceProvider =
        new OrdersServiceProvider(applicationComponentParam);
    this.schedulerFactoryProvider =
        new SchedulerFactoryProvider(applicationComponentParam);
    this.kassaServiceProvider =
        new KassaServiceProvider(applicationComponentParam);
    this.syncServiceProvider =
        new SyncServiceProvider(applicationComponentParam);
    // The factory receives providers, not values, so no application dependency is fetched until a
    // presenter is actually built.
    this.tvBoardPresenterProvider =
        TvBoardPresenter_Factory.create(contextProvider, provideCompositeDisposableProvider,
            preferencesHelperProvider, receiptRepositoryProvider, ordersServiceProvider,
            schedulerFactoryProvider, kassaServiceProvider, syncServiceProvider);
    // DoubleCheck wraps the module provision in a thread-safe lazy cache, so the module method and
    // the presenter factory run at most once per component instance.
    this.provideTvBoardPresenterProvider =
        DoubleCheck.provider(PresentationModule_ProvideTvBoardPresenterFactory.create(
            presentationModuleParam, tvBoardPresenterProvider));
  }

  @Override
  public void inject(TvBoardPresentation tvBoardPresentation) {
    injectTvBoardPresentation(tvBoardPresentation);
  }

  /**
   * The first call to this path triggers building the presenter. Each wrapped ApplicationComponent
   * method is then called once, and any of them returning null throws a NullPointerException
   * before the presenter field is set.
   */
  private TvBoardPresentation injectTvBoardPresentation(
      TvBoardPresentation instance) {
    TvBoardPresentation_MembersInjector.injectMPresenter(instance, provideTvBoardPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private PresentationModule presentationModule;

    private Builder() {
    }

    public Builder presentationModule(PresentationModule presentationModule) {
      this.presentationModule = Preconditions.checkNotNull(presentationModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Either missing value fails here with an IllegalStateException naming the missing type; the
     * setters already refuse null, so an unset field is the only way to reach that failure.
     */
    public PresentationComponent build() {
      Preconditions.checkBuilderRequirement(presentationModule, PresentationModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPresentationComponent(presentationModule, applicationComponent);
    }
  }

  /**
   * Defers the ApplicationComponent call until get, so the context is read when the presenter is
   * built rather than when the component is created; the six provider classes below follow the
   * same pattern.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // A null context becomes a NullPointerException with this message instead of reaching the
      // presenter constructor.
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

  private static class ReceiptRepositoryProvider implements Provider<ReceiptRepository> {
    private final ApplicationComponent applicationComponent;

    ReceiptRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReceiptRepository get() {
      return Preconditions.checkNotNull(applicationComponent.receiptRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class OrdersServiceProvider implements Provider<OrdersService> {
    private final ApplicationComponent applicationComponent;

    OrdersServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OrdersService get() {
      return Preconditions.checkNotNull(applicationComponent.ordersService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerFactoryProvider implements Provider<SchedulerFactory> {
    private final ApplicationComponent applicationComponent;

    SchedulerFactoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerFactory get() {
      return Preconditions.checkNotNull(applicationComponent.schedulerFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class SyncServiceProvider implements Provider<SyncService> {
    private final ApplicationComponent applicationComponent;

    SyncServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SyncService get() {
      return Preconditions.checkNotNull(applicationComponent.syncService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
