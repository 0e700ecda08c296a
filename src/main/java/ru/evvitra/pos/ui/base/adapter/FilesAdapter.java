package ru.evvitra.pos.ui.base.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import ru.evvitra.pos.R;

/**
 * List of files (logs, downloads) with name, size and date; each row has delete and send buttons.
 */
public class FilesAdapter extends ListAdapter<File, FilesAdapter.ViewHolder> {

    public interface OnFileItemClickListener {
        void onClick(File file);

        void onLongClick(File file);

        void onDeleteClick(File file);

        void onSendClick(File file);
    }

    private final OnFileItemClickListener listener;

    public FilesAdapter(OnFileItemClickListener listener) {
        super(new DiffUtil.ItemCallback<File>() {
            @Override
            public boolean areItemsTheSame(@NonNull File oldItem, @NonNull File newItem) {
                return oldItem.getPath().equals(newItem.getPath());
            }

            @Override
            public boolean areContentsTheSame(@NonNull File oldItem, @NonNull File newItem) {
                return oldItem.length() == newItem.length() && oldItem.lastModified() == newItem.lastModified();
            }
        });
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = getItem(position);
        holder.name.setText(file.getName());
        holder.info.setText(String.format("%s, %tF %<tT", Formatter.formatShortFileSize(holder.itemView.getContext(), file.length()), file.lastModified()));
        holder.itemView.setOnClickListener(v -> listener.onClick(file));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onLongClick(file);
            return true;
        });
        holder.deleteButton.setOnClickListener(v -> listener.onDeleteClick(file));
        holder.sendButton.setOnClickListener(v -> listener.onSendClick(file));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;
        final View deleteButton;
        final View sendButton;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.file_name);
            info = itemView.findViewById(R.id.file_info);
            deleteButton = itemView.findViewById(R.id.file_delete_button);
            sendButton = itemView.findViewById(R.id.file_send_button);
        }
    }
}
