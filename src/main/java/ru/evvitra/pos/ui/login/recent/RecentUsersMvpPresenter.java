/*
 * Actions the recent-users screen forwards to its presenter: the not-in-list button press and a
 * tap on a user.
 */
package ru.evvitra.pos.ui.login.recent;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.ui.base.MvpPresenter;

@PerFragment
public interface RecentUsersMvpPresenter<V extends RecentUsersMvpView> extends MvpPresenter<V> {

    void onNotInListButtonClick();

    void onUserClick(User item);
}
