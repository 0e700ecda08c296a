/*
 * Colours and a picture link for an order board, split into in-progress and ready sections. Each
 * section has header and body background and text colours. Gson maps the snake_case JSON keys onto
 * the fields.
 */
package ru.evvitra.core.data.bo;

import com.google.gson.annotations.SerializedName;

public class OrderBoardSettings {

    @SerializedName("in_progress_header_background")
    public String inProgressHeaderBackground;
    @SerializedName("in_progress_header_color")
    public String inProgressHeaderColor;
    @SerializedName("in_progress_body_background")
    public String inProgressBodyBackground;
    @SerializedName("in_progress_body_color")
    public String inProgressBodyColor;
    @SerializedName("ready_header_background")
    public String readyHeaderBackground;
    @SerializedName("ready_header_color")
    public String readyHeaderColor;
    @SerializedName("ready_body_background")
    public String readyBodyBackground;
    @SerializedName("ready_body_color")
    public String readyBodyColor;
    @SerializedName("pic_url")
    public String picUrl;

    /**
     * Fallback values as hex colour strings: light grey backgrounds with black text while in
     * progress, and green with white text when ready. The picture link is empty rather than null.
     */
    public static OrderBoardSettings createDefault() {
        OrderBoardSettings settings = new OrderBoardSettings();
        settings.inProgressHeaderBackground = "#F7F7F7";
        settings.inProgressHeaderColor = "#000000";
        settings.inProgressBodyBackground = "#F7F7F7";
        settings.inProgressBodyColor = "#000000";
        settings.readyHeaderBackground = "#4BB462";
        settings.readyHeaderColor = "#FFFFFF";
        settings.readyBodyBackground = "#4BB462";
        settings.readyBodyColor = "#FFFFFF";
        settings.picUrl = "";
        return settings;
    }

}
