package ru.evvitra.core.data.bo.marking;

/**
 * Товарные группы ГИС МТ: code is the group id the check-codes API returns, name is the "pg"
 * parameter of the document URLs.
 */
public enum CrptGroupIds {
    TOBACCO(3, "tobacco"),
    MILK(8, "milk"),
    WATER(13, "water"),
    BEER(15, "beer");

    private final int code;
    private final String name;

    CrptGroupIds(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The group with this code, or null for a group the app does not know.
     */
    public static CrptGroupIds findByCode(Integer code) {
        if (code == null) return null;
        for (CrptGroupIds group : values()) {
            if (group.code == code) {
                return group;
            }
        }
        return null;
    }
}
