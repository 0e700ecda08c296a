package ru.evvitra.pos.ui.tv.board;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

/**
 * Fragment-scoped: one presenter for each fragment component.
 */
@PerFragment
public interface TvBoardMvpPresenter<V extends TvBoardMvpView> extends MvpPresenter<V> {

    /**
     * Вызывается в onStart фрагмента
     */
    void onStart();

    /**
     * Вызывается в onResume фрагмента
     */
    void onResume();

    /**
     * Вызвается по onStop фрагмента
     */
    void onStop();

    /**
     * Очистить папку хранения файлов и загрузить весь плейлист сначала
     */
    void clearMediaFilesAndReload();
}
