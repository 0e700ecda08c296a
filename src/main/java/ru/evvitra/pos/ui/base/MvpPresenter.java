package ru.evvitra.pos.ui.base;

/**
 * Every presenter in the app must either implement this interface or extend BasePresenter
 * indicating the MvpView type that wants to be attached with.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    /**
     * Called by the view once its views are bound and set up.
     */
    void onViewInitialized();

    void onDetach();
}
