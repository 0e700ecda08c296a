/*
 * Tags response whose "items" key holds a single page object.
 */
package ru.evvitra.pos.data.remote.model;

public class TagsRes extends DefRes {

    public TagPageDto items;

}
