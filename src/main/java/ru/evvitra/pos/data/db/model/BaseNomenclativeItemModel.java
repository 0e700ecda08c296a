/*
 * Holds the fields of one catalogue entry as a mutable record, with the isGroup flag marking group
 * entries. Lombok generates a setter for every field and a getter for each annotated field. It
 * also generates equals, hashCode and toString over all fields.
 */
package ru.evvitra.pos.data.db.model;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;
import ru.evvitra.core.data.bo.CombinationMatrix;
import ru.evvitra.core.data.bo.ModifierGroup;
import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.TaxNumberType;

/**
 * Equality and hash code are computed from every field, so changing any field through a setter
 * changes both, and an instance changed after being used as a HashMap key or HashSet element is no
 * longer found by lookup.
 */
@EqualsAndHashCode
@ToString
@Setter
public class BaseNomenclativeItemModel {

    @Getter
    @NonNull private String id;
    @Getter private String parentId;
    @Getter private String extId;
    @Getter private String parentExtId;
    /**
     * For boolean fields whose names start with is, Lombok drops the prefix, so this yields
     * isGroup() and setGroup(); isShowInGrid, isFavorite and isStopCount follow the same rule.
     */
    @Getter private boolean isGroup;
    @Getter private String code;
    @Getter private String name;
    @Getter private int color;
    @Getter private int priority;
    @Getter private int topPriority;
    @Getter private boolean isShowInGrid;
    @Deprecated
    @Getter private String taxNumber;

    @Getter private TaxNumberType taxType;

    @Getter private String markingType;
    @Getter private String packingType;
    @Getter private boolean tobaccoChangePrice;
    @Getter private double tobaccoChangePricePercent;
    @Getter private List<String> alcCodeList;


    // Атрибуты товара
    @Getter private String type;
    @Getter private double price;
    @Getter private double cost;
    @Getter private double amount;
    @Getter private double weightGram;
    @Getter private double remainders;
    @Getter private String description;
    @Getter private double alcoholByVolume;
    @Getter private Long alcoholProductKindCode;
    @Getter private double tareVolume;
    @Getter private boolean isFavorite;
    @Getter private long nomenclaturesCount;
    @Getter private long childCategoriesCount;
    @Getter private String imgUrl;
    @Getter private String uomId;
    @Getter private String uomName;
    @Getter private String barCodes;
    /**
     * Being public, this field can also be read and written directly without going through the
     * generated accessors.
     */
    @Getter @Setter public String tagsIds;
    @Getter private boolean isStopCount;
    @Getter private boolean autoProducedByExpires;
    @Getter private List<ModifierGroup> modifierGroups;
    @Getter private List<CombinationMatrix> combinationMatrix;


    @Getter private List<Tag> tags;


    @Getter private double requests;

    @Getter private String countryAdditional;

    @Getter private Map<String, BigDecimal> prices;

    @Getter private String taxMode;

    @Getter private boolean inStopList;


    public BaseNomenclativeItemModel() {};

    public BaseNomenclativeItemModel(String id) {
        this.id = id;
    }

}
