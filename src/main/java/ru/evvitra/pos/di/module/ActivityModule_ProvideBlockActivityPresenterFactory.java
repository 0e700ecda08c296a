/*
 * Wraps ActivityModule.provideBlockActivityPresenter as a Dagger Factory for the block screen's
 * presenter interface. The module and a provider of the concrete presenter are fixed at
 * construction, and get combines them on every call.
 */
package ru.evvitra.pos.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evvitra.pos.ui.block.BlockActivityMvpPresenter;
import ru.evvitra.pos.ui.block.BlockActivityMvpView;
import ru.evvitra.pos.ui.block.BlockActivityPresenter;

public final class ActivityModule_ProvideBlockActivityPresenterFactory implements Factory<BlockActivityMvpPresenter<BlockActivityMvpView>> {
    private final ActivityModule module;

    private final Provider<BlockActivityPresenter<BlockActivityMvpView>> presenterProvider;

    public ActivityModule_ProvideBlockActivityPresenterFactory(ActivityModule module, Provider<BlockActivityPresenter<BlockActivityMvpView>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public BlockActivityMvpPresenter<BlockActivityMvpView> get() {
        // The order is fixed: the concrete presenter is fetched first, then the module method
        // upcasts it, then the result is null-checked.
        return provideBlockActivityPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideBlockActivityPresenterFactory create(ActivityModule module, Provider<BlockActivityPresenter<BlockActivityMvpView>> presenterProvider) {
        // A static entry point that builds the same factory as the constructor.
        return new ActivityModule_ProvideBlockActivityPresenterFactory(module, presenterProvider);
    }

    public static BlockActivityMvpPresenter<BlockActivityMvpView> provideBlockActivityPresenter(ActivityModule instance, BlockActivityPresenter<BlockActivityMvpView> presenter) {
        // Turns a null module result into an immediate NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideBlockActivityPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
