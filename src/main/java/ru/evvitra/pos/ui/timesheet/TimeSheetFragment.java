/*
 * Screen for editing a timesheet. It shows the positions in one list, a search-driven list of
 * users to add, and totals, while a presenter holds the data and decides what is shown.
 * onCreateView injects the fields, inflates and binds the views and attaches the presenter. setUp
 * then builds both adapters, routes row actions and search input to the presenter, and finally
 * calls onViewInitialized. The presenter answers through the view methods: showCheck,
 * showUsersList and showCart switch between the position list, the empty stub and the user list.
 * onStart and onStop are passed on to the presenter, and onDestroyView detaches it before the base
 * class handles destruction.
 */
package ru.evvitra.pos.ui.timesheet;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.TimeSheetPosition;
import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.custom.ClearableEditText;
import ru.evvitra.pos.ui.custom.NpaLinearLayoutManager;
import ru.evvitra.pos.ui.login.UsersAdapter;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class TimeSheetFragment extends BaseFragment implements TimeSheetMvpView {

    /**
     * Both injected fields are set in onCreateView, and they must be set before the layout is
     * chosen, because that choice reads preferencesHelper.
     */
    @Inject
    TimeSheetMvpPresenter<TimeSheetMvpView> mPresenter;
    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.hours_total) TextView hoursTotal;
    @BindView(R.id.workers_count) TextView workersCount;
    @BindView(R.id.time_start) TextView timeStart;
    @BindView(R.id.time_end) TextView timeEnd;
    @BindView(R.id.panel_left) View panelLeft;
    @BindView(R.id.panel_right) View panelRight;
    @BindView(R.id.desc) TextView desc;
    @BindView(R.id.cart_content_bound) View cartContentBound;
    @BindView(R.id.empty_time_sheet_stub) View emptyTimeSheetStub;
    @BindView(R.id.list) RecyclerView cartList;
    @BindView(R.id.users_list) RecyclerView usersList;
    @BindView(R.id.users_list_bound) View usersListBound;
    @BindView(R.id.button_accept) View buttonAccept;
    @BindView(R.id.search_field) ClearableEditText searchField;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Created in setUp; showCheck returns early while cartAdapter is still null.
     */
    private UsersAdapter usersAdapter;
    private TimeSheetAdapter cartAdapter;

    public static TimeSheetFragment newInstance(Bundle bundle) {
        TimeSheetFragment fragment = new TimeSheetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.button_accept)
    public void onButtonAcceptClick() {
        // Beeps, then hands the tap to the presenter, which decides what follows.
        SoundUtils.beep();
        mPresenter.onButtonAcceptClick();
    }

    @Override
    public void showTotals(String timeStartValue, String timeEndValue, String workersCountValue, String hoursTotalValue) {
        timeStart.setText(timeStartValue);
        timeEnd.setText(timeEndValue);
        workersCount.setText(workersCountValue);
        hoursTotal.setText(hoursTotalValue);
    }

    @Override
    public void showRemovePositionDialog(TimeSheetPosition timeSheetPosition) {
        // The delete_an_employee_desc string is a format that takes the user's name as its
        // argument; OK removes the position through the presenter, and Cancel has no action.
        CommonUtils.showOkCancelDialog(getActivity(),
                getString(R.string.deleting_an_employee),
                String.format(getString(R.string.delete_an_employee_desc), timeSheetPosition.getUser().getName()),
                getString(R.string.delete_action),
                getString(R.string.action_cancel),
                () -> mPresenter.onRemovePositionDialogOkClick(timeSheetPosition), null);
    }

    @Override
    public void showSaveConfirmDialog() {
        CommonUtils.showOkCancelDialog(getActivity(),
                getString(R.string.saving_timesheet),
                getString(R.string.are_you_sure),
                getString(R.string.save_action),
                getString(R.string.action_cancel),
                () -> mPresenter.onShowSaveConfirmDialogAcceptClick(), null);
    }

    @Override
    public void showTimeStartEnd(boolean isShow) {
        // Updates the adapter flag, which affects only rows bound afterwards, and appends the
        // extra help text when start and end times are shown.
        cartAdapter.showTimeStartEnd(isShow);
        String text = getString(R.string.timesheet_help_text);
        if (isShow) {
            text += getString(R.string.timesheet_with_hours_help_text);
        }
        desc.setText(text);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs only when the activity component exists, and the inflate below needs
        // preferencesHelper from it.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Landscape mode uses the two-panel layout; otherwise the vertical layout is used.
        View view = inflater.inflate(preferencesHelper.isLandscapeMode()
                ? R.layout.fragment_timesheet
                : R.layout.fragment_timesheet_vertical, container, false);
        // Binding comes first because setupPanelsSize reads panelLeft and panelRight.
        setUnBinder(ButterKnife.bind(this, view));
        setupPanelsSize();
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the panel widths for the new screen size.
        setupPanelsSize();
    }

    /**
     * Only in landscape mode: the right panel gets 28 percent of the display width and the left
     * panel the rest. For 1920 px, right is 537 and left is 1383, and the right panel is then set
     * one pixel narrower, at 536.
     */
    private void setupPanelsSize() {
        if (!preferencesHelper.isLandscapeMode()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Returns without resizing when either panel view is not bound.
            if (panelLeft == null || panelRight == null) return;
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            int rightWidth = (int) (size.x * 0.28);
            int leftWidth = size.x - rightWidth;

            LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(leftWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            panelLeft.setLayoutParams(paramsLeft);

            LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(rightWidth - 1, LinearLayout.LayoutParams.MATCH_PARENT);
            panelRight.setLayoutParams(paramsRight);
        }
    }

    @Override
    protected void setUp(View view) {
        setToolbar(toolbar, false);
        toolbar.setTitle(R.string.item_title_time_sheet);
        searchField.setListener(this::closeSearch);
        LinearLayoutManager cartLayoutManager = new NpaLinearLayoutManager(getActivity());
        cartList.setLayoutManager(cartLayoutManager);

        // Each row action goes straight to the presenter; plain taps on a row are ignored.
        this.cartAdapter = new TimeSheetAdapter(new TimeSheetAdapter.WaybillCartCallback() {
            @Override
            public void onDelete(TimeSheetPosition timeSheetPosition) {
                mPresenter.onPositionDelete(timeSheetPosition);
            }

            @Override
            public void onAddHoursButton(TimeSheetPosition timeSheetPosition) {
                mPresenter.onAddHoursButton(timeSheetPosition);
            }

            @Override
            public void onSubtractHoursButton(TimeSheetPosition timeSheetPosition) {
                mPresenter.onSubtractHoursButton(timeSheetPosition);
            }

            @Override
            public void onHoursButton(TimeSheetPosition timeSheetPosition) {
                mPresenter.onHoursButton(timeSheetPosition);
            }

            @Override
            public void onClockButton(TimeSheetPosition timeSheetPosition) {
                mPresenter.onClockButton(timeSheetPosition);
            }

            @Override
            public void onClick(TimeSheetPosition timeSheetPosition) {

            }
        });

        cartList.setAdapter(this.cartAdapter);
        // When rows are inserted at the top, the list scrolls to position 0 so the new first row
        // is visible.
        this.cartAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                if (positionStart == 0) {
                    cartLayoutManager.scrollToPosition(0);
                }
            }
        });

        LinearLayoutManager usersLayoutManager = new NpaLinearLayoutManager(getActivity());
        usersList.setLayoutManager(usersLayoutManager);

        // Tapping a found user hands that user to the presenter.
        usersAdapter = new UsersAdapter(item -> mPresenter.onFindUserItemClick(item));
        usersList.setAdapter(usersAdapter);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), usersLayoutManager.getOrientation());
        usersList.addItemDecoration(itemDecorator);
        usersList.setItemAnimator(null);

        // The search field is handed to the presenter first; onViewInitialized is the last step,
        // after both adapters exist.
        mPresenter.initSearchObservable(searchField);
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class handles the destruction of the view.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showCheck(boolean isEmpty, List<TimeSheetPosition> positions) {

        // Calls that arrive before setUp has created the adapter are dropped.
        if (cartAdapter == null) {
            return;
        }

        // An empty timesheet shows the stub and hides the content, leaving the adapter's previous
        // list in place.
        if (isEmpty) {
            emptyTimeSheetStub.setVisibility(View.VISIBLE);
            cartContentBound.setVisibility(View.GONE);
        } else {
            emptyTimeSheetStub.setVisibility(View.GONE);
            cartContentBound.setVisibility(View.VISIBLE);
            // Each position is rebuilt through its builder into a new list, so every call submits
            // a different list instance, which ListAdapter needs in order to run a diff instead of
            // ignoring the submission.
            List<TimeSheetPosition> list = new ArrayList<>();
            for (TimeSheetPosition position : positions) {
                list.add(position.toBuilder().build());
            }
            this.cartAdapter.submitList(list);
        }
    }

    @Override
    public void showTotals(String res) {

    }

    @Override
    public void showUsersList(List<User> users) {
        // Showing users hides the position list; showCart reverses this.
        cartContentBound.setVisibility(View.GONE);
        usersListBound.setVisibility(View.VISIBLE);
        usersAdapter.submitList(users);
    }

    @Override
    public void showCart() {
        cartContentBound.setVisibility(View.VISIBLE);
        usersListBound.setVisibility(View.GONE);
    }

    @Override
    public void closeSearch() {
        searchField.setText("");
        hideKeyboard();
        searchField.clearFocus();
    }

}
