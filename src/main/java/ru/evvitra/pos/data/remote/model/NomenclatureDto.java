/*
 * Holds one nomenclature item as Gson reads it from server JSON. Scalar fields are matched by
 * field name or by their @SerializedName key. Nested objects such as tax, unit of measure, tags,
 * modifier groups and the combination matrix are read into their own DTO types. In the combination
 * matrix, each entry pairs a set of ids with a default price and a map of price-list prices. Keys
 * missing from the JSON leave primitives at 0 or false and object fields null.
 */
package ru.evvitra.pos.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.core.data.bo.enums.PackingType;
import ru.evvitra.core.data.bo.enums.TaxMode;

public class NomenclatureDto {
    /**
     * The JSON "uuid" goes into id and the JSON "id" goes into extId, so the Java names run
     * opposite to the keys; keep the annotations if a field is renamed.
     */
    @SerializedName("uuid")
    public String id;

    //uuid категории
    @SerializedName("parent_uuid")
    public String parentId;

    @SerializedName("id")
    public String extId;

    @SerializedName("parent_id")
    public String extParentId;
    public String name;
    public TaxTypeDto tax;
    public NomenclativeType type;
    public UomDto uom;
    /**
     * price is a single double, while prices keeps a BigDecimal for each string key, so amounts
     * read from prices carry no binary rounding.
     */
    public double price;
    @SerializedName("prices")
    public Map<String, BigDecimal> prices;
    public int priority;
    public double remainders;
    @SerializedName("requests")
    public double requests;

    @SerializedName("tags")
    public List<TagDto> tags;

    @SerializedName("hide_on_device")
    public boolean hideOnDevice;
    public double amount;
    public double cost;

    @SerializedName("ext_code")
    public String extCode;

    @SerializedName("country_additional")
    public String countryAdditional;

    @SerializedName("alcohol_product_kind_code")
    public Long alcoholProductKindCode;

    @SerializedName("alcohol_by_volume")
    public BigDecimal alcoholByVolume;

    @SerializedName("tare_volume")
    public BigDecimal tareVolume;

    @SerializedName("package_type")
    public PackingType packingType;

    @SerializedName("marking_type")
    public MarkingType markingType;

    @SerializedName("modifier_groups")
    public List<ModifierGroupDto> modifierGroups;

    @SerializedName("combination_matrix")
    public CombinationMatrixBound combinationMatrix;

    @SerializedName("bar_codes")
    public List<String> barCodes;

    @SerializedName("img_url")
    public String imgUrl;

    /**
     * Reads the lowercase JSON key "stopcount"; it stays false when the key is absent.
     */
    @SerializedName("stopcount")
    public boolean isStopCount;

    @SerializedName("top_priority")
    public int topPriority;

    public String color;

    @SerializedName("alc_code_list")
    public List<String> alcCodeList;

    @SerializedName("tax_mode")
    public TaxMode taxMode;

    @SerializedName("autoproduced_by_expires")
    public boolean autoProducedByExpires;

    @SerializedName("tobacco_change_price")
    public boolean tobaccoChangePrice;

    @SerializedName("tobacco_change_price_percent")
    public BigDecimal tobaccoChangePricePercent;

    @SerializedName("in_stop_list")
    public boolean inStopList;

    //класс побочных просто контейнер для матрицы
    public static class CombinationMatrixBound{
        public List<CombinationMatrixDto> matrix;
    }

    public static class CombinationMatrixDto{
        public Set<String> ids;
        public PriceDto prices;
        
    }

    public static class PriceDto{
        /**
         * default is a Java keyword, which is why the field is named defaultPrice while the JSON
         * key stays "default".
         */
        @SerializedName("default")
        public BigDecimal defaultPrice;

        @SerializedName("pricelists")
        public Map<String, BigDecimal> priceLists;
    }

}
