/*
 * Shows the current shift's open time and current time, plus buttons for closing the shift, cash
 * in, cash out and toolbar operations. Button and menu clicks beep and are then passed to the
 * injected presenter, which sets texts and visibility back through the ShiftActionMvpView methods.
 * onCreateView injects dependencies, binds views and attaches the presenter. setUp builds the
 * toolbar and only then reports the view as initialized. onDestroyView detaches the presenter.
 */
package ru.evvitra.pos.ui.shift.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.base.PortraitContainerFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class ShiftActionFragment extends BaseFragment implements ShiftActionMvpView {

    @Inject
    ShiftActionMvpPresenter<ShiftActionMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.shift_close_time)
    TextView shiftCloseTime;

    @BindView(R.id.shift_open_time)
    TextView shiftOpenTime;

    @BindView(R.id.close_shift_button)
    MaterialButton closeShiftButton;

    @BindView(R.id.cash_in)
    View cashIn;

    @BindView(R.id.cash_out)
    View cashOut;


    /**
     * The arguments bundle is empty but still set, so getArguments() returns a non-null bundle.
     */
    public static ShiftActionFragment newInstance() {
        Bundle args = new Bundle();
        ShiftActionFragment fragment = new ShiftActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.close_shift_button)
    public void onCloseShiftButtonClick() {
        SoundUtils.beep();
        mPresenter.onCloseShiftButtonClick();
    }

    /**
     * Both cash buttons share one handler. The clicked view's id (R.id.cash_in or R.id.cash_out)
     * is passed to onMenuItemClick, whose switch has cases for those same ids.
     */
    @OnClick({R.id.cash_in, R.id.cash_out})
    public void onCashInCashOutButtonsClick(View view) {
        SoundUtils.beep();
        mPresenter.onMenuItemClick(view.getId());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shift_action, container, false);

        // Injection has to happen before the mPresenter.onAttach call below, because that call
        // uses the injected presenter.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Binding fills the @BindView fields and the click handlers. The presenter is attached
        // after this, so later view callbacks find bound views.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        return view;
    }

    @Override
    protected void setUp(View view) {
        // The back arrow is added only outside landscape mode. There it asks the portrait
        // container to return to its first page, the report, since the two panes are not shown
        // together.
        if (!preferencesHelper.isLandscapeMode()) {
            // Navigation icon of menu
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
            toolbar.setNavigationOnClickListener(v -> {
                SoundUtils.beep();
                Fragment parent = getParentFragment();
                if (parent != null && parent instanceof PortraitContainerFragment) {
                    ((PortraitContainerFragment) parent).goFirstPage();
                }
            });
        }

        // Initialize top toolbar menu
        toolbar.setTitle(R.string.item_title_shift);
        // The menu groups toggled by showCorrections, showServiceOperationsButton and
        // showXReportButton exist only after this inflation. Inflation must therefore precede
        // onViewInitialized.
        toolbar.inflateMenu(R.menu.shift_menu);
        toolbar.setOnMenuItemClickListener(item -> {
            SoundUtils.beep();
            // Toolbar item ids go through the same presenter switch as the cash buttons.
            mPresenter.onMenuItemClick(item.getItemId());
            return false;
        });
        // Must be called at the end!
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base class tears down the view, so it stops calling
        // into views that are about to go away.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showShiftCloseTime(String time) {
        shiftCloseTime.setText(time);
    }

    @Override
    public void showShiftOpenTime(String time) {
        shiftOpenTime.setText(time);
    }

    @Override
    public void showCashInButton(boolean visible) {
        // GONE, rather than INVISIBLE, means a hidden button takes no layout space.
        cashIn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCashOutButton(boolean visible) {
        cashOut.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCorrections(boolean visible) { toolbar.getMenu().setGroupVisible(R.id.corrections_group, visible);
    }

    @Override
    public void showServiceOperationsButton(boolean visible) { toolbar.getMenu().setGroupVisible(R.id.service_operations, visible); }

    @Override
    public void showXReportButton(boolean visible) {
        toolbar.getMenu().setGroupVisible(R.id.x_report_group, visible);
    }

}
