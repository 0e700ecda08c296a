package ru.evvitra.pos.ui.settings.devices.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.evvitra.core.data.bo.DeviceDriverInfo;
import ru.evvitra.pos.R;

/**
 * Drivers offered for a device type, with their logo, title and description; a tap picks one.
 */
public class DriversListAdapter extends ListAdapter<DeviceDriverInfo, DriversListAdapter.ViewHolder> {

    private final OnItemClickListener listener;

    public DriversListAdapter(DiffUtil.ItemCallback<DeviceDriverInfo> diffCallback, OnItemClickListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.device_driver_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceDriverInfo item = getItem(position);
        holder.logo.setImageResource(item.imgRes);
        holder.title.setText(item.getName(holder.itemView.getContext()));
        holder.desc.setText(item.getDesc(holder.itemView.getContext()));
        holder.itemView.setOnClickListener(v -> listener.onClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView title;
        final TextView desc;

        ViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.device_logo);
            title = view.findViewById(R.id.device_name);
            desc = view.findViewById(R.id.device_desc);
        }
    }

    public interface OnItemClickListener {
        void onClick(DeviceDriverInfo deviceDriverInfo);
    }
}
