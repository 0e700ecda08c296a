/*
 * Base response with a success flag and error message lists by key; error() builds a failed one.
 */
package ru.evvitra.pos.data.remote.model;

import java.util.List;
import java.util.Map;

public class DefRes {
    public boolean success;

    public Map<String, List<String>> errors;

    /**
     * Leaves errors null, so the result carries no messages.
     */
    public static DefRes error() {
        DefRes res = new DefRes();
        res.success = false;
        return res;
    }

}
