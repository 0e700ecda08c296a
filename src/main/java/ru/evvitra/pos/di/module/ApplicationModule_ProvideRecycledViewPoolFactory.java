package ru.evvitra.pos.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRecycledViewPoolFactory implements Factory<RecyclerView.RecycledViewPool> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRecycledViewPoolFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.RecycledViewPool get() {
    return provideRecycledViewPool(module);
  }

  public static ApplicationModule_ProvideRecycledViewPoolFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRecycledViewPoolFactory(module);
  }

  public static RecyclerView.RecycledViewPool provideRecycledViewPool(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideRecycledViewPool(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
