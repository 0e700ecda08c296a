package com.ru.ingenico.android.arcus2.basket;

/**
 * The decline status the terminal set on a basket item (BITEMSET). An empty status or "0" means
 * the item is not declined.
 */
public final class DeclineMessage {

    private final String status;

    private DeclineMessage(String status) {
        this.status = status;
    }

    /**
     * Null when the item is not declined.
     */
    public static DeclineMessage getMessage(String status) {
        if (status == null || status.isEmpty() || "0".equals(status)) {
            return null;
        }
        return new DeclineMessage(status);
    }

    public String getStatus() {
        return status;
    }
}
