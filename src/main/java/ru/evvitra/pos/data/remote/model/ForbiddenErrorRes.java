/*
 * Describes why API access is refused, as a title, message, image link and type.
 */
package ru.evvitra.pos.data.remote.model;

public class ForbiddenErrorRes {
    public enum Type {
        FORBIDDEN, //если доступ к апи просто запрещен
        PAYMENT_REQUIRED
    }

    public String title;
    public String message;
    public String imgUrl;
    public Type   type;

    /**
     * Fallback with a fixed Russian title and message; imgUrl and type stay null.
     */
    public static ForbiddenErrorRes createDefault() {
        ForbiddenErrorRes res = new ForbiddenErrorRes();
        res.title = "Касса заблокирована";
        res.message = "Обратитесь в техподдержку";
        return res;
    }

}
