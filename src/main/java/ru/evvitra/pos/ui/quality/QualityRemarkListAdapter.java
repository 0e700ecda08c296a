package ru.evvitra.pos.ui.quality;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.Date;
import java.util.Objects;

import ru.evvitra.core.data.bo.enums.EmployeeAccept;
import ru.evvitra.pos.R;
import ru.evvitra.pos.data.prefs.PreferencesHelper;
import ru.evvitra.pos.data.remote.model.QualityRemarkDto;
import ru.evvitra.pos.utils.TimeUtils;

/**
 * Cards of quality remarks and errands: date, standard, comment, points and picture; a remark not
 * answered yet shows the accept and decline buttons.
 */
public class QualityRemarkListAdapter extends ListAdapter<QualityRemarkDto, QualityRemarkListAdapter.ViewHolder> {

    public interface OnCheckItemClickListener {
        void onClick(QualityRemarkDto item);

        void onAcceptButtonClick(QualityRemarkDto item);

        void onDeclineButtonClick(QualityRemarkDto item);

        void onImageClick(QualityRemarkDto item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.remark_date)
        TextView date;
        @BindView(R.id.remark_title)
        TextView title;
        @BindView(R.id.remark_comment)
        TextView comment;
        @BindView(R.id.remark_points)
        TextView points;
        @BindView(R.id.remark_status)
        TextView status;
        @BindView(R.id.remark_image)
        ImageView image;
        @BindView(R.id.buttons_bound)
        View buttonsBound;
        @BindView(R.id.button_accept)
        View buttonAccept;
        @BindView(R.id.button_decline)
        View buttonDecline;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final OnCheckItemClickListener listener;
    private final PreferencesHelper preferencesHelper;

    public QualityRemarkListAdapter(OnCheckItemClickListener listener, PreferencesHelper preferencesHelper) {
        super(new DiffUtil.ItemCallback<QualityRemarkDto>() {
            @Override
            public boolean areItemsTheSame(@NonNull QualityRemarkDto oldItem, @NonNull QualityRemarkDto newItem) {
                return Objects.equals(oldItem.id, newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull QualityRemarkDto oldItem, @NonNull QualityRemarkDto newItem) {
                return oldItem.employeeAccept == newItem.employeeAccept
                        && Objects.equals(oldItem.comment, newItem.comment)
                        && Objects.equals(oldItem.image, newItem.image);
            }
        });
        this.listener = listener;
        this.preferencesHelper = preferencesHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quality_remark_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QualityRemarkDto item = getItem(position);
        DateTimeZone zone = DateTimeZone.forOffsetHours(preferencesHelper.getCurrentDeviceContext().timezone);

        Date date = item.type == QualityRemarkDto.Type.errand && item.validUntilDatetime != null
                ? item.validUntilDatetime : item.dateIncident;
        holder.date.setText(date != null ? TimeUtils.simpleDateToString(new DateTime(date, zone)) : "");

        String title;
        if (item.type == QualityRemarkDto.Type.errand) {
            title = holder.itemView.getContext().getString(R.string.quality_errand);
        } else if (item.type == QualityRemarkDto.Type.reward) {
            title = holder.itemView.getContext().getString(R.string.quality_reward);
        } else {
            title = item.qualityStandard != null ? item.qualityStandard.name : holder.itemView.getContext().getString(R.string.quality_remark);
        }
        holder.title.setText(title);
        holder.comment.setText(item.comment);
        holder.points.setVisibility(item.foulPoint != 0 ? View.VISIBLE : View.GONE);
        holder.points.setText(String.valueOf(item.foulPoint));

        int statusRes = item.employeeAccept == EmployeeAccept.ACCEPTED ? R.string.quality_accepted
                : item.employeeAccept == EmployeeAccept.NONE_ACCEPTED ? R.string.quality_declined
                : R.string.quality_not_viewed;
        holder.status.setText(statusRes);

        boolean answered = item.employeeAccept == EmployeeAccept.ACCEPTED || item.employeeAccept == EmployeeAccept.NONE_ACCEPTED;
        holder.buttonsBound.setVisibility(answered ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(item.image)) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(holder.image).load(item.image).into(holder.image);
        }

        holder.itemView.setOnClickListener(v -> listener.onClick(item));
        holder.image.setOnClickListener(v -> listener.onImageClick(item));
        holder.buttonAccept.setOnClickListener(v -> listener.onAcceptButtonClick(item));
        holder.buttonDecline.setOnClickListener(v -> listener.onDeclineButtonClick(item));
    }
}
