package ru.evvitra.core.data.bo;

import android.text.TextUtils;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Единица измерения
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class Uom {
    public String id;
    public String name;
    /**
     * Краткое название единицы измерения
     */
    public String shortName;
    /**
     * родительская единица измерения
     */
    public String parentId;

    /**
     * количество родительской единицы измерения в текущей
     */
    public double count;

    @Override
    public String toString() {
        return shortName;
    }

    /**
     * Возвращается идентификатор для хранения в остатках - если есть родительская ЕИ, то он, иначе - текущая
     */
    public String getCommonId() {
        // A unit with a parent returns the parent's id, so its remainders are stored under that
        // id. An empty parentId counts as having no parent.
        return TextUtils.isEmpty(parentId) ? id : parentId;
    }
}
