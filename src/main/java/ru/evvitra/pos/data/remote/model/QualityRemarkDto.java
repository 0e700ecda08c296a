/*
 * Quality remark record exchanged as JSON. Lombok @Builder generates a builder for it, and
 * toBuilder() copies an instance into a new builder so that fields can be changed. The two nested
 * enums use lowercase constants, so Gson matches JSON strings such as "errand" or
 * "create_document" directly by name.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import lombok.Builder;
import ru.evvitra.core.data.bo.enums.DocType;
import ru.evvitra.core.data.bo.enums.EmployeeAccept;

@Builder(toBuilder = true)
public class QualityRemarkDto {

    public enum Type{
        errand, reward
    }

    @SerializedName("id")
    public String id;

    @SerializedName("date_incident")
    public Date dateIncident;

    @SerializedName("fact_datetime")
    public Date factDatetime;

    @SerializedName("valid_until_datetime")
    public Date validUntilDatetime;

    public String comment;

    public Type type;

    @SerializedName("document_type")
    public DocType documentType;

    public static class QualityStandard{
        public String id;
        public String name;
    }

    public enum ErrandType{
        create_document,
        offline
    }

    @SerializedName("errand_type")
    public ErrandType errandType;

    @SerializedName("nomenclatures")
    public List<String> nomenclatures;

    public String image;

    @SerializedName("employee_accept")
    public EmployeeAccept employeeAccept;

    /**
     * The plural JSON key "quality_standards" is read as one QualityStandard object with an id and
     * a name.
     */
    @SerializedName("quality_standards")
    public QualityStandard qualityStandard;

    @SerializedName("foul_point")
    public int foulPoint;
}
