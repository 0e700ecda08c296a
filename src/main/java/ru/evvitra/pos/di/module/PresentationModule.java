/*
 * Dagger module for an Android Presentation, the dialog class that shows content on a secondary
 * display. It hands out the Presentation passed to its constructor, a CompositeDisposable, and the
 * TV board presenter under its interface type. The three PresentationModule_ factories that follow
 * each call one of these methods.
 */
package ru.evvitra.pos.di.module;

import android.app.Presentation;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpPresenter;
import ru.evvitra.pos.ui.tv.board.TvBoardMvpView;
import ru.evvitra.pos.ui.tv.board.TvBoardPresenter;

@dagger.Module
public class PresentationModule {

    private Presentation mPresentation;

    /**
     * A null presentation is accepted here but makes providePresentation's factory throw when the
     * Presentation is injected.
     */
    public PresentationModule(Presentation presentation) {
        this.mPresentation = presentation;
    }

    @Provides
    Presentation providePresentation() {
        return mPresentation;
    }

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        // The binding carries no scope, so each injection point gets its own new
        // CompositeDisposable; disposing one leaves the others untouched.
        return new CompositeDisposable();
    }

    @Provides
    @PerFragment
    TvBoardMvpPresenter<TvBoardMvpView> provideTvBoardPresenter(
            TvBoardPresenter<TvBoardMvpView> presenter) {
        return presenter;
    }

}
