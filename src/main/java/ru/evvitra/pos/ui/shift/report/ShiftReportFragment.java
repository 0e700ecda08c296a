package ru.evvitra.pos.ui.shift.report;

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

import javax.inject.Inject;

import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.base.PortraitContainerFragment;
import ru.evvitra.pos.utils.SoundUtils;

/**
 * Shift report pane: the text report of the current shift, rebuilt on every resume and after each
 * successful print. In portrait the next button leads to the shift actions page.
 */
public class ShiftReportFragment extends BaseFragment implements ShiftReportMvpView {

    @Inject
    ShiftReportMvpPresenter<ShiftReportMvpView> mPresenter;

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.report)
    TextView reportTextView;

    @BindView(R.id.to_next_button)
    View toNextButton;

    public static ShiftReportFragment newInstance() {
        Bundle args = new Bundle();
        ShiftReportFragment fragment = new ShiftReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.to_next_button)
    public void onToNextButtonClick() {
        SoundUtils.beep();
        Fragment parent = getParentFragment();
        if (parent instanceof PortraitContainerFragment) {
            ((PortraitContainerFragment) parent).goSecondPage();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shift_report, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        setToolbar(toolbar, false);
        toolbar.setTitle(R.string.shift_report_title);
        // Both panes are visible side by side in landscape, so there is no next page to go to.
        toNextButton.setVisibility(preferencesHelper.isLandscapeMode() ? View.GONE : View.VISIBLE);
        mPresenter.onViewInitialized();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showReport(String report) {
        reportTextView.setText(report);
    }
}
