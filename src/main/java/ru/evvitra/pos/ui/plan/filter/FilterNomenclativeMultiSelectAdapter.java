/*
 * Multi-select nomenclature adapter whose only change is to key each item's selection by its
 * external id.
 */
package ru.evvitra.pos.ui.plan.filter;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import ru.evvitra.core.data.bo.NomenclativeItem;
import ru.evvitra.pos.ui.base.adapter.NomenclativeMultiSelectAdapter;

public class FilterNomenclativeMultiSelectAdapter extends NomenclativeMultiSelectAdapter {
    public FilterNomenclativeMultiSelectAdapter(Context context, DiffUtil.ItemCallback<NomenclativeItem> diffUtilCallback, NomenclativeMultiSelectAdapter.Callback callback) {
        super( context,diffUtilCallback, callback);
    }

    /**
     * Selection comparisons use getExtId, which matches the fragment's click handler (it selects
     * by n.getExtId()) and the ids that OK saves into the plan filter.
     */
    @Override
    public String getComparableId(NomenclativeItem object) {
        return object.getExtId();
    }
}
