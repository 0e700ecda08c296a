/*
 * A serializable page of camera screenshots: a list of entries with thumbnail URL, full-size URL
 * and name, plus a timestamp in milliseconds.
 */
package ru.evvitra.pos.ui.cameras;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CameraPage implements Serializable {
    public List<Camera> urls = new ArrayList<>();

    public long tsMillis;

    public static class Camera implements Serializable {
        public String imgUrlThumbnail;
        public String imgUrlBig;
        public String name;

    }
}
