/*
 * Fills the injected fields of a ProductsMultiSelectFragment. injectMembers first sets the
 * preferencesHelper that belongs to BaseBottomSheetFragment, using that class's own injector, and
 * then sets the presenter field mPresenter. Each call takes one value from each provider. The
 * presenter type is fixed to ProductsMultiSelectMvpView, matching the field's declared type.
 */
package ru.evvitra.pos.ui.waybill.products;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment_MembersInjector;

public final class ProductsMultiSelectFragment_MembersInjector
    implements MembersInjector<ProductsMultiSelectFragment> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView>> mPresenterProvider;

  public ProductsMultiSelectFragment_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView>> mPresenterProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductsMultiSelectFragment> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView>> mPresenterProvider) {
    return new ProductsMultiSelectFragment_MembersInjector(preferencesHelperProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductsMultiSelectFragment instance) {
    // The superclass field goes through the base class's injector, which keeps that assignment in
    // one place for every subclass.
    BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance,
        preferencesHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductsMultiSelectFragment instance,
      ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
