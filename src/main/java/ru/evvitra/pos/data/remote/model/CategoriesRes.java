/*
 * Wraps a page of categories in the common response under the key items.
 */
package ru.evvitra.pos.data.remote.model;

public class CategoriesRes extends DefRes {
    public CategoriesPageDto items;
}
