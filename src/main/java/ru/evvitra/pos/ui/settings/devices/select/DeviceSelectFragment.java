/*
 * Bottom sheet that lists the drivers available for one device type and hands the picked driver
 * back to its parent settings fragment. onCreateView injects the presenter, binds the views and
 * attaches itself. setUp builds the RecyclerView with a divider and a list adapter, then asks the
 * presenter for the list matching the DeviceType stored in its arguments. The presenter answers
 * through showList. A row click goes back to the presenter, which calls setResultAndExit with the
 * driver and the remembered type; both cancel and result delivery end in dismiss().
 */
package ru.evvitra.pos.ui.settings.devices.select;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.ui.settings.devices.DevicesSettingsFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class DeviceSelectFragment extends BaseBottomSheetFragment implements DeviceSelectMvpView {
    /**
     * Key under which the caller must put a serializable DeviceType in the arguments Bundle; setUp
     * reads it without any check.
     */
    public final static String DEVICE_TYPE_EXTRA = "DEVICE_TYPE_EXTRA";

    @BindView(R.id.button_cancel)
    Button buttonCancel;
    @BindView(R.id.device_drivers_list)
    RecyclerView deviceDriversList;
    @Inject
    DeviceSelectMvpPresenter<DeviceSelectMvpView> mPresenter;
    private DriversListAdapter driversListAdapter;

    /**
     * The Bundle must carry DEVICE_TYPE_EXTRA; a fragment with no arguments fails in setUp with a
     * NullPointerException on getArguments().
     */
    public static DeviceSelectFragment newInstance(Bundle args) {
        DeviceSelectFragment fragment = new DeviceSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        exit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_select, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        // Injection is skipped when there is no activity component, which leaves mPresenter unset,
        // so the onAttach call below depends on this branch having run.
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // ButterKnife assigns buttonCancel and deviceDriversList here, after inflation and before
        // any presenter call can reach showList.
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void setUp(View view) {
        deviceDriversList.setLayoutManager(new LinearLayoutManager(getContext()));

        DiffUtil.ItemCallback<DeviceDriverInfo> diffCallback = new DiffUtil.ItemCallback<DeviceDriverInfo>() {

            @Override
            public boolean areContentsTheSame(DeviceDriverInfo oldItem, DeviceDriverInfo newItem) {
                return false;
            }

            @Override
            public boolean areItemsTheSame(DeviceDriverInfo oldItem, DeviceDriverInfo newItem) {
                return false;
            }
        };

        DriversListAdapter.OnItemClickListener listener = info -> {
            SoundUtils.beep();
            mPresenter.onDriverClick(info);
        };

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                ((LinearLayoutManager) linearLayoutManager).getOrientation());

        driversListAdapter = new DriversListAdapter(diffCallback, listener);
        deviceDriversList.setLayoutManager(linearLayoutManager);
        deviceDriversList.setAdapter(driversListAdapter);
        deviceDriversList.setHasFixedSize(false);
        deviceDriversList.addItemDecoration(itemDecoration);

        // driversListAdapter is created before the list is requested because showListWithType
        // calls back into showList synchronously, and showList writes into that adapter.
        mPresenter.onViewInitialized();
        mPresenter.showListWithType((DeviceType)getArguments().getSerializable(DEVICE_TYPE_EXTRA));
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops the presenter from calling back into this fragment once its views
        // are torn down.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    /**
     * Заполнить список с драйверами
     * @param deviceDriverInfoList
     */
    @Override
    public void showList(List<DeviceDriverInfo> deviceDriverInfoList) {
        driversListAdapter.submitList(deviceDriverInfoList);
    }

    /**
     * Вернуть полученные данные и выйти
     * @param deviceDriverInfo
     */
    @Override
    public void setResultAndExit(DeviceDriverInfo deviceDriverInfo, DeviceType deviceType) {
        // The result is delivered by a direct call, so this sheet must be shown as a child of
        // DevicesSettingsFragment. Any other host throws IllegalStateException before exit() runs,
        // which leaves the sheet open.
        Fragment parent = getParentFragment();
        if (parent instanceof DevicesSettingsFragment) {
            ((DevicesSettingsFragment)parent).onDeviceDriverSelected(deviceDriverInfo, deviceType);
        } else {
            throw new IllegalStateException("!(parentFragment instanceof DevicesSettingsFragment)");
        }
        exit();
    }
}
