/*
 * Dagger members injector for ModifiersFragment. It keeps providers for the presenter and
 * PreferencesHelper, and on injectMembers it takes one instance from each and writes it into the
 * fragment's package-visible fields.
 */
package ru.evvitra.pos.ui.check.modifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class ModifiersFragment_MembersInjector implements MembersInjector<ModifiersFragment> {
    private final Provider<ModifiersMvpPresenter<ModifiersMvpView>> mPresenterProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public ModifiersFragment_MembersInjector(Provider<ModifiersMvpPresenter<ModifiersMvpView>> mPresenterProvider,
                                             Provider<PreferencesHelper> preferencesHelperProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static MembersInjector<ModifiersFragment> create(Provider<ModifiersMvpPresenter<ModifiersMvpView>> mPresenterProvider,
                                                            Provider<PreferencesHelper> preferencesHelperProvider) {
        return new ModifiersFragment_MembersInjector(mPresenterProvider, preferencesHelperProvider);
    }

    @Override
    public void injectMembers(ModifiersFragment instance) {
        // The presenter is set first, then the preferences, and each injectMembers call asks both
        // providers again.
        injectMPresenter(instance, mPresenterProvider.get());
        injectPreferencesHelper(instance, preferencesHelperProvider.get());
    }

    /**
     * Static setters let a component assign a field from an instance it already holds, without
     * going through a provider.
     */
    public static void injectMPresenter(ModifiersFragment instance, ModifiersMvpPresenter<ModifiersMvpView> mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectPreferencesHelper(ModifiersFragment instance, PreferencesHelper preferencesHelper) {
        instance.preferencesHelper = preferencesHelper;
    }
}
