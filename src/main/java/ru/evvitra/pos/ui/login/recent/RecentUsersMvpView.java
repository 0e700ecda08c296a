/*
 * Lets the presenter hand loaded users to the screen for display.
 */
package ru.evvitra.pos.ui.login.recent;

import java.util.List;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.ui.base.MvpView;

public interface RecentUsersMvpView extends MvpView {

    void showUsers(List<User> users);
}
