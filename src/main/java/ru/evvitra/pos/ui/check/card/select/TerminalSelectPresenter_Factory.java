/*
 * Builds TerminalSelectPresenter instances through Dagger's Factory interface. get() first
 * constructs the presenter with a CompositeDisposable, then fills four field dependencies through
 * the static setters of TerminalSelectPresenter_MembersInjector. Each provider is asked for a
 * value on every get() call, so whether dependencies are shared between presenters depends on how
 * those providers are scoped. create() wraps the five providers, while newInstance() only runs the
 * constructor and leaves the injected fields unset.
 */
package ru.evvitra.pos.ui.check.card.select;

import android.content.Context;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.service.kassa.KassaService;
import ru.evvitra.pos.service.navigation.MyNavigator;
import ru.evvitra.pos.service.pay.PaymentSystemFactory;

public final class TerminalSelectPresenter_Factory<V extends TerminalSelectMvpView> implements Factory<TerminalSelectPresenter<V>> {
  /**
   * Only this provider feeds the constructor; the other four feed field injection after
   * construction.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<Context> contextProvider;

  private final Provider<KassaService> kassaServiceProvider;

  private final Provider<PaymentSystemFactory> paymentSystemFactoryProvider;

  private final Provider<MyNavigator> appNavigatorProvider;

  public TerminalSelectPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<KassaService> kassaServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<MyNavigator> appNavigatorProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.contextProvider = contextProvider;
    this.kassaServiceProvider = kassaServiceProvider;
    this.paymentSystemFactoryProvider = paymentSystemFactoryProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public TerminalSelectPresenter<V> get() {
    // The instance must exist before its fields can be assigned, so the constructor runs first and
    // the four fields stay null until the setter calls below have run.
    TerminalSelectPresenter<V> instance = new TerminalSelectPresenter<>(compositeDisposableProvider.get());
    TerminalSelectPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    TerminalSelectPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
    TerminalSelectPresenter_MembersInjector.injectPaymentSystemFactory(instance, paymentSystemFactoryProvider.get());
    TerminalSelectPresenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
    return instance;
  }

  /**
   * The caller fixes the view type V, because none of the providers carries it.
   */
  public static <V extends TerminalSelectMvpView> TerminalSelectPresenter_Factory<V> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Context> contextProvider, Provider<KassaService> kassaServiceProvider,
      Provider<PaymentSystemFactory> paymentSystemFactoryProvider,
      Provider<MyNavigator> appNavigatorProvider) {
    return new TerminalSelectPresenter_Factory<V>(compositeDisposableProvider, contextProvider, kassaServiceProvider, paymentSystemFactoryProvider, appNavigatorProvider);
  }

  /**
   * Runs only the constructor, so context, kassa service, payment system factory and navigator
   * stay unset unless they are injected separately.
   */
  public static <V extends TerminalSelectMvpView> TerminalSelectPresenter<V> newInstance(
      CompositeDisposable compositeDisposable) {
    return new TerminalSelectPresenter<V>(compositeDisposable);
  }
}
