/*
 * Shows a table in a RecyclerView, where each item is a list of strings forming one row.
 * onCreateViewHolder inflates the rating_item layout. onBindViewHolder fills its row container
 * with one equally weighted TextView per string. Rows arrive as whole lists through the
 * ListAdapter machinery, and the diff callbacks decide how one list is matched against the next.
 */
package ru.evvitra.pos.ui.quality.rating;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.evvitra.core.data.bo.Store;
import ru.evvitra.pos.R;

public class RatingListAdapter extends ListAdapter<List<String>, RecyclerView.ViewHolder> {

  public static class TableViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.row_container)
    public LinearLayout rowContainer;

    public TableViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public interface OnCheckItemClickListener {
    void onClick(Store store);
  }

  public RatingListAdapter() {
    // Both callbacks answer false, so DiffUtil never pairs an old row with a new one. Each
    // submitted list is treated as removing every old row and inserting every new one.
    super(new DiffUtil.ItemCallback<List<String>>() {
      @Override
      public boolean areItemsTheSame(@NonNull List<String> oldItem, @NonNull List<String> newItem) {
        return false;
      }

      @Override
      public boolean areContentsTheSame(@NonNull List<String> oldItem, @NonNull List<String> newItem) {
        return false;
      }
    });
  }

  /**
   * Only widens the inherited lookup to public; it returns the row at that position in the current
   * list.
   */
  @Override
  public List<String> getItem(int position) {
    return super.getItem(position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.rating_item, parent, false);
    return new TableViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    TableViewHolder tvHolder = (TableViewHolder) holder;
    Context mContext = tvHolder.itemView.getContext();
    List<String> item = getItem(position);

    if (item != null) {
      // Holders are recycled, so the previous binding's cells must be removed first, or cells
      // would pile up across bindings.
      tvHolder.rowContainer.removeAllViews();
      for (String value : item) {
        TextView nameCell = new TextView(holder.itemView.getContext());
        nameCell.setText(value);
        nameCell.setTextAppearance(mContext, R.style.TextAppearance_Text_Regular);
        // Set after the text appearance, so this pixel size from the dimension resource overrides
        // any size in the style.
        nameCell.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            mContext.getResources().getDimension(R.dimen.text_size_default));
        // Zero width plus equal weights splits the row evenly: a row of 4 strings gives each cell
        // weight 0.25, a quarter of the width. An empty row adds no cells, so this division never
        // runs for it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f / item.size();
        nameCell.setLayoutParams(params);

        tvHolder.rowContainer.addView(nameCell);
      }
    }
  }
}
