/*
 * Presenter contract for user search. The view supplies the stream of search text and reports user
 * and back-button clicks.
 */
package ru.evvitra.pos.ui.login.search;

import io.reactivex.Observable;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface SearchUsersMvpPresenter<V extends SearchUsersMvpView> extends MvpPresenter<V> {

    void setTextChangesObservable(Observable<CharSequence> observable);

    void onUserClick(User user);

    void onBackButtonClick();

}
