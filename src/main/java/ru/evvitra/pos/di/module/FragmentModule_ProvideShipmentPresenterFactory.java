package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.shipment.ShipmentMvpPresenter;
import ru.evvitra.pos.ui.shipment.ShipmentMvpView;
import ru.evvitra.pos.ui.shipment.ShipmentPresenter;

public final class FragmentModule_ProvideShipmentPresenterFactory implements Factory<ShipmentMvpPresenter<ShipmentMvpView>> {
  private final FragmentModule module;

  private final Provider<ShipmentPresenter<ShipmentMvpView>> presenterProvider;

  public FragmentModule_ProvideShipmentPresenterFactory(FragmentModule module, Provider<ShipmentPresenter<ShipmentMvpView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ShipmentMvpPresenter<ShipmentMvpView> get() {
    return provideShipmentPresenter(module, presenterProvider.get());
  }

  public static FragmentModule_ProvideShipmentPresenterFactory create(FragmentModule module, Provider<ShipmentPresenter<ShipmentMvpView>> presenterProvider) {
    return new FragmentModule_ProvideShipmentPresenterFactory(module, presenterProvider);
  }

  public static ShipmentMvpPresenter<ShipmentMvpView> provideShipmentPresenter(FragmentModule instance, ShipmentPresenter<ShipmentMvpView> presenter) {
    return Preconditions.checkNotNull(instance.provideShipmentPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
