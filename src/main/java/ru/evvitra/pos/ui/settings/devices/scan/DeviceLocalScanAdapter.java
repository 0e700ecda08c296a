package ru.evvitra.pos.ui.settings.devices.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.evvitra.pos.R;

/**
 * Hosts that answered the local scan, one "host:port" row each; a tap picks that address.
 */
public class DeviceLocalScanAdapter extends ListAdapter<DeviceAddressInfo, DeviceLocalScanAdapter.ViewHolder> {

    private final OnItemClickListener listener;

    public DeviceLocalScanAdapter(OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<DeviceAddressInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull DeviceAddressInfo oldItem, @NonNull DeviceAddressInfo newItem) {
                return oldItem.host.equals(newItem.host) && oldItem.port.equals(newItem.port);
            }

            @Override
            public boolean areContentsTheSame(@NonNull DeviceAddressInfo oldItem, @NonNull DeviceAddressInfo newItem) {
                return true;
            }
        });
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.select_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceAddressInfo item = getItem(position);
        holder.title.setText(String.format("%s:%s", item.host, item.port));
        holder.desc.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            desc = view.findViewById(R.id.desc);
        }
    }

    public interface OnItemClickListener {
        void onClick(DeviceAddressInfo deviceAddressInfo);
    }
}
