package com.ru.ingenico.android.arcus2.internal.tlv;

import com.ru.ingenico.android.arcus2.internal.util.TextUtils;

import java.util.Arrays;

/**
 * Tags are compared and hashed by name bytes only, so a PrimitiveTag and a ConstructedTag with the
 * same name are equal.
 */
public abstract class Tag {

    private byte[] mName;

    public Tag(Tag other) {
        // Shares the name array with other; it is not copied.
        this.mName = other.mName;
    }

    public Tag(byte[] name) {
        this.mName = name;
    }

    public Tag(String name) {
        if (!TextUtils.isValidHexString(name))
            throw new IllegalArgumentException("Provided string isn't a valid HEX string");

        this.mName = TextUtils.stringToHex(name);
    }

    public static Tag newInstance(byte[] name) {
        if (name == null || name.length == 0)
            throw new IllegalArgumentException("Tag name can't be empty");

        // Bit 6 (0x20) of the first name byte marks a constructed tag. For example, E1 is
        // constructed and 9F is primitive.
        if ((name[0] & 0x20) == 0x20) {
            return new ConstructedTag(name);
        } else {
            return new PrimitiveTag(name);
        }
    }

    public static Tag newInstance(String name) {
        if (!TextUtils.isValidHexString(name))
            throw new IllegalArgumentException("Provided string isn't a valid HEX string");

        return newInstance(TextUtils.stringToHex(name));
    }

    public byte[] getName() {
        return mName;
    }

    public String getNameAsHexString() {
        String name = TextUtils.hexToString(mName);

        return name != null ? name : "";
    }

    public abstract byte[] toByteArray();

    /**
     * Both ConstructedTag and PrimitiveTag override this, so the rule below applies only to other
     * subclasses.
     */
    public boolean isContainer() {
        // tag A1A1 is always treated as primitive
        if (mName.length == 2 && mName[0] == (byte) 0xA1 && mName[1] == (byte) 0xA1)
            return false;

        // if tag is container it should have bit 6 set (value 0x20) else it's primitive
        return (mName[0] & 0x20) == 0x20;
    }

    /**
     * Generates string representation of this tag with tag name in HEX format:<br/>
     * "Tag [<tag name in HEX>]"
     */
    @Override
    public String toString() {
        return "Tag [" + TextUtils.hexToString(mName) + "]";
    }

    // Override equals and hashCode for comparison by name

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o == this)
            return true;
        if (!(o instanceof Tag))
            return false;

        Tag tag = (Tag) o;

        return Arrays.equals(mName, tag.mName);
    }


    @Override
    public int hashCode() {
        // Equal name arrays give equal hex strings, so this hash agrees with equals.
        return getNameAsHexString().hashCode();
    }

    public abstract byte[] getRawData();
}
