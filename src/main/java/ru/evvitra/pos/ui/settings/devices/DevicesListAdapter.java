package ru.evvitra.pos.ui.settings.devices;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ru.evvitra.core.data.bo.Device;
import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.devices.DeviceNotConfiguredException;
import ru.evvitra.devices.pay.arcus.ArcusSettings;
import ru.evvitra.devices.pay.galtatra.GaltatraSettings;
import ru.evvitra.devices.pay.prosegur.ProsegurSettings;
import ru.evvitra.devices.pay.sber.SberSettings;
import ru.evvitra.devices.pay.smart_sky.SmartSkySettings;
import ru.evvitra.devices.pay.sumup.SumupSettings;
import ru.evvitra.devices.pay.ucs.UcsSettings;
import ru.evvitra.devices.pay.uralprombank_sbp.UralprombankSbpSettings;
import ru.evvitra.devices.print.atol.AtolPrinter;
import ru.evvitra.devices.print.escpos.EscPosPrintSettings;
import ru.evvitra.devices.print.focusnfe.FocusNfeSettings;
import ru.evvitra.devices.print.obnolor.ObnolorPrintSettings;
import ru.evvitra.devices.print.titan.TitanSettings;
import ru.evvitra.devices.print.webkassa.WebKassaSettings;
import ru.evvitra.devices.scales.cas.CasScalesSettings;
import ru.evvitra.devices.scales.obnolor.ObnolorScalesSettings;
import ru.evvitra.pos.R;

/**
 * Rows of one device type on the device settings screen: logo, name, the driver's description of
 * the stored settings (or "not configured"), the enabled switch, the fiscal flag for printers that
 * may be fiscal, and rename / scan / delete buttons. A placeholder (default) row only says that no
 * device is added.
 */
public class DevicesListAdapter extends ListAdapter<Device, DevicesListAdapter.ViewHolder> {

    private final Context context;
    private final Gson gson;
    private final OnCheckItemClickListener listener;

    public DevicesListAdapter(Context context, Gson gson, DiffUtil.ItemCallback<Device> diffCallback,
                              OnCheckItemClickListener listener) {
        super(diffCallback);
        this.context = context;
        this.gson = gson;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.device_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Device device = getItem(position);

        holder.enabled.setOnCheckedChangeListener(null);
        holder.fiscal.setOnCheckedChangeListener(null);

        if (device.isDefault() && device.getDeviceDriverInfo() == null) {
            holder.logo.setVisibility(View.GONE);
            holder.name.setText(TextUtils.isEmpty(device.getName())
                    ? context.getString(R.string.device_not_added) : device.getName());
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(R.string.device_not_added_desc);
            holder.desc.setTextColor(ContextCompat.getColor(context, R.color.text_color_second));
            holder.enabled.setVisibility(View.GONE);
            holder.fiscal.setVisibility(View.GONE);
            holder.renameButton.setVisibility(View.GONE);
            holder.scanButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }

        holder.logo.setVisibility(device.getDeviceDriverInfo() != null ? View.VISIBLE : View.GONE);
        if (device.getDeviceDriverInfo() != null) {
            holder.logo.setImageResource(device.getDeviceDriverInfo().imgRes);
        }
        holder.name.setText(device.getName());

        try {
            String desc = createDesc(device);
            holder.desc.setText(desc);
            holder.desc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            holder.desc.setTextColor(ContextCompat.getColor(context, R.color.text_color_second));
        } catch (DeviceNotConfiguredException e) {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(R.string.device_not_configured);
            holder.desc.setTextColor(ContextCompat.getColor(context, R.color.red));
        }

        holder.enabled.setVisibility(View.VISIBLE);
        holder.enabled.setChecked(device.isEnabled());
        holder.enabled.setOnCheckedChangeListener((b, isChecked) -> listener.onMakeEnabledClick(device, isChecked));

        holder.fiscal.setVisibility(device.isMayFiscal() ? View.VISIBLE : View.GONE);
        holder.fiscal.setChecked(device.isFiscal());
        holder.fiscal.setOnCheckedChangeListener((b, isChecked) -> listener.onFiscalModeChange(device, isChecked));

        holder.renameButton.setVisibility(device.isDefault() ? View.GONE : View.VISIBLE);
        holder.renameButton.setOnClickListener(v -> listener.onRenameButtonClick(device));

        holder.scanButton.setVisibility(device.isNetworkScannable() ? View.VISIBLE : View.GONE);
        holder.scanButton.setOnClickListener(v -> listener.onScanButtonClick(device));

        holder.deleteButton.setVisibility(!device.isDefault() && device.isDeletable() ? View.VISIBLE : View.GONE);
        holder.deleteButton.setOnClickListener(v -> listener.onDeleteButtonClick(device));

        holder.itemView.setOnClickListener(v -> listener.onClick(device));
    }

    /**
     * The driver's own description of the stored settings JSON. Drivers without settings describe
     * themselves; a driver with settings but nothing stored yet is not configured.
     */
    private String createDesc(Device device) throws DeviceNotConfiguredException {
        DeviceDriverInfo driver = device.getDeviceDriverInfo();
        if (driver == null || driver == DeviceDriverInfo.RU_TOKEN) {
            return device.getDesc() != null ? device.getDesc() : "";
        }
        String json = device.getSettingsJson();
        switch (driver) {
            case PRINTER_MSPOS:
            case EXTERNAL_QR:
                return driver.getDesc(context);
            case TERMINAL_SMART_SKY:
                return SmartSkySettings.createDesc(context, gson.fromJson(json, SmartSkySettings.class));
        }
        if (TextUtils.isEmpty(json)) {
            throw new DeviceNotConfiguredException();
        }
        switch (driver) {
            case PRINTER_ATOL:
                return AtolPrinter.createDesc(json);
            case PRINTER_OBNOLOR:
                return ObnolorPrintSettings.createDesc(gson.fromJson(json, ObnolorPrintSettings.class));
            case PRINTER_ESC_POS:
                return EscPosPrintSettings.createDesc(context, gson.fromJson(json, EscPosPrintSettings.class));
            case PRINTER_WEB_KASSA:
                return WebKassaSettings.createDesc(gson.fromJson(json, WebKassaSettings.class));
            case PRINTER_TITAN:
                return TitanSettings.createDesc(gson.fromJson(json, TitanSettings.class));
            case PRINTER_FOCUS_NFE:
                return FocusNfeSettings.createDesc(gson.fromJson(json, FocusNfeSettings.class));
            case TERMINAL_SBER:
                return SberSettings.createDesc(gson.fromJson(json, SberSettings.class));
            case TERMINAL_INGENICO:
                return ArcusSettings.createDesc(gson.fromJson(json, ArcusSettings.class));
            case TERMINAL_UCS:
                return UcsSettings.createDesc(gson.fromJson(json, UcsSettings.class));
            case TERMINAL_GALTATRA:
                return GaltatraSettings.createDesc(context, gson.fromJson(json, GaltatraSettings.class));
            case TERMINAL_SUMUP:
                return SumupSettings.createDesc(context, gson.fromJson(json, SumupSettings.class));
            case URALPROMBANK_SBP:
                return UralprombankSbpSettings.createDesc(context, gson.fromJson(json, UralprombankSbpSettings.class));
            case PROSEGUR_CASH:
                return ProsegurSettings.createDesc(context, gson.fromJson(json, ProsegurSettings.class));
            case SCALES_POS2:
                return ObnolorScalesSettings.createDesc(context, gson.fromJson(json, ObnolorScalesSettings.class));
            case SCALES_CAS:
                return CasScalesSettings.createDesc(context, gson.fromJson(json, CasScalesSettings.class));
            default:
                return "";
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final TextView desc;
        final CompoundButton enabled;
        final CheckBox fiscal;
        final View renameButton;
        final View scanButton;
        final View deleteButton;

        ViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.device_logo);
            name = view.findViewById(R.id.device_name);
            desc = view.findViewById(R.id.device_desc);
            enabled = view.findViewById(R.id.device_enabled_switch);
            fiscal = view.findViewById(R.id.device_fiscal_check);
            renameButton = view.findViewById(R.id.device_rename_button);
            scanButton = view.findViewById(R.id.device_scan_button);
            deleteButton = view.findViewById(R.id.device_delete_button);
        }
    }

    public interface OnCheckItemClickListener {
        void onClick(Device device);

        void onMakeEnabledClick(Device device, boolean isChecked);

        void onDeleteButtonClick(Device device);

        void onScanButtonClick(Device device);

        void onFiscalModeChange(Device device, boolean isEnabled);

        void onRenameButtonClick(Device device);
    }
}
