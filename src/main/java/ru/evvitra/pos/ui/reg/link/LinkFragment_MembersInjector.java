/*
 * Fills the fragment's two @Inject fields from providers. injectMembers takes one value from each
 * provider and assigns it through a static setter. The setters write the fields directly, which
 * works because those fields are package-visible in the same package. The values come from the
 * providers, and this code does not store them anywhere else.
 */
package ru.evvitra.pos.ui.reg.link;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;

public final class LinkFragment_MembersInjector implements MembersInjector<LinkFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LinkMvpPresenter<LinkMvpView>> mPresenterProvider;

  public LinkFragment_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LinkMvpPresenter<LinkMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LinkFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LinkMvpPresenter<LinkMvpView>> mPresenterProvider) {
    return new LinkFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LinkFragment instance) {
    // The preferences helper is set before the presenter, and both are in place before
    // onCreateView attaches the presenter.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPreferencesHelper(LinkFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectMPresenter(LinkFragment instance,
      LinkMvpPresenter<LinkMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
