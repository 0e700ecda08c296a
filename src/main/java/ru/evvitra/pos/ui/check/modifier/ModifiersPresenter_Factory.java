/*
 * Dagger factory for ModifiersPresenter. Each get() takes a CompositeDisposable, a KassaService
 * and a NomenclatureRepository from its providers, builds the presenter through the constructor,
 * and then fills its two @Inject fields through ModifiersPresenter_MembersInjector. The
 * constructor has to run first, because field injection needs the instance. V is only carried
 * through to the presenter type.
 */
package ru.evvitra.pos.ui.check.modifier;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.repository.NomenclatureRepository;
import ru.evvitra.pos.service.kassa.KassaService;

public final class ModifiersPresenter_Factory<V extends ModifiersMvpView> implements Factory<ModifiersPresenter<V>> {
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<KassaService> kassaServiceProvider;

    private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

    public ModifiersPresenter_Factory(Provider<CompositeDisposable> compositeDisposableProvider,
                                      Provider<KassaService> kassaServiceProvider,
                                      Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.kassaServiceProvider = kassaServiceProvider;
        this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    }

    /**
     * The providers are asked on every get(), so whether instances are shared depends on how they
     * are bound.
     */
    @Override
    public ModifiersPresenter<V> get() {
        ModifiersPresenter<V> instance = newInstance(compositeDisposableProvider.get());
        ModifiersPresenter_MembersInjector.injectKassaService(instance, kassaServiceProvider.get());
        ModifiersPresenter_MembersInjector.injectNomenclatureRepository(instance, nomenclatureRepositoryProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the three providers in a new factory.
     */
    public static <V extends ModifiersMvpView> ModifiersPresenter_Factory<V> create(
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<KassaService> kassaServiceProvider,
            Provider<NomenclatureRepository> nomenclatureRepositoryProvider) {
        return new ModifiersPresenter_Factory<V>(compositeDisposableProvider, kassaServiceProvider, nomenclatureRepositoryProvider);
    }

    /**
     * Builds a presenter through the constructor only; kassaService and nomenclatureRepository
     * stay unset until they are injected.
     */
    public static <V extends ModifiersMvpView> ModifiersPresenter<V> newInstance(
            CompositeDisposable compositeDisposable) {
        return new ModifiersPresenter<V>(compositeDisposable);
    }
}
