/*
 * Lets the search presenter push found users, possibly an empty list, to the view.
 */
package ru.evvitra.pos.ui.login.search;

import java.util.List;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.ui.base.MvpView;

public interface SearchUsersMvpView extends MvpView {
    void showUsers(List<User> list);
}
