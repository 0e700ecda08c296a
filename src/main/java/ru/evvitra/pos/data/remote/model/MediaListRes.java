/*
 * Returns media playlists and the rules for the client screen: conditions that tie a media list to
 * a tag, nomenclature or category, plus default values for with_products and full_content.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.evvitra.pos.ui.tv.board.model.Playlist;

public class MediaListRes extends DefRes {

    public static class ClientScreenSettings {
        @SerializedName("conditions")
        public List<Condition> conditions;

        @SerializedName("by_default")
        public DefaultSettings defaultSettings;
    }

    public static class DefaultSettings {
        @SerializedName("with_products")
        public String withProducts;

        @SerializedName("full_content")
        public String fullContent;
    }

    public static class Condition {
        @SerializedName("media_list_id")
        public String mediaListId;

        @SerializedName("entity_type")
        public EntityType entityType;

        @SerializedName("entity_id")
        public String entityId;

        @SerializedName("in_receipt")
        public boolean inReceipt;
    }

    /**
     * Lowercase constants match the JSON values directly, since Gson maps enums by constant name.
     */
    public enum EntityType {tag, nomenclature, category}

    /**
     * mediaLists, mediaListForTV and settings have no serialized key, so they match their field
     * names.
     */
    public List<Playlist> mediaLists;

    public Playlist mediaListForTV;

    public ClientScreenSettings settings;

    /**
     * Reuses the DefaultSettings shape under the key orders_settings.
     */
    @SerializedName("orders_settings")
    public DefaultSettings ordersSettings;
}
