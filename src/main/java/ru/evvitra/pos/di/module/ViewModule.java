/*
 * Dagger module built around one BaseSubView. It hands out that same view, a new
 * CompositeDisposable for each request, and ClientCheckPresenter under its presenter interface.
 */
package ru.evvitra.pos.di.module;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.BaseSubView;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckMvpPresenter;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckMvpView;
import ru.evvitra.pos.ui.tv.board.client.ClientCheckPresenter;

@dagger.Module
public class ViewModule {

    private BaseSubView subView;

    public ViewModule(BaseSubView subView) {
        this.subView = subView;
    }

    @Provides
    BaseSubView providePresentation() {
        return subView;
    }

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @PerFragment
    @Provides
    ClientCheckMvpPresenter<ClientCheckMvpView> provideClientCheckPresenter(
            ClientCheckPresenter<ClientCheckMvpView> presenter) {
        return presenter;
    }
}
