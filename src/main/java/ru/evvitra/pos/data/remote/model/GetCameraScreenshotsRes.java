/*
 * Returns camera screenshots as a map from a string key to lists of image entries.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class GetCameraScreenshotsRes extends DefRes {
    public Map<String, List<ImgInfo>> items;

    /**
     * One image entry: its URL, the camera name and a numeric ts.
     */
    public static class ImgInfo {
        public String url;

        @SerializedName("camera_name")
        public String cameraName;

        public long    ts;
    }
}
