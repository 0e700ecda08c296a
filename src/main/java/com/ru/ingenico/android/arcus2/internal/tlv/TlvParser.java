package com.ru.ingenico.android.arcus2.internal.tlv;

import com.ru.ingenico.android.arcus2.internal.util.ArrayUtils;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Parses a BER-style TLV buffer into top-level tags, parsing constructed values recursively into
 * their children. Extra tags are matched as whole byte sequences before the usual label rules
 * apply.
 */
public final class TlvParser {

    protected byte[] rawBytes;

    protected Set<Tag> tlvTags;
    protected Set<Tag> extraTags;

    public TlvParser(byte[] data) {
        tlvTags = new HashSet<>();
        extraTags = new HashSet<>();
        rawBytes = data;
    }

    public TlvParser(byte[] data, List<Tag> extraTags) {
        this.tlvTags = new HashSet<>();
        this.extraTags = new HashSet<>();
        if (extraTags != null) {
            this.extraTags.addAll(extraTags);
        }
        this.rawBytes = data;
    }

    public TlvParser(List<Tag> extraTags) {
        // rawBytes is null here, so setRawBytes must be called before process.
        this(null, extraTags);
    }

    /**
     * Returns first tag with specified name
     *
     * @param tagName searching tag name
     * @return {@link Tag} instance or null
     */
    public Tag getTag(Tag tagName) {
        // Looks at top-level tags and their direct children only; deeper levels are not searched.
        for (Tag tag : tlvTags) {
            if (tag.equals(tagName))
                return tag;
            if (tag.isContainer()) {
                Tag inner = ((ConstructedTag) tag).getTag(tagName);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }

    public Tag getTag(String tagName) {
        // A PrimitiveTag works as a probe because equality compares names only.
        return getTag(new PrimitiveTag(tagName));
    }

    /**
     * @return parsed tags
     */
    public Collection<Tag> getTags() {
        return tlvTags;
    }

    /**
     * @return raw bytes
     */
    public byte[] getRawBytes() {
        return rawBytes;
    }

    /**
     * Sets new raw bytes for parse
     *
     * @param data bytes data
     * @return itself
     */
    public TlvParser setRawBytes(byte[] data) {
        // Parsed tags are not cleared. A later process adds to them, and a name already present
        // keeps its earlier tag.
        this.rawBytes = data;
        return this;
    }

    /**
     * @return list of extra tag supported by this parser
     */
    public Collection<Tag> getExtraTags() {
        return extraTags;
    }

    /**
     * Adds extra tag. This tag names will be searched in be parsing buffer before parse
     * next inner tag.
     *
     * @param tag - {@link Tag} instance
     * @return itself
     */
    public TlvParser addExtraTag(Tag tag) {
        extraTags.add(tag);
        return this;
    }

    /**
     * Removes extra tag.
     *
     * @param tag - {@link Tag} instance
     * @return - true if tag removed
     * @see TlvParser#addExtraTag(Tag)
     */
    public boolean removeExtraTag(Tag tag) {
        return extraTags.remove(tag);
    }

    /**
     * Processes tags
     *
     * @return process result - itself
     * @throws IllegalTlvBufferException when invalidly formatted TLV buffer provided
     */
    public TlvParser process() throws IllegalTlvBufferException {
        // tags will be stored in field set and can be accessed by opened accessor methods

        parseTags(rawBytes, tlvTags);

        return this;
    }

    /**
     * Parses Tlv buffer and store all found tags to provided outGroup set.
     *
     * @param data     tlv buffer
     * @param outGroup set of found tags
     * @throws IllegalTlvBufferException when invalidly formatted TLV buffer provided
     */
    private void parseTags(byte[] data, Collection<Tag> outGroup) throws IllegalTlvBufferException {
        ByteBuffer buffer = ByteBuffer.wrap(data);

        while (buffer.hasRemaining()) {
            Tag tag = getTag(buffer);

            if (tag != null) {

                int valueLength = TlvUtils.getTagLength(buffer);

                // A declared length may not run past the buffer. Nested values are checked against
                // their own slice.
                if (buffer.remaining() < valueLength) {
                    throw new IllegalTlvBufferException(String.format(
                            "Tag [%s] data length [%d] is greater than Tlv buffer remaining length [%d]",
                            tag.getNameAsHexString(),
                            valueLength,
                            buffer.remaining()));
                }

                byte[] value = new byte[valueLength];
                buffer.get(value);

                if (tag.isContainer()) {
                    // parses data of constructed tag
                    ConstructedTag constructedTag = (ConstructedTag) tag;
                    // A repeated name within one level keeps its first occurrence, both here and
                    // in outGroup.
                    Collection<Tag> innerTags = constructedTag.getChildTags();
                    // parse and store all found tags to inner tags for constructed tag
                    parseTags(value, innerTags);
                } else {
                    ((PrimitiveTag) tag).setRawData(value);
                }

                outGroup.add(tag);
            }
        }

    }

    /**
     * Reads next label and creates a tag of the matching type
     *
     * @param buffer parsing buffer
     * @return {@link Tag} instance or <code>null</code> if no one could be identified
     */
    private Tag getTag(ByteBuffer buffer) {
        byte[] label = getLabel(buffer);

        if (label == null || label.length == 0)
            return null;

        return isConstructedTag(label) ? new ConstructedTag(label) : new PrimitiveTag(label);
    }

    /**
     * Gets next label from provided buffer
     *
     * @param buffer to read next label
     * @return byte array with label data
     */
    private byte[] getLabel(ByteBuffer buffer) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] checkBuffer = new byte[16];
        byte b = 0;

        // Extra tag names are tried first, in set order. A match consumes its bytes and becomes
        // the label without the multi-byte rule. Names must be at most 16 bytes, the size of
        // checkBuffer.
        for (Tag tag : extraTags) {
            ((Buffer) buffer).mark();
            if (buffer.remaining() < tag.getName().length) {
                continue;
            }
            buffer.get(checkBuffer, 0, tag.getName().length);
            if (ArrayUtils.startsWith(checkBuffer, tag.getName())) {
                return tag.getName();
            }
            ((Buffer) buffer).reset();
        }

        // Addition binds tighter than &, so this is (b + 1) & 0x1F, which is zero exactly when the
        // low five bits are all ones. Such a byte starts a multi-byte label that continues while
        // bytes have bit 8 set. Example: 9F 02 gives 9F02, and DF 81 01 gives DF8101.
        if (buffer.hasRemaining() && ((b = buffer.get()) + 1 & 0x1F) == 0) {
            baos.write(b);
            while (buffer.hasRemaining() && ((b = buffer.get()) & 0x80) != 0) {
                baos.write(b);
            }
            baos.write(b);
        } else {
            baos.write(b);
        }
        return baos.toByteArray();
    }


    /**
     * Checks that is the label is a label of constructed tag
     *
     * @param label name of the tag to check
     * @return <code>true</code> if label is a label of constructed tag
     */
    private boolean isConstructedTag(byte[] label) {
        for (Tag extraTag : extraTags) {
            if (Arrays.equals(extraTag.getName(), label)) {
                // A matching extra tag's own isContainer decides, taking precedence over bit 6 of
                // the label.
                return extraTag.isContainer();
            }
        }
        return (label[0] & 0x20) == 0x20;
    }

}
