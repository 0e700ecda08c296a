/*
 * Drives the recent-users screen. onViewInitialized asks the repository for recent users (passing
 * 3) on the io scheduler and delivers them to the view on the main thread. The subscription is
 * held in the CompositeDisposable received through the constructor. A tap on a user navigates to
 * AuthUsersFragment with the user in a bundle, and the not-in-list button navigates to
 * SearchUsersFragment.
 */
package ru.evvitra.pos.ui.login.recent;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.service.navigation.AppScreenHelper;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.login.auth.AuthUsersFragment;
import ru.evvitra.pos.ui.login.search.SearchUsersFragment;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public class RecentUsersPresenter<V extends RecentUsersMvpView> extends BasePresenter<V>
        implements RecentUsersMvpPresenter<V> {

    /**
     * Filled by field injection after the constructor returns, so neither field can be used inside
     * the constructor.
     */
    @Inject
    Cicerone<Router> cicerone;
    @Inject
    UserRepository userRepository;

    @Inject
    public RecentUsersPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();

        // The query runs on Schedulers.io(), and results move to the main thread because showUsers
        // touches views.
        getCompositeDisposable().add(userRepository
                .getRecent(3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    // The view may detach before the query finishes, so a late result is dropped
                    // rather than sent to a missing view.
                    if (users != null && isViewAttached()) {
                        getMvpView().showUsers(users);
                    }
                }, this::catchException));
    }

    @Override
    public void onNotInListButtonClick() {
        // The cast picks the FragmentProvider functional type for the lambda, so the fragment is
        // only built when the screen asks for it.
        cicerone.getRouter().navigateTo(AppScreenHelper.createAppScreen(
                (AppScreenHelper.FragmentProvider) () -> SearchUsersFragment.newInstance(null)));
    }

    @Override
    public void onUserClick(User item) {
        Bundle bundle = new Bundle();
        // putSerializable accepts only Serializable values, so User must implement Serializable
        // for this call to compile.
        bundle.putSerializable("USER_EXTRA", item);
        cicerone.getRouter().navigateTo(AppScreenHelper.createAppScreen(
                (AppScreenHelper.FragmentProvider) () -> AuthUsersFragment.newInstance(bundle)));
    }
}
