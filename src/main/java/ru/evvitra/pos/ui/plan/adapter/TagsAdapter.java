package ru.evvitra.pos.ui.plan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.pos.R;

/**
 * Small chips of tags: the tag's short name on the tag's colour (grey when it has none or an
 * unreadable one), with black or white text, whichever reads better.
 */
public class TagsAdapter extends ListAdapter<Tag, TagsAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_name)
        TextView tagName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final Context context;

    public TagsAdapter(Context context) {
        super(new DiffUtil.ItemCallback<Tag>() {
            @Override
            public boolean areItemsTheSame(@NonNull Tag oldItem, @NonNull Tag newItem) {
                return Objects.equals(oldItem.id, newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Tag oldItem, @NonNull Tag newItem) {
                return Objects.equals(oldItem.getVisibleName(), newItem.getVisibleName())
                        && Objects.equals(oldItem.color, newItem.color);
            }
        });
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tag tag = getItem(position);
        holder.tagName.setText(tag.getVisibleName());
        int color = ContextCompat.getColor(context, R.color.gray_light);
        if (!TextUtils.isEmpty(tag.color)) {
            try {
                color = Color.parseColor(tag.color);
            } catch (IllegalArgumentException ignored) {
                // an unreadable colour keeps the grey chip
            }
        }
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(context.getResources().getDisplayMetrics().density * 8);
        background.setColor(color);
        holder.tagName.setBackground(background);
        holder.tagName.setTextColor(ColorUtils.calculateLuminance(color) > 0.5 ? Color.BLACK : Color.WHITE);
    }
}
