/*
 * Fills the two @Inject fields of FocusNfeSettingsActivity, the presenter and the Gson instance,
 * by assigning them directly. This works because those fields are package-private and this class
 * is in the same package. The activity triggers it through its component's inject call in
 * onCreate, before setUp uses gson.
 */
package ru.evvitra.pos.ui.settings.devices.focusnfe;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FocusNfeSettingsActivity_MembersInjector implements MembersInjector<FocusNfeSettingsActivity> {
  private final Provider<FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView>> mPresenterProvider;

  private final Provider<Gson> gsonProvider;

  public FocusNfeSettingsActivity_MembersInjector(
      Provider<FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<FocusNfeSettingsActivity> create(
      Provider<FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView>> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    return new FocusNfeSettingsActivity_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(FocusNfeSettingsActivity instance) {
    // Each call asks both providers again, and the presenter is set before gson.
    injectMPresenter(instance, mPresenterProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectMPresenter(
      FocusNfeSettingsActivity instance,
      FocusNfeSettingsActivityMvpPresenter<FocusNfeSettingsActivityMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectGson(FocusNfeSettingsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
