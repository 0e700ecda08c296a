/*
 * Shows the configured devices in four lists (printers, terminals, scales and ECP) and passes
 * every user action to the injected presenter. The presenter calls back through the view methods
 * to fill lists and open dialogs or screens. In onCreateView the layout is inflated, the fields
 * are injected, the views are bound and then the presenter is attached. setUp builds the four
 * adapters and ends with onViewInitialized. onStart and onStop are forwarded to the presenter. A
 * settings screen started with REQUEST_SHOW_SETTINGS hands its result string back through
 * onActivityResult to onSettingsResult.
 */
package ru.evvitra.pos.ui.settings.devices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.core.data.bo.enums.DeviceType;
import ru.evvitra.pos.R;
import ru.evvitra.pos.di.component.ActivityComponent;
import ru.evvitra.pos.di.module.FragmentModule;
import ru.evvitra.pos.ui.base.BaseFragment;
import ru.evvitra.pos.ui.settings.devices.select.DeviceSelectFragment;
import ru.evvitra.pos.utils.CommonUtils;
import ru.evvitra.pos.utils.SoundUtils;

public class DevicesSettingsFragment extends BaseFragment implements DevicesSettingsMvpView {

    /**
     * Intent extra key that onActivityResult reads as a string and passes unchanged to the
     * presenter's onSettingsResult.
     */
    public static final String DEVICE_SETTINGS = "DEVICE_SETTINGS";
    /**
     * Request code passed to startActivityForResult. onActivityResult reacts only to this code
     * together with RESULT_OK, so any other request or a cancelled screen is ignored.
     */
    public static final int REQUEST_SHOW_SETTINGS = 100;

    /**
     * Wrapper around the ECP section. setEcpListVisible switches it between VISIBLE and GONE, so
     * hiding it also frees its layout space.
     */
    @BindView(R.id.ecp_bound)
    View ecpBound;

    /**
     * Handed to each of the four adapters when setUp creates them.
     */
    @Inject
    Gson gson;

    /**
     * Set only by injection, so it stays null if no activity component was available in
     * onCreateView.
     */
    @Inject
    DevicesSettingsMvpPresenter<DevicesSettingsMvpView> mPresenter;

    @BindView(R.id.printers_list)
    RecyclerView printersList;
    @BindView(R.id.terminal_list)
    RecyclerView terminalList;
    @BindView(R.id.ecp_list)
    RecyclerView ecpList;

    @BindView(R.id.scales_list)
    RecyclerView scalesList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * One adapter per device type. showList picks the adapter that matches the DeviceType the
     * presenter gives.
     */
    private DevicesListAdapter printersListAdapter;
    private DevicesListAdapter terminalsListAdapter;
    private DevicesListAdapter ecpListAdapter;
    private DevicesListAdapter scalesListAdapter;

    public static DevicesSettingsFragment newInstance(Bundle args) {
        DevicesSettingsFragment fragment = new DevicesSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each add button beeps first and then asks the presenter to start adding a device of that
     * type.
     */
    @OnClick(R.id.add_terminal_button)
    public void onAddTerminalButtonClick() {
        SoundUtils.beep();
        mPresenter.onAddTerminalButtonClick();
    }

    @OnClick(R.id.add_printer_button)
    public void onAddPrinterButtonClick() {
        SoundUtils.beep();
        mPresenter.onAddPrinterButtonClick();
    }

    @OnClick(R.id.add_scale_button)
    public void onAddScaleButtonClick() {
        SoundUtils.beep();
        mPresenter.onAddScaleButtonClick();
    }

    /**
     * Runs the fragment's own start first and then notifies the presenter. onStop keeps the same
     * order.
     */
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
        View view = inflater.inflate(R.layout.fragment_devices_settings, container, false);

        // Injection must run before onAttach below, because it is the step that sets mPresenter.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.plusFragmentComponent(new FragmentModule(this)).inject(this);
        }

        // Gives the ButterKnife Unbinder to the base class. Binding has to happen before setUp
        // touches toolbar or any list field.
        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);
        return view;
    }

    /**
     * The adapters are created before onViewInitialized is called at the end, so any showList the
     * presenter sends from that callback finds them ready.
     */
    @Override
    protected void setUp(View view) {
        setToolbar(toolbar, false);
        toolbar.setTitle(R.string.item_title_devices_settings);

        // A single listener is shared by every list. Each callback forwards the clicked Device to
        // the presenter, and all of them beep first except onClick and onRenameButtonClick.
        DevicesListAdapter.OnCheckItemClickListener itemListener = new DevicesListAdapter.OnCheckItemClickListener() {
            @Override
            public void onClick(Device device) {
                mPresenter.onDeviceClick(device);
            }

            @Override
            public void onMakeEnabledClick(Device device, boolean isChecked) {
                SoundUtils.beep();
                mPresenter.onMakeEnabledClick(device, isChecked);
            }

            @Override
            public void onDeleteButtonClick(Device device) {
                SoundUtils.beep();
                mPresenter.onDeleteClick(device);
            }

            @Override
            public void onScanButtonClick(Device device) {
                SoundUtils.beep();
                // Passes false as isAddDevice, which marks the scan as coming from a row in the
                // list.
                mPresenter.onScanButtonClick(device, false);
            }

            @Override
            public void onFiscalModeChange(Device device, boolean isEnabled) {
                SoundUtils.beep();
                mPresenter.onFiscalModeChange(device, isEnabled);
            }

            @Override
            public void onRenameButtonClick(Device device) {
                mPresenter.onRenameButtonClick(device);
            }
        };

        // Rows match by id through equals, so getId must not be null. areContentsTheSame always
        // returns false, so every row kept after a submitList is still treated as changed.
        DiffUtil.ItemCallback<Device> diffCallback = new DiffUtil.ItemCallback<Device>() {
            @Override
            public boolean areItemsTheSame(Device oldItem, Device newItem) {
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(Device oldItem, Device newItem) {
                return false;
            }
        };

        // This layout manager is used only by the printers list. The other lists each get their
        // own, because RecyclerView refuses a layout manager that is already attached elsewhere.
        // The divider decoration is shared.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getContext(), llm.getOrientation());
        printersListAdapter = new DevicesListAdapter(getContext(), gson, diffCallback, itemListener);
        printersList.setLayoutManager(llm);
        printersList.setAdapter(printersListAdapter);
        // Nested scrolling is off and the size is not fixed, so the list's measured size can
        // change as the item count changes. The other three lists are set up the same way.
        printersList.setNestedScrollingEnabled(false);
        printersList.setHasFixedSize(false);
        printersList.addItemDecoration(itemDecoration);

        terminalsListAdapter = new DevicesListAdapter(getContext(), gson, diffCallback, itemListener);
        terminalList.setLayoutManager(new LinearLayoutManager(getContext()));
        terminalList.setAdapter(terminalsListAdapter);
        terminalList.setNestedScrollingEnabled(false);
        terminalList.setHasFixedSize(false);
        terminalList.addItemDecoration(itemDecoration);

        scalesListAdapter = new DevicesListAdapter(getContext(), gson, diffCallback, itemListener);
        scalesList.setLayoutManager(new LinearLayoutManager(getContext()));
        scalesList.setAdapter(scalesListAdapter);
        scalesList.setNestedScrollingEnabled(false);
        scalesList.setHasFixedSize(false);
        scalesList.addItemDecoration(itemDecoration);

        ecpListAdapter = new DevicesListAdapter(getContext(), gson, diffCallback, itemListener);
        ecpList.setLayoutManager(new LinearLayoutManager(getContext()));
        ecpList.setAdapter(ecpListAdapter);
        ecpList.setNestedScrollingEnabled(false);
        ecpList.setHasFixedSize(false);
        ecpList.addItemDecoration(itemDecoration);

        mPresenter.onViewInitialized();
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * A DeviceType without a case here is ignored, and the call then does nothing.
     */
    @Override
    public void showList(List<Device> devices, DeviceType deviceType) {
        switch (deviceType) {
            case PRINTER: {
                printersListAdapter.submitList(devices);
                break;
            }
            case TERMINAL: {
                terminalsListAdapter.submitList(devices);
                break;
            }
            case SCALE: {
                scalesListAdapter.submitList(devices);
                break;
            }
            case ECP: {
                ecpListAdapter.submitList(devices);
                break;
            }
        }
    }

    /**
     * Returns without showing anything once the fragment has no activity. The dialog is not
     * cancelable, so only OK or Cancel closes it. The text is prefilled with the current name and
     * the cursor is placed at its end.
     */
    @Override
    public void showRenameDeviceDialog(Device device) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.rename_button_label);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_with_text_field, null);
        builder.setView(view);
        EditText editText = view.findViewById(R.id.text_field);
        editText.setText(device.getName());
        editText.setSelection(editText.getText().length());

        builder.setPositiveButton(R.string.action_ok, (dialog, which) -> {
            // Passes the field text exactly as typed, possibly empty. The presenter decides
            // whether to accept it.
            mPresenter.onRenameDevice(device, editText.getText().toString());
        });

        builder.setNegativeButton(R.string.action_cancel, (dialog, which) -> {
            // DO NOTHING
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        // Focus is requested after show so that the field in the visible dialog receives it.
        editText.requestFocus();
    }

    @Override
    public void onDeviceDriverSelected(DeviceDriverInfo deviceDriverInfo, DeviceType deviceType) {
        mPresenter.onDeviceDriverSelected(deviceDriverInfo, deviceType);
    }

    /**
     * The picker receives the type under "DEVICE_TYPE_EXTRA". It is a child fragment tagged with
     * its class name.
     */
    @Override
    public void showDriverSelectDialog(DeviceType deviceType) {
        Bundle args = new Bundle();
        args.putSerializable("DEVICE_TYPE_EXTRA", deviceType);

        DeviceSelectFragment.newInstance(args).show(getChildFragmentManager(), DeviceSelectFragment.class.getName());
    }

    @Override
    public void showSettingsActivity(Device device, Intent settingsScreenIntent) {
        startActivityForResult(settingsScreenIntent, REQUEST_SHOW_SETTINGS);
    }

    @Override
    public void showStartScanDialog(Device device) {
        // The positive button carries the auto label and leads to onScanDialogOkClick. The
        // negative button carries the manual label and leads to onScanDialogCancelClick.
        CommonUtils.showOkCancelDialog(getActivity(),
                getString(R.string.scan_device_network_title),
                getString(R.string.scan_device_network_desc),
                getString(R.string.auto_action),
                getString(R.string.manual_action),
                () -> mPresenter.onScanDialogOkClick(device),
                () -> mPresenter.onScanDialogCancelClick(device));
    }

    @Override
    public void setEcpListVisible(boolean isVisible) {
        ecpBound.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_SHOW_SETTINGS && resultCode == Activity.RESULT_OK) {
            // getStringExtra returns null when the extra is missing, and that null is passed on as
            // it is.
            mPresenter.onSettingsResult(data.getStringExtra(DEVICE_SETTINGS));
        }
    }
}
