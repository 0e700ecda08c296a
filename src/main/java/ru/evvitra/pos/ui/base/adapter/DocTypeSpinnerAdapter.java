/*
 * Shows a list of DocType values in a spinner, with each row labelled by the value's getName text
 * for the current context rather than by its toString.
 */
package ru.evvitra.pos.ui.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.pos.R;

public class DocTypeSpinnerAdapter extends ArrayAdapter {

    public DocTypeSpinnerAdapter(Context context, List<DocType> items) {
        super(context, R.layout.dropdown_menu_popup_item, items);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The row comes from dropdown_menu_popup_item and is cast to TextView, so that layout's
        // root must be a TextView; its default text is then replaced by the name.
        View rowView = super.getDropDownView(position, convertView, parent);
        DocType item = (DocType)getItem(position);
        ((TextView)rowView).setText(item.getName(getContext()));

        return rowView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same text replacement as the dropdown rows, applied to the collapsed spinner's selected
        // item.
        View rowView = super.getView(position, convertView, parent);
        DocType item = (DocType)getItem(position);
        ((TextView)rowView).setText(item.getName(getContext()));

        return rowView;
    }
}
