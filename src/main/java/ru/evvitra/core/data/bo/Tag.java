/*
 * Serializable tag value where toString gives the full name, while getVisibleName prefers the
 * short name for display.
 */
package ru.evvitra.core.data.bo;

import android.text.TextUtils;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Тэг.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Tag implements Serializable {

    public String id;
    public String name;
    public String color;
    public String shortName;
    public boolean isShowMe;

    @Override
    public String toString() {
        return name;
    }

    /**
     * Отобразить текстом короткое название тега, если его нет - то полное
     */
    public String getVisibleName() {
        // TextUtils.isEmpty treats null and "" alike, so a tag without a short name shows its full
        // name.
        return !TextUtils.isEmpty(shortName) ? shortName : name;
    }
}
