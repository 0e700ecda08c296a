/*
 * Shows a list of users in a RecyclerView and forwards user actions to an injected presenter.
 * onCreateView inflates the layout, injects the fields through the activity component, binds the
 * views and attaches the presenter. Once setUp runs, it sizes the list container, builds the
 * adapter and then asks the presenter to start loading, which later delivers data back through
 * showUsers. onDestroyView detaches the presenter so that it stops reaching this view.
 */
package ru.evvitra.pos.ui.login.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class RecentUsersFragment extends BaseFragment implements RecentUsersMvpView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bound)
    View bound;

    @Inject
    RecentUsersMvpPresenter<RecentUsersMvpView> mPresenter;
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Stays null until setUp creates it, and showUsers dereferences it, so setUp has to run before
     * any users are delivered.
     */
    private UsersAdapter adapter;

    public static RecentUsersFragment newInstance(Bundle bundle) {
        RecentUsersFragment fragment = new RecentUsersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.notInListButton)
    public void onNotInListButtonClick() {
        // The beep plays before the presenter navigates, so the tap is heard even if navigation
        // fails.
        SoundUtils.beep();
        mPresenter.onNotInListButtonClick();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_users, container, false);
        ActivityComponent component = getActivityComponent();
        // When the activity offers no component, injection is skipped and both @Inject fields keep
        // their default values.
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this))
                    .inject(this);
        }
        // Views are bound before onAttach, so any callback from the presenter finds recyclerView
        // and bound already set.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected void setUp(View view) {
        // In landscape mode the list takes only part of the screen width
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bound.getLayoutParams();
        // Sets bound's width as a fraction of its constraint space: 0.3f in landscape gives 30% of
        // that width, and 1f otherwise fills it.
        params.matchConstraintPercentWidth = preferencesHelper.isLandscapeMode() ? 0.3f : 1f;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The divider takes the layout manager's orientation, so the separators run between rows
        // of the list.
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new UsersAdapter(item -> {
            SoundUtils.beep();
            mPresenter.onUserClick(item);
        });
        recyclerView.setAdapter(adapter);
        // With no item animator, submitted lists replace the rows without change animations.
        recyclerView.setItemAnimator(null);

        // Called last, so the adapter already exists when the presenter's result reaches
        // showUsers.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super lets the presenter drop its view reference while the view
        // hierarchy still exists.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showUsers(List<User> users) {
        adapter.submitList(users);
        // bound is made visible only after a list has been handed to the adapter.
        bound.setVisibility(View.VISIBLE);
    }
}
