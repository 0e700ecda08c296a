/*
 * Shows a searchable list of users. onCreateView inflates the layout, injects the preferences and
 * presenter, binds the views and attaches the presenter. setUp then sizes the content, sets up the
 * RecyclerView with a UsersAdapter and passes the search field's text-change stream to the
 * presenter. The presenter answers through showUsers, which switches between the list and an empty
 * stub. User-row taps and back-button taps beep and are then forwarded to the presenter, which is
 * detached in onDestroyView.
 */
package ru.evvitra.pos.ui.login.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.login.UsersAdapter;
import ru.evvitra.pos.utils.SoundUtils;

public class SearchUsersFragment extends BaseFragment implements SearchUsersMvpView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.bound)
    View bound;

    @BindView(R.id.search_field)
    EditText searchView;

    @BindView(R.id.empty_users_stub)
    View emptyUsersStub;

    @Inject
    PreferencesHelper preferencesHelper;

    @Inject
    SearchUsersMvpPresenter<SearchUsersMvpView> mPresenter;

    private UsersAdapter adapter;

    /**
     * setArguments keeps the bundle with the fragment, so the framework restores it when it
     * re-creates the fragment.
     */
    public static SearchUsersFragment newInstance(Bundle args) {
        SearchUsersFragment fragment = new SearchUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_users, container, false);

        // Injection has to run before mPresenter and preferencesHelper are used below and in
        // setUp, and it is skipped when no activity component is available.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binding fills the @BindView fields and wires the back button; the returned unbinder goes
        // to the base class.
        setUnBinder(ButterKnife.bind(this, view));

        // The presenter is attached only after binding, so any call it makes back into the view
        // finds the views already set.
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        // The width of bound is a fraction of its ConstraintLayout parent: 0.3f gives 30% of the
        // width in landscape mode, and 1f gives the full width otherwise.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bound.getLayoutParams();
        layoutParams.matchConstraintPercentWidth = preferencesHelper.isLandscapeMode() ? 0.3f : 1f;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration dividerItemDecoration
                = new DividerItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Each row tap beeps first and then hands that row's User to the presenter.
        adapter = new UsersAdapter(userBo -> {
            SoundUtils.beep();
            mPresenter.onUserClick(userBo);
        });
        recyclerView.setAdapter(adapter);

        // RxTextView.textChanges emits the current text on subscription and then every edit. The
        // initially empty field therefore leads to an empty showUsers call once the presenter's
        // debounce has passed.
        mPresenter.setTextChangesObservable(RxTextView.textChanges(searchView));
        searchView.requestFocus();
        showKeyboard();

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the base teardown stops the presenter from reaching the views while
        // they are being released.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showUsers(List<User> users) {
        // For an empty result the adapter is not updated, so it keeps its previous rows hidden
        // behind the stub until a non-empty list arrives.
        if (users.isEmpty()) {
            emptyUsersStub.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyUsersStub.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.submitList(users);
        }
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick() {
        SoundUtils.beep();
        mPresenter.onBackButtonClick();
    }
}
