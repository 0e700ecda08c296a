/*
 * One step of a plan: its PlanElementDto content, a start and end window given as strings,
 * category and tag ids, sound flags and calculation settings.
 */
package ru.evvitra.pos.data.remote.model.production;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import ru.evvitra.core.data.bo.plan.enums.PlanPhaseType;

public class PlanStepDto implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("comment")
    public String comment;

    @SerializedName("volume")
    public double volume;

    @SerializedName("OA_tag_id")
    public String oaTagId;

    @SerializedName("cat_id")
    public String categoryId;

    @SerializedName("content")
    public List<PlanElementDto> content;

    @SerializedName("no_document")
    public boolean noDocument;

    @SerializedName("need_sound")
    public boolean needSound;

    public boolean soundPlayed;

    public String deviceLogId;

    public Date calculateTime;

    /**
     * start and end are kept as raw time strings; end falls back to "18:00" when its key is
     * absent, while start stays null.
     */
    @SerializedName("start")
    public String start;

    //когда происходит отсечка по времени
    @SerializedName("end")
    public String end = "18:00";

    //calculated field for UI
    @SerializedName("phase")
    public PlanPhaseType phase = PlanPhaseType.NOT_STARTED;

    //calculated field for UI
    public boolean isStartPressed = false;

    /**
     * calcSettings stays null when calc_settings is absent, so callers reading deficitSku or
     * waitDeficitMin need a null check first.
     */
    @SerializedName("calc_settings")
    public CalcSettings calcSettings;

    /**
     * Two integer thresholds for step calculation; each reads as 0 when its key is missing.
     */
    public static class CalcSettings implements Serializable {
        @SerializedName("deficit_sku")
        public int deficitSku;

        @SerializedName("wait_deficit_min")
        public int waitDeficitMin;
    }

}
