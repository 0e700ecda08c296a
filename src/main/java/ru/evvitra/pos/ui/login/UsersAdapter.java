package ru.evvitra.pos.ui.login;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Objects;

import ru.evvitra.core.data.bo.User;
import ru.evvitra.pos.R;

/**
 * Staff list: avatar, name and role. A tap on a row passes its user to the listener.
 */
public class UsersAdapter extends ListAdapter<User, UsersAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(User user);
    }

    private final OnItemClickListener listener;

    public UsersAdapter(OnItemClickListener listener) {
        super(new DiffUtil.ItemCallback<User>() {
            @Override
            public boolean areItemsTheSame(@NonNull User oldItem, @NonNull User newItem) {
                return Objects.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull User oldItem, @NonNull User newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        User user = getItem(position);
        holder.name.setText(user.getName());
        holder.desc.setText(user.getRoleName());
        if (!TextUtils.isEmpty(user.getAvatarUrl())) {
            Glide.with(holder.img)
                    .load(user.getAvatarUrl())
                    .placeholder(R.drawable.ic_user)
                    .circleCrop()
                    .into(holder.img);
        } else {
            Glide.with(holder.img).clear(holder.img);
            holder.img.setImageResource(R.drawable.ic_user);
        }
        holder.itemView.setOnClickListener(v -> listener.onClick(user));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView name;
        final TextView desc;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
        }
    }
}
