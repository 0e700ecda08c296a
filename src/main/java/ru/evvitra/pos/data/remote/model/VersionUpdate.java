/*
 * Gson model of a version update notice: an importance level plus a nested Version record with its
 * download link and version type.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class VersionUpdate {


    public ImportanceType importance;
    public Version version;

    public static class Version {
        public Integer id;
        public String uuid;
        public String version;
        public String description;
        @SerializedName("download_url")
        public String downloadUrl;

        @SerializedName("version_type")
        public VersionType versionType;
    }

    /**
     * Gson matches these lowercase constants to the JSON strings by name, while ImportanceType
     * expects uppercase strings.
     */
    public enum VersionType {
        block,
        normal,
        stable,
        night
    }

    public enum ImportanceType {
        BLOCK,
        SILENT
    }

}
