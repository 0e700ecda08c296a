/*
 * Supplies CrptDocumentsPresenter instances: get() builds one presenter through its constructor
 * and then sets four more dependencies on it. The constructor receives the Context and
 * CompositeDisposable; PreferencesHelper, CrptDocumentRepository, TapService and Gson are then
 * assigned through CrptDocumentsPresenter_MembersInjector's static setters. Each get() call asks
 * every held provider once, so sharing of those values between presenters depends on the
 * providers' scoping. The static create() and newInstance() offer the factory and a bare presenter
 * without going through get().
 */
package ru.evvitra.pos.ui.crpt.documents;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.crpt.CrptDocumentRepository;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.service.marking.tap.TapService;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CrptDocumentsPresenter_Factory<V extends CrptDocumentsMvpView> implements Factory<CrptDocumentsPresenter<V>> {
  // The first two providers feed the constructor; the remaining four feed field assignments after
  // construction.
  private final Provider<Context> contextProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CrptDocumentRepository> crptDocumentRepositoryProvider;

  private final Provider<TapService> tapServiceProvider;

  private final Provider<Gson> gsonProvider;

  public CrptDocumentsPresenter_Factory(Provider<Context> contextProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CrptDocumentRepository> crptDocumentRepositoryProvider,
      Provider<TapService> tapServiceProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.crptDocumentRepositoryProvider = crptDocumentRepositoryProvider;
    this.tapServiceProvider = tapServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CrptDocumentsPresenter<V> get() {
    // The presenter exists before its four fields are set, so anything its constructor does cannot
    // rely on them.
    CrptDocumentsPresenter<V> instance = newInstance(contextProvider.get(), compositeDisposableProvider.get());
    // Fields are assigned in this order with no null checks; a throwing provider stops the
    // sequence and no presenter is returned.
    CrptDocumentsPresenter_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    CrptDocumentsPresenter_MembersInjector.injectCrptDocumentRepository(instance, crptDocumentRepositoryProvider.get());
    CrptDocumentsPresenter_MembersInjector.injectTapService(instance, tapServiceProvider.get());
    CrptDocumentsPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  // Arguments are passed positionally to the constructor, so their order must match it exactly.
  public static <V extends CrptDocumentsMvpView> CrptDocumentsPresenter_Factory<V> create(
      Provider<Context> contextProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CrptDocumentRepository> crptDocumentRepositoryProvider,
      Provider<TapService> tapServiceProvider, Provider<Gson> gsonProvider) {
    return new CrptDocumentsPresenter_Factory<V>(contextProvider, compositeDisposableProvider, preferencesHelperProvider, crptDocumentRepositoryProvider, tapServiceProvider, gsonProvider);
  }

  // Returns a presenter whose four injected fields are still unset; the caller must fill them
  // before onViewInitialized or any menu click uses them.
  public static <V extends CrptDocumentsMvpView> CrptDocumentsPresenter<V> newInstance(
      Context context, CompositeDisposable compositeDisposable) {
    return new CrptDocumentsPresenter<V>(context, compositeDisposable);
  }
}
