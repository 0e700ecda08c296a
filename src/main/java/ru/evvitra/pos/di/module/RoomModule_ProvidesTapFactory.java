package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.data.db.AppDatabase;
import ru.evvitra.pos.data.db.repository.crpt.TapDao;

public final class RoomModule_ProvidesTapFactory implements Factory<TapDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvidesTapFactory(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TapDao get() {
    return providesTap(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvidesTapFactory create(RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvidesTapFactory(module, appDatabaseProvider);
  }

  public static TapDao providesTap(RoomModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.providesTap(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
