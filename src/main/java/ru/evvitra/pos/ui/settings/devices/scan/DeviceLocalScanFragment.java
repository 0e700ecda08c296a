/*
 * Bottom sheet that runs a local network scan for one device and, when several addresses answer,
 * lets the user pick one. onCreateView injects the presenter, passes it the two flags from the
 * arguments, attaches this view and only then hands over the device. That order matters because
 * setDevice may already show a message and exit. setUp builds the list and then asks the presenter
 * to start scanning. Row clicks and cancel beep and go back to the presenter, and showList swaps
 * the scan placeholder for the list.
 */
package ru.evvitra.pos.ui.settings.devices.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseBottomSheetFragment;
import ru.evvitra.pos.utils.SoundUtils;

public class DeviceLocalScanFragment extends BaseBottomSheetFragment implements DeviceLocalScanMvpView {

    /**
     * Argument keys read in onCreateView; DEVICE_EXTRA must hold a Serializable Device, while the
     * two boolean flags default to false when absent.
     */
    public static final String DEVICE_EXTRA = "DEVICE_EXTRA";
    public static final String IS_ADD_DEVICE_EXTRA = "IS_ADD_DEVICE_EXTRA";
    public static final String IS_RESTART_DRIVERS_EXTRA = "IS_RESTART_DRIVERS_EXTRA";

    public static DeviceLocalScanFragment newInstance(Bundle args) {
        DeviceLocalScanFragment screen = new DeviceLocalScanFragment();
        screen.setArguments(args);
        return screen;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    RecyclerView listRecyclerView;
    @BindView(R.id.scan_bound)
    View scanBound;

    @Inject
    DeviceLocalScanMvpPresenter<DeviceLocalScanMvpView> mPresenter;

    private DeviceLocalScanAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_local_scan, container, false);

        final ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        setUnBinder(ButterKnife.bind(this, view));
        // Arguments must be present here or this line throws, so the fragment has to be created
        // through newInstance with a Bundle.
        mPresenter.setIsAddDevice(getArguments().getBoolean(IS_ADD_DEVICE_EXTRA, false));
        mPresenter.setRestartDrivers(getArguments().getBoolean(IS_RESTART_DRIVERS_EXTRA, false));
        // Attach before setDevice, because setDevice calls getMvpView() to show a message and exit
        // when the driver has no scan port.
        mPresenter.onAttach(this);
        mPresenter.setDevice((Device)getArguments().getSerializable(DEVICE_EXTRA));

        return view;
    }

    @OnClick(R.id.button_cancel)
    public void onButtonCancelClick() {
        SoundUtils.beep();
        mPresenter.onButtonCancelClick();
    }

    @Override
    protected void setUp(View view) {
        FragmentActivity activity = getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        listRecyclerView.setLayoutManager(layoutManager);

        // Each row click forwards the chosen address to the presenter, which saves it the same way
        // as a single automatic hit.
        adapter = new DeviceLocalScanAdapter(deviceAddressInfo -> {
            SoundUtils.beep();
            mPresenter.onItemClick(deviceAddressInfo);
        });

        listRecyclerView.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                activity,
                layoutManager.getOrientation()
        );
        listRecyclerView.addItemDecoration(dividerItemDecoration);

        // Called last, once the adapter exists, because a scan with two or more answers ends in
        // showList, which uses the adapter.
        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        // Detach first so the scan callbacks, which check isViewAttached, stop touching views that
        // are being destroyed.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void exit() {
        dismiss();
    }

    @Override
    public void showList(List<DeviceAddressInfo> list) {
        // Reached only when two or more addresses answered; the title asks the user to choose a
        // device, and the scan placeholder is hidden in favour of the list.
        toolbar.setTitle("Выберите устройство");
        scanBound.setVisibility(View.GONE);
        listRecyclerView.setVisibility(View.VISIBLE);
        adapter.submitList(list);
    }
}
