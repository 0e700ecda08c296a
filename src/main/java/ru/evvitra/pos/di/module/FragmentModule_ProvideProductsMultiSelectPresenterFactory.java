package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectMvpPresenter;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectMvpView;
import ru.evvitra.pos.ui.waybill.products.ProductsMultiSelectPresenter;

public final class FragmentModule_ProvideProductsMultiSelectPresenterFactory implements Factory<ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView>> {
  private final FragmentModule module;

  private final Provider<ProductsMultiSelectPresenter<ProductsMultiSelectMvpView>> presenterProvider;

  public FragmentModule_ProvideProductsMultiSelectPresenterFactory(FragmentModule module, Provider<ProductsMultiSelectPresenter<ProductsMultiSelectMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView> get() {
    return provideProductsMultiSelectPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideProductsMultiSelectPresenterFactory create(FragmentModule module, Provider<ProductsMultiSelectPresenter<ProductsMultiSelectMvpView>> presenterProvider) {
    return new FragmentModule_ProvideProductsMultiSelectPresenterFactory(module, presenterProvider);
  }

  public static ProductsMultiSelectMvpPresenter<ProductsMultiSelectMvpView> provideProductsMultiSelectPresenter(FragmentModule instance, ProductsMultiSelectPresenter<ProductsMultiSelectMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideProductsMultiSelectPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
