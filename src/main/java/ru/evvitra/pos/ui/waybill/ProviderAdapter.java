/*
 * List adapter that mixes selectable provider rows with disabled header rows, each Item tagged
 * with its type. getItemViewType returns that tag, so the list recycles views per type and getView
 * only gets a convertView inflated from the same layout. Provider rows show the name and a
 * labelled INN line. Header rows show a title and a description, hiding whichever is empty. The
 * filter leaves the items unchanged whatever text is typed.
 */
package ru.evvitra.pos.ui.waybill;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evvitra.core.data.bo.Provider;
import ru.evvitra.pos.R;

public class ProviderAdapter extends ArrayAdapter<ProviderAdapter.Item> {
    /**
     * Row types serve as view-type indexes, so with getViewTypeCount returning 2, only 0 and 1 are
     * valid.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;

    public static class Item {
        public int type;
        public Provider data;
        public String title;
        public String desc;

        public Item(int type, Provider data) {
            this.type = type;
            this.data = data;
        }

        public Item(int type, String title, String desc) {
            this.type = type;
            this.title = title;
            this.desc = desc;
            this.data = null;
        }

        @Override
        public String toString() {
            // Provider items show as the provider's own text, while header items, whose data is
            // null, fall back to Object.toString.
            return data != null ? data.toString() : super.toString();
        }
    }

    public ProviderAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are disabled, so they cannot be clicked or selected.
        return getItemViewType(position) == TYPE_ITEM;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        int type = getItemViewType(position);
        Item item = getItem(position);

        if (type == TYPE_ITEM) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dropdown2_menu_popup_item, parent, false);
            }

            Context context = convertView.getContext();
            TextView title = convertView.findViewById(R.id.title);
            TextView desc = convertView.findViewById(R.id.desc);

            // TYPE_ITEM rows need non-null data: an item built with the title constructor would
            // throw here.
            title.setText(item.data.getName());
            // Gives the label string, then a colon and a space, then the INN; a null INN prints as
            // "null".
            desc.setText(String.format("%s: %s", context.getString(R.string.inn_label), item.data.getInn()));
        } else if (type == TYPE_HEADER) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.provider_list_header_footer, parent, false);
            }

            TextView title = convertView.findViewById(R.id.title);
            TextView desc = convertView.findViewById(R.id.desc);

            // TextUtils.isEmpty treats null as empty, so a header built with a null title or
            // description hides that view.
            title.setVisibility(!TextUtils.isEmpty(item.title) ? View.VISIBLE : View.GONE);
            title.setText(item.title);
            desc.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
            desc.setText(item.desc);
        }

        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Replaces ArrayAdapter's default filter, which narrows items by their toString, with one
        // that returns no results and publishes nothing, so typed text never changes the adapter's
        // contents.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                return null;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

            }
        };
    }
}
