package ru.evvitra.pos.ui.crpt.taps.list;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * One row of the tap action dialog: what it does (id), its text, icon and icon tint.
 */
public class ActionItem {

    public final int id;

    public final String name;

    @DrawableRes
    public final int icon;

    @ColorRes
    public final int color;

    public ActionItem(int id, String name, @DrawableRes int icon, @ColorRes int color) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.color = color;
    }

    /**
     * The dialog's ArrayAdapter shows this text.
     */
    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
