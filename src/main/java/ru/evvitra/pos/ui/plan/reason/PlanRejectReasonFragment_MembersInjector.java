/*
 * Fills the fragment's injected fields from providers: first the base class's preferences helper,
 * then the presenter. injectMembers calls get on each provider every time it runs. The static
 * injectMPresenter assigns the field directly, so mPresenter must stay accessible from this
 * package.
 */
package ru.evvitra.pos.ui.plan.reason;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class PlanRejectReasonFragment_MembersInjector implements MembersInjector<PlanRejectReasonFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView>> mPresenterProvider;

  public PlanRejectReasonFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlanRejectReasonFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView>> mPresenterProvider) {
    return new PlanRejectReasonFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PlanRejectReasonFragment instance) {
    // Base-class fields are filled before the subclass's own field.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PlanRejectReasonFragment instance,
      PlanRejectReasonMvpPresenter<PlanRejectReasonMvpView> mPresenter) {
    // Plain assignment, so a later call replaces any presenter set before.
    instance.mPresenter = mPresenter;
  }
}
