/*
 * Collects top-level tags and serializes them by concatenating each tag's own TLV encoding. The
 * tags are written in the HashSet's iteration order rather than the order in which they were
 * added.
 */
package com.ru.ingenico.android.arcus2.internal.tlv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class TlvBuilder {

    private static final String TAG = TlvBuilder.class.getSimpleName();

    private final Set<Tag> tags;

    /**
     * Constructs TLV builder
     */
    public TlvBuilder() {
        tags = new HashSet<>();
    }

    /**
     * Adds tag.
     *
     * @param tag - {@link Tag} instance to add
     * @return itself
     */
    public TlvBuilder addTag(Tag tag) {
        // A tag whose name equals one already added is dropped, and the first one is kept.
        tags.add(tag);
        return this;
    }

    public Collection<Tag> getTags() {
        // Returns the backing set itself.
        return tags;
    }

    public byte[] asByteArray() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (Tag tag : tags) {
            try {
                baos.write(tag.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return baos.toByteArray();
    }

}
