/*
 * Turns debounced search-field text into user searches through ApiHelper, and clears the list when
 * the text is empty. searchDisposable keeps at most one search request alive. Choosing a user
 * stamps its last login date, stores it through the repository on the IO scheduler, and opens the
 * auth screen with that user in a bundle. Back exits the router. All subscriptions live in the
 * shared composite disposable.
 */
package ru.evvitra.pos.ui.login.search;

import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.data.db.repository.UserRepository;
import ru.evvitra.pos.data.remote.ApiHelper;
import ru.evvitra.pos.service.navigation.AppScreenHelper;
import ru.evvitra.pos.ui.base.BasePresenter;
import ru.evvitra.pos.ui.login.auth.AuthUsersFragment;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public class SearchUsersPresenter<V extends SearchUsersMvpView> extends BasePresenter<V>
        implements SearchUsersMvpPresenter<V> {

    @Inject
    ApiHelper apiHelper;

    @Inject
    UserRepository userRepository;

    @Inject
    Cicerone<Router> cicerone;

    /**
     * The request for the latest query, or null when none is running.
     */
    private Disposable searchDisposable;

    @Inject
    public SearchUsersPresenter(CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
    }

    @Override
    public void setTextChangesObservable(Observable<CharSequence> observable) {
        // Typing a, ab and abc less than 250 ms apart yields a single emission, abc, 250 ms after
        // the last key. debounce emits on another scheduler, so observeOn brings it back to the
        // main thread before the view is touched.
        getCompositeDisposable().add(observable
                .debounce(250, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notEmpty(), this::catchException));
    }

    @Override
    public void onUserClick(User item) {
        item.setLastLoginDate(new Date());
        // The insert runs on the IO scheduler, and navigation goes ahead without waiting for it to
        // finish.
        userRepository.insert(item)
                .subscribeOn(Schedulers.io())
                .subscribe();

        final Bundle bundle = new Bundle();
        // The selected user travels as a Serializable under USER_EXTRA in the arguments of the new
        // AuthUsersFragment.
        bundle.putSerializable("USER_EXTRA", item);
        cicerone.getRouter().navigateTo(
                AppScreenHelper.createAppScreen((AppScreenHelper.FragmentProvider) () -> AuthUsersFragment.newInstance(bundle)));
    }

    @Override
    public void onBackButtonClick() {
        cicerone.getRouter().exit();
    }

    // Empty query clears the list, anything else starts a search
    private Consumer<CharSequence> notEmpty() {
        return text -> {
            // CompositeDisposable.remove also disposes the request, so a slow reply to an older
            // query can no longer overwrite the list for a newer one.
            if (searchDisposable != null) {
                getCompositeDisposable().remove(searchDisposable);
                searchDisposable = null;
            }
            // TextUtils.isEmpty is true for null and for zero-length text.
            if (TextUtils.isEmpty(text)) {
                getMvpView().showUsers(Collections.emptyList());
            } else {
                searchUsers(text.toString());
            }
        };
    }

    private void searchUsers(String searchString) {
        // Every non-empty query adds its own request to the composite disposable, replacing the
        // previous one. Failures go to catchException.
        searchDisposable = apiHelper.findUsers(searchString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showUsers, this::catchException);
        getCompositeDisposable().add(searchDisposable);
    }

    private void showUsers(List<User> list) {
        getMvpView().showUsers(list);
    }
}
