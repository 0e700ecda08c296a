/*
 * Plain data model for a playlist of media items, each an image or a video shown for a duration,
 * with value equality over every field. Playlist equality compares the id, the untyped relationIds
 * through that object's own equals, and the media list element by element in order, so the same
 * items in another order make a different playlist. stub builds a fixed sample playlist of four
 * items.
 */
package ru.evvitra.pos.ui.tv.board.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class Playlist {
    public String id;
    public Object relationIds;
    public List<Media> mediaList;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Playlist playlist = (Playlist) o;
        return Objects.equals(id, playlist.id)
                && Objects.equals(relationIds, playlist.relationIds)
                && Objects.equals(mediaList, playlist.mediaList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, relationIds, mediaList);
    }

    public static class Media {
        public String id;
        public int order;
        public String url;
        public double duration;
        public String backgroundColor;

        /**
         * Decides by extension only, ignoring case: a url ending in ".MP4" counts as video and
         * anything else as an image; a null url throws NullPointerException.
         */
        public boolean isVideo() {
            return url.toLowerCase().endsWith(".mp4");
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Media media = (Media) o;
            // Double.compare rather than == makes two NaN durations equal and 0.0 differ from
            // -0.0, which matches hashCode, where the duration is boxed.
            return order == media.order
                    && Double.compare(media.duration, duration) == 0
                    && Objects.equals(id, media.id)
                    && Objects.equals(url, media.url)
                    && Objects.equals(backgroundColor, media.backgroundColor)
                    ;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, order, url, duration, backgroundColor);
        }
    }

    /**
     * Sample playlist whose relationIds is a fresh empty HashSet; only the fourth item points at
     * an .mp4 file.
     */
    public static Playlist stub() {
        Playlist p = new Playlist();
        p.id = "1";
        p.relationIds = new HashSet<>();

        Media m1 = new Media();
        m1.id = "1";
        m1.order = 1;
        m1.duration = 5.0;
        m1.url = "https://image.made-in-china.com/44f3j00GhRaWESPqegK/Multi-Size-Full-HD-LCD-Screen-Digital-Menu-Board-for-Restaurant-Menu-Player.jpg";

        Media m2 = new Media();
        m2.id = "2";
        m2.order = 2;
        m2.duration = 5.0;
        m2.url = "https://jooinn.com/images/food-menu-board-2.jpg";

        Media m3 = new Media();
        m3.id = "3";
        m3.order = 3;
        m3.duration = 7.0;
        m3.url = "https://i.pinimg.com/originals/f6/e4/82/f6e4829267abc3a64abba3649cbb01ed.jpg";

        Media m4 = new Media();
        m4.id = "4";
        m4.order = 4;
        m4.duration = 10.0;
        m4.url = "https://download.samplelib.com/mp4/sample-30s.mp4";

        // Items are added with order values 1, 4, 2, 3, so position in the list does not follow
        // the order field.
        p.mediaList = new ArrayList<>();
        p.mediaList.add(m1);
        p.mediaList.add(m4);
        p.mediaList.add(m2);
        p.mediaList.add(m3);

        return p;
    }
}
