package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evvitra.pos.data.db.AppDatabase;

public final class RoomModule_ProvidesRoomDatabaseFactory implements Factory<AppDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesRoomDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return providesRoomDatabase(module);
  }

  public static RoomModule_ProvidesRoomDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesRoomDatabaseFactory(module);
  }

  public static AppDatabase providesRoomDatabase(RoomModule instance) {
    return Preconditions.checkNotNull(instance.providesRoomDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
