/*
 * Models a TLV tag whose value is a sequence of nested tags, kept in a set where two tags are
 * equal when their name bytes match. The value bytes are never stored: getRawData re-encodes every
 * child on each call, and toByteArray wraps that with the name and a length prefix from
 * TlvUtils.getTagLength(int). TlvParser fills the children by writing straight into the set
 * returned from getChildTags.
 */
package com.ru.ingenico.android.arcus2.internal.tlv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class ConstructedTag extends Tag {

    /**
     * The HashSet's iteration order, not insertion order, decides the order in which children are
     * encoded. Adding a child whose name is already present leaves the existing child in place.
     */
    private Set<Tag> childs = new HashSet<>();

    public ConstructedTag(Tag other) {
        super(other);
    }

    public ConstructedTag(byte[] name) {
        super(name);
    }

    public ConstructedTag(String name) {
        super(name);
    }

    @Override
    public byte[] toByteArray() {
        // Computed once so that the length prefix and the written body come from the same bytes.
        byte[] rawData = getRawData();
        ByteArrayOutputStream result = new ByteArrayOutputStream(getName().length + rawData.length + 5);
        try {
            //write name
            result.write(getName());

            //write length
            result.write(TlvUtils.getTagLength(rawData.length));

            //write data
            result.write(rawData);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toByteArray();
    }

    @Override
    public byte[] getRawData() {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        for (Tag tag : childs) {
            try {
                result.write(tag.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toByteArray();
    }

    public void addTag(Tag tag) {
        childs.add(tag);
    }

    public boolean removeTag(Tag tag) {
        return childs.remove(tag);
    }

    public Collection<Tag> getChildTags() {
        return childs;
    }

    /**
     * Returns tag instance with specified name
     *
     * @param tagName name of the tag to find and return
     * @return first {@link Tag} found inside
     */
    public Tag getTag(Tag tagName) {
        for (Tag tag : childs) {
            // Matches on name bytes only and returns the stored child that carries the data,
            // searching direct children only; yields null when absent.
            if (tag.equals(tagName))
                return tag;
        }
        return null;
    }

    @Override
    public boolean isContainer() {
        return true;
    }

}
