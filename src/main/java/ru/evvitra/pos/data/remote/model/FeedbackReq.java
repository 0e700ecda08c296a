/*
 * Feedback request with the staff id under staff_id and a free comment.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class FeedbackReq {
    @SerializedName("staff_id")
    public String staffId;

    public String comment;
}
