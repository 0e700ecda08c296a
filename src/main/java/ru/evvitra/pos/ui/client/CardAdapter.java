/*
 * Spinner adapter that shows CardType items in three forms from two layouts: a plain name row, a
 * dropdown row with the dialing prefix as title and the country name below it, and a
 * closed-spinner row with an icon and the prefix. Each method takes the item at the position,
 * inflates a layout only when no recycled view is passed, then fills the views it finds by id. The
 * list starts empty, so items must be added before the spinner shows anything.
 */
package ru.evvitra.pos.ui.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ru.evvitra.pos.R;

class CardAdapter extends ArrayAdapter<CardType> {


    public CardAdapter(Context ctx, int resource) {
        // The third argument is the text view id inside the row layout; the overridden view
        // methods below fill that view themselves.
        super(ctx, resource, R.id.title);
        clear(); // start with an empty list of items
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        CardType type = getItem(position);
        if (null == convertView) {
            convertView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.client_card_type_item, parent, false);
        }


        TextView title = convertView.findViewById(R.id.title);
        title.setText(type.getName(getContext()));

        return convertView;
    }

    // This view is shown in the opened spinner list.
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        CardType type = getItem(position);
        if (null == convertView) {
            convertView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.client_card_type_item, parent, false);
        }

        TextView title = convertView.findViewById(R.id.title);
        TextView desc = convertView.findViewById(R.id.desc);
        // PHONE_RUS gives the title "+7" with the country name as description; CARD shows only its
        // name and clears the description, which a recycled row may still hold.
        title.setText((type == CardType.CARD ? type.getName(getContext()) : ("+" + type.suffix)));
        desc.setText((type == CardType.CARD ? "" : type.getName(getContext())));
        return convertView;
    }

    // This view is shown for the selected item when the spinner is closed.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardType type = getItem(position);
        if (null == convertView) {
            convertView = LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.client_card_type_item_selected, parent, false);
        }

        TextView title = convertView.findViewById(R.id.title);
        ImageView imgView = convertView.findViewById(R.id.img);
        // Visibility is set in both branches because a recycled row that was hidden for CARD must
        // be shown again for a phone type.
        if (type == CardType.CARD) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText((String.format("+%s", type.suffix)));
        }
        imgView.setImageResource(type.iconRes);
        return convertView;
    }

}
