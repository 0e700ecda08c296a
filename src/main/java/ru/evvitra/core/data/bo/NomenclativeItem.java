/*
 * Models one nomenclature entry, which is either a group or an item. It links to a parent through
 * parentId and extParentId, and it is held as public mutable fields with matching getters and
 * setters. A few derived queries read those fields: getCurrentPrice picks a price for a price-list
 * id from the prices map, isWeight tests weightGram, getMarkingType defaults a null marking to
 * NONE, and isAllowedForTap combines packing, marking and product kind code. equals, hashCode and
 * toString cover every instance field and read them through the getters, so the NONE default for
 * marking applies to them as well. No call order is required, but weightGram must be set before
 * isWeight is used.
 */
package ru.evvitra.core.data.bo;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.evvitra.core.data.bo.enums.MarkingType;
import ru.evvitra.core.data.bo.enums.NomenclativeType;
import ru.evvitra.core.data.bo.enums.PackingType;
import ru.evvitra.core.data.bo.enums.TaxMode;

/**
 * Базовый объект номенклатуры
 */
public class NomenclativeItem {

    /**
     * This value is "-1", which is a non-empty string, so passing it to getCurrentPrice skips the
     * early return and does a map lookup; the result is price unless prices holds an entry under
     * "-1".
     */
    public static final String DEFAULT_PRICE_LIST_ID = "-1";
    public static final String POPULATE_UUID = "914b4dd1-93d0-4e3f-a501-18423b11a95e";
    public static final String CATEGORIES_UUID = "44f28a22-ff61-43e7-8121-3f25a6c62297";

    /**
     * Every field is public, so a direct write has the same effect as the matching setter. Because
     * equals and hashCode read every field, changing any of them changes the item's equality and
     * hash, including while it sits in a hash-based collection.
     */
    public String id;
    public boolean isGroup;
    public String parentId;
    public String extId;
    public String extParentId;
    public String code;
    public String name;
    public boolean isShowInGrid;
    /**
     * These ints default to 0 on construction and are added to hashCode as their raw values.
     */
    public int color;
    public int priority;
    public int topPriority;
    /**
     * These enum fields start as null and have plain getters, so unlike markingType they are
     * reported as null rather than given a default.
     */
    public NomenclativeType type;
    public TaxNumberType taxType;
    public TaxMode taxMode;
    public MarkingType markingType;
    public PackingType packingType;
    /**
     * The constructor sets this to an empty ArrayList, so it stays non-null unless
     * setAlcCodeList(null) is called. equals compares the elements in order.
     */
    public List<String> alcCodeList;
    public boolean tobaccoChangePrice;
    public BigDecimal tobaccoChangePricePercent;
    /**
     * price is the fallback in getCurrentPrice for an empty id, a null prices map or a missing
     * entry; if it is null, getCurrentPrice returns null in those cases.
     */
    public BigDecimal price;
    public BigDecimal cost;
    public BigDecimal amount;
    /**
     * isWeight reads this field and has no null guard, so it must be set first; a null value makes
     * compareTo throw NullPointerException.
     */
    public BigDecimal weightGram;
    public BigDecimal remainders;
    public String description;
    public BigDecimal alcoholByVolume;

    /**
     * A boxed Long, so null is possible and distinct from 0; isAllowedForTap demands it be
     * non-null, whatever its value.
     */
    public Long alcoholProductKindCode;
    public BigDecimal tareVolume;
    /**
     * Although deprecated, this flag is still read by equals, hashCode and toString, so two items
     * that differ only here are unequal.
     */
    @Deprecated
    public boolean isFavorite;
    /**
     * These long counts are folded into hashCode by xoring their upper and lower 32 bits.
     */
    public long nomenclaturesCount;
    public long childCategoriesCount;
    public String imgUrl;
    public String uomId;
    public String uomName;
    public String barCodes;
    public String tagsIds;
    public boolean isStopCount;
    public boolean hideOnDevice;
    public boolean autoProducedByExpires;
    /**
     * hasModifiers treats a null list and an empty list alike (both give false).
     */
    public List<ModifierGroup> modifierGroups;
    public List<CombinationMatrix> combinationMatrix;
    public List<Tag> tags;

    /**
     * equals compares this with Double.compare, so NaN matches NaN and 0.0 differs from -0.0, in
     * line with the bit-based hashing in hashCode.
     */
    public double requests;

    public String countryAdditional;

    // переопределенная цена в других прайслистах
    public Map<String, BigDecimal> prices;
    public boolean inStopList;

    /**
     * Returns true only for a non-null list with at least one element; the groups themselves are
     * not inspected, so a list holding a single empty group still counts.
     */
    public boolean hasModifiers() {
        return (modifierGroups != null && !modifierGroups.isEmpty());
    }

    /**
     * compareTo ignores scale, so weightGram of 0, 0.0 or 0.000 all give false and 250 gives true;
     * the sign is not checked, so a negative weight also gives true.
     */
    public boolean isWeight() {
        return getWeightGram().compareTo(BigDecimal.ZERO) != 0;
    }

    /**
     * A null field is reported as NONE. toString, equals and hashCode call this getter, so an item
     * with null marking and one with NONE print, compare and hash the same. isAllowedForTap reads
     * the raw field instead.
     */
    public MarkingType getMarkingType() {
        return markingType == null ? MarkingType.NONE : markingType;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this item and in
     * its equality and hash; passing null replaces the empty list made by the constructor.
     */
    public void setAlcCodeList(List<String> alcCodeList) {
        this.alcCodeList = alcCodeList;
    }

    /**
     * Resolution order: a null or empty id returns price at once; a null prices map returns price;
     * otherwise the map entry wins and a missing entry falls back to price. Example with price 100
     * and prices {"2"→150}: "2" gives 150, "3" gives 100, null gives 100.
     */
    public BigDecimal getCurrentPrice(String priceListId) {
        if (TextUtils.isEmpty(priceListId)) {
            return price;
        }
        if (prices != null) {
            // A key mapped to a null value is treated like an absent key and yields price.
            BigDecimal p = prices.get(priceListId);
            return p == null ? price : p;
        } else {
            return price;
        }
    }

    /**
     * All three conditions must hold: packing DRY, a non-null alcoholProductKindCode, and a
     * marking of ALCOHOL_NOT_MARKED, BEER or ALCOHOL. Example: DRY, code 200, BEER gives true; the
     * same with a null code gives false; a null markingType gives false even though getMarkingType
     * would report NONE.
     */
    public boolean isAllowedForTap() {
        return packingType == PackingType.DRY && alcoholProductKindCode != null && markingType != null
                && (markingType == MarkingType.ALCOHOL_NOT_MARKED || markingType == MarkingType.BEER || markingType == MarkingType.ALCOHOL);
    }

    /**
     * The getters return fields as stored, so lists and maps they return are the live objects held
     * by this item.
     */
    public String getId() {
        return id;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public String getParentId() {
        return parentId;
    }

    public String getExtId() {
        return extId;
    }

    public String getExtParentId() {
        return extParentId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isShowInGrid() {
        return isShowInGrid;
    }

    public int getColor() {
        return color;
    }

    public int getPriority() {
        return priority;
    }

    public int getTopPriority() {
        return topPriority;
    }

    public NomenclativeType getType() {
        return type;
    }

    public TaxNumberType getTaxType() {
        return taxType;
    }

    public TaxMode getTaxMode() {
        return taxMode;
    }

    public PackingType getPackingType() {
        return packingType;
    }

    /**
     * Returns the live list; adding to it changes this item's equals and hashCode results.
     */
    public List<String> getAlcCodeList() {
        return alcCodeList;
    }

    public boolean isTobaccoChangePrice() {
        return tobaccoChangePrice;
    }

    public BigDecimal getTobaccoChangePricePercent() {
        return tobaccoChangePricePercent;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * May return null; isWeight calls this and needs a non-null value.
     */
    public BigDecimal getWeightGram() {
        return weightGram;
    }

    public BigDecimal getRemainders() {
        return remainders;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getAlcoholByVolume() {
        return alcoholByVolume;
    }

    public Long getAlcoholProductKindCode() {
        return alcoholProductKindCode;
    }

    public BigDecimal getTareVolume() {
        return tareVolume;
    }

    /**
     * Still consulted by equals and hashCode despite the deprecation.
     */
    @Deprecated
    public boolean isFavorite() {
        return isFavorite;
    }

    public long getNomenclaturesCount() {
        return nomenclaturesCount;
    }

    public long getChildCategoriesCount() {
        return childCategoriesCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUomId() {
        return uomId;
    }

    public String getUomName() {
        return uomName;
    }

    public String getBarCodes() {
        return barCodes;
    }

    public String getTagsIds() {
        return tagsIds;
    }

    public boolean isStopCount() {
        return isStopCount;
    }

    public boolean isHideOnDevice() {
        return hideOnDevice;
    }

    public boolean isAutoProducedByExpires() {
        return autoProducedByExpires;
    }

    /**
     * May be null; hasModifiers gives a null-safe emptiness check.
     */
    public List<ModifierGroup> getModifierGroups() {
        return modifierGroups;
    }

    public List<CombinationMatrix> getCombinationMatrix() {
        return combinationMatrix;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public double getRequests() {
        return requests;
    }

    public String getCountryAdditional() {
        return countryAdditional;
    }

    /**
     * Live map or null; getCurrentPrice handles the null case by falling back to price.
     */
    public Map<String, BigDecimal> getPrices() {
        return prices;
    }

    public boolean isInStopList() {
        return inStopList;
    }

    /**
     * Setters assign without validation or copying and accept null for every reference type.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setExtParentId(String extParentId) {
        this.extParentId = extParentId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowInGrid(boolean showInGrid) {
        this.isShowInGrid = showInGrid;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTopPriority(int topPriority) {
        this.topPriority = topPriority;
    }

    public void setType(NomenclativeType type) {
        this.type = type;
    }

    public void setTaxType(TaxNumberType taxType) {
        this.taxType = taxType;
    }

    public void setTaxMode(TaxMode taxMode) {
        this.taxMode = taxMode;
    }

    /**
     * null is stored as is; getMarkingType still reports NONE, while isAllowedForTap sees null and
     * returns false.
     */
    public void setMarkingType(MarkingType markingType) {
        this.markingType = markingType;
    }

    public void setPackingType(PackingType packingType) {
        this.packingType = packingType;
    }

    public void setTobaccoChangePrice(boolean tobaccoChangePrice) {
        this.tobaccoChangePrice = tobaccoChangePrice;
    }

    public void setTobaccoChangePricePercent(BigDecimal tobaccoChangePricePercent) {
        this.tobaccoChangePricePercent = tobaccoChangePricePercent;
    }

    /**
     * This value becomes the fallback result of getCurrentPrice.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Setting null here makes a later isWeight call throw.
     */
    public void setWeightGram(BigDecimal weightGram) {
        this.weightGram = weightGram;
    }

    public void setRemainders(BigDecimal remainders) {
        this.remainders = remainders;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAlcoholByVolume(BigDecimal alcoholByVolume) {
        this.alcoholByVolume = alcoholByVolume;
    }

    public void setAlcoholProductKindCode(Long alcoholProductKindCode) {
        this.alcoholProductKindCode = alcoholProductKindCode;
    }

    public void setTareVolume(BigDecimal tareVolume) {
        this.tareVolume = tareVolume;
    }

    @Deprecated
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setNomenclaturesCount(long nomenclaturesCount) {
        this.nomenclaturesCount = nomenclaturesCount;
    }

    public void setChildCategoriesCount(long childCategoriesCount) {
        this.childCategoriesCount = childCategoriesCount;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }

    public void setBarCodes(String barCodes) {
        this.barCodes = barCodes;
    }

    public void setTagsIds(String tagsIds) {
        this.tagsIds = tagsIds;
    }

    public void setStopCount(boolean stopCount) {
        isStopCount = stopCount;
    }

    public void setHideOnDevice(boolean hideOnDevice) {
        this.hideOnDevice = hideOnDevice;
    }

    public void setAutoProducedByExpires(boolean autoProducedByExpires) {
        this.autoProducedByExpires = autoProducedByExpires;
    }

    public void setModifierGroups(List<ModifierGroup> modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public void setCombinationMatrix(List<CombinationMatrix> combinationMatrix) {
        this.combinationMatrix = combinationMatrix;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setRequests(double requests) {
        this.requests = requests;
    }

    public void setCountryAdditional(String countryAdditional) {
        this.countryAdditional = countryAdditional;
    }

    /**
     * The map is read at each getCurrentPrice call, so entries added to it later take effect
     * without calling this again.
     */
    public void setPrices(Map<String, BigDecimal> prices) {
        this.prices = prices;
    }

    public void setInStopList(boolean inStopList) {
        this.inStopList = inStopList;
    }

    /**
     * Only alcCodeList is initialised; other reference fields start null, numbers 0 and flags
     * false. So on a fresh item isWeight throws and getCurrentPrice returns null until weightGram
     * and price are set.
     */
    public NomenclativeItem() {
        alcCodeList = new ArrayList<>();
    }

    /**
     * Prints every field through its getter, so a null marking shows as NONE; lists and maps print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "NomenclativeItem(id=" + this.getId() + ", isGroup=" + this.isGroup() + ", parentId=" + this.getParentId() + ", extId=" + this.getExtId() + ", extParentId=" + this.getExtParentId() + ", code=" + this.getCode() + ", name=" + this.getName() + ", isShowInGrid=" + this.isShowInGrid() + ", color=" + this.getColor() + ", priority=" + this.getPriority() + ", topPriority=" + this.getTopPriority() + ", type=" + this.getType() + ", taxType=" + this.getTaxType() + ", taxMode=" + this.getTaxMode() + ", markingType=" + this.getMarkingType() + ", packingType=" + this.getPackingType() + ", alcCodeList=" + this.getAlcCodeList() + ", tobaccoChangePrice=" + this.isTobaccoChangePrice() + ", tobaccoChangePricePercent=" + this.getTobaccoChangePricePercent() + ", price=" + this.getPrice() + ", cost=" + this.getCost() + ", amount=" + this.getAmount() + ", weightGram=" + this.getWeightGram() + ", remainders=" + this.getRemainders() + ", description=" + this.getDescription() + ", alcoholByVolume=" + this.getAlcoholByVolume() + ", alcoholProductKindCode=" + this.getAlcoholProductKindCode() + ", tareVolume=" + this.getTareVolume() + ", isFavorite=" + this.isFavorite() + ", nomenclaturesCount=" + this.getNomenclaturesCount() + ", childCategoriesCount=" + this.getChildCategoriesCount() + ", imgUrl=" + this.getImgUrl() + ", uomId=" + this.getUomId() + ", uomName=" + this.getUomName() + ", barCodes=" + this.getBarCodes() + ", tagsIds=" + this.getTagsIds() + ", isStopCount=" + this.isStopCount() + ", hideOnDevice=" + this.isHideOnDevice() + ", autoProducedByExpires=" + this.isAutoProducedByExpires() + ", modifierGroups=" + this.getModifierGroups() + ", combinationMatrix=" + this.getCombinationMatrix() + ", tags=" + this.getTags() + ", requests=" + this.getRequests() + ", countryAdditional=" + this.getCountryAdditional() + ", prices=" + this.getPrices() + ", inStopList=" + this.isInStopList() + ")";
    }

    /**
     * A subclass that adds state can override this to refuse equality with plain instances; equals
     * asks the other object, which keeps a.equals(b) and b.equals(a) in agreement.
     */
    protected boolean canEqual(Object other) {
        return other instanceof NomenclativeItem;
    }


    /**
     * Checks identity, then type, then canEqual, then the primitive fields, then every reference
     * field null-safely; the first difference returns false.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NomenclativeItem)) return false;
        final NomenclativeItem other = (NomenclativeItem) o;
        // The call goes to other, not this, so a subclass's override decides even when the base
        // instance is the receiver.
        if (!other.canEqual((Object) this)) return false;
        if (this.isGroup() != other.isGroup()) return false;
        if (this.isShowInGrid() != other.isShowInGrid()) return false;
        if (this.getColor() != other.getColor()) return false;
        if (this.getPriority() != other.getPriority()) return false;
        if (this.getTopPriority() != other.getTopPriority()) return false;
        if (this.isTobaccoChangePrice() != other.isTobaccoChangePrice()) return false;
        // Includes the deprecated favourite flag, so it still affects equality.
        if (this.isFavorite() != other.isFavorite()) return false;
        if (this.getNomenclaturesCount() != other.getNomenclaturesCount()) return false;
        if (this.getChildCategoriesCount() != other.getChildCategoriesCount()) return false;
        if (this.isStopCount() != other.isStopCount()) return false;
        if (this.isHideOnDevice() != other.isHideOnDevice()) return false;
        if (this.isAutoProducedByExpires() != other.isAutoProducedByExpires()) return false;
        // Double.compare rather than == so NaN values compare equal and signed zeros differ.
        if (Double.compare(this.getRequests(), other.getRequests()) != 0) return false;
        if (this.isInStopList() != other.isInStopList()) return false;
        final Object this$alcoholProductKindCode = this.getAlcoholProductKindCode();
        final Object other$alcoholProductKindCode = other.getAlcoholProductKindCode();
        // Each reference check treats two nulls as equal and one null as unequal, and otherwise
        // uses the value's own equals.
        if (this$alcoholProductKindCode == null ? other$alcoholProductKindCode != null : !this$alcoholProductKindCode.equals(other$alcoholProductKindCode))
            return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$parentId = this.getParentId();
        final Object other$parentId = other.getParentId();
        if (this$parentId == null ? other$parentId != null : !this$parentId.equals(other$parentId)) return false;
        final Object this$extId = this.getExtId();
        final Object other$extId = other.getExtId();
        if (this$extId == null ? other$extId != null : !this$extId.equals(other$extId)) return false;
        final Object this$extParentId = this.getExtParentId();
        final Object other$extParentId = other.getExtParentId();
        if (this$extParentId == null ? other$extParentId != null : !this$extParentId.equals(other$extParentId))
            return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$taxType = this.getTaxType();
        final Object other$taxType = other.getTaxType();
        if (this$taxType == null ? other$taxType != null : !this$taxType.equals(other$taxType)) return false;
        final Object this$taxMode = this.getTaxMode();
        final Object other$taxMode = other.getTaxMode();
        if (this$taxMode == null ? other$taxMode != null : !this$taxMode.equals(other$taxMode)) return false;
        // Goes through getMarkingType, so null on one side and NONE on the other count as equal
        // here.
        final Object this$markingType = this.getMarkingType();
        final Object other$markingType = other.getMarkingType();
        if (this$markingType == null ? other$markingType != null : !this$markingType.equals(other$markingType))
            return false;
        final Object this$packingType = this.getPackingType();
        final Object other$packingType = other.getPackingType();
        if (this$packingType == null ? other$packingType != null : !this$packingType.equals(other$packingType))
            return false;
        final Object this$alcCodeList = this.getAlcCodeList();
        final Object other$alcCodeList = other.getAlcCodeList();
        // List.equals requires the same elements in the same order, so a reordered alcohol code
        // list makes the items unequal.
        if (this$alcCodeList == null ? other$alcCodeList != null : !this$alcCodeList.equals(other$alcCodeList))
            return false;
        final Object this$tobaccoChangePricePercent = this.getTobaccoChangePricePercent();
        final Object other$tobaccoChangePricePercent = other.getTobaccoChangePricePercent();
        // BigDecimal.equals is scale-sensitive: 1.0 and 1.00 are unequal here even though
        // compareTo reports them equal; the same holds for every BigDecimal field below.
        if (this$tobaccoChangePricePercent == null ? other$tobaccoChangePricePercent != null : !this$tobaccoChangePricePercent.equals(other$tobaccoChangePricePercent))
            return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        final Object this$cost = this.getCost();
        final Object other$cost = other.getCost();
        if (this$cost == null ? other$cost != null : !this$cost.equals(other$cost)) return false;
        final Object this$amount = this.getAmount();
        final Object other$amount = other.getAmount();
        if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
        final Object this$weightGram = this.getWeightGram();
        final Object other$weightGram = other.getWeightGram();
        if (this$weightGram == null ? other$weightGram != null : !this$weightGram.equals(other$weightGram))
            return false;
        final Object this$remainders = this.getRemainders();
        final Object other$remainders = other.getRemainders();
        if (this$remainders == null ? other$remainders != null : !this$remainders.equals(other$remainders))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$alcoholByVolume = this.getAlcoholByVolume();
        final Object other$alcoholByVolume = other.getAlcoholByVolume();
        if (this$alcoholByVolume == null ? other$alcoholByVolume != null : !this$alcoholByVolume.equals(other$alcoholByVolume))
            return false;
        final Object this$tareVolume = this.getTareVolume();
        final Object other$tareVolume = other.getTareVolume();
        if (this$tareVolume == null ? other$tareVolume != null : !this$tareVolume.equals(other$tareVolume))
            return false;
        final Object this$imgUrl = this.getImgUrl();
        final Object other$imgUrl = other.getImgUrl();
        if (this$imgUrl == null ? other$imgUrl != null : !this$imgUrl.equals(other$imgUrl)) return false;
        final Object this$uomId = this.getUomId();
        final Object other$uomId = other.getUomId();
        if (this$uomId == null ? other$uomId != null : !this$uomId.equals(other$uomId)) return false;
        final Object this$uomName = this.getUomName();
        final Object other$uomName = other.getUomName();
        if (this$uomName == null ? other$uomName != null : !this$uomName.equals(other$uomName)) return false;
        final Object this$barCodes = this.getBarCodes();
        final Object other$barCodes = other.getBarCodes();
        if (this$barCodes == null ? other$barCodes != null : !this$barCodes.equals(other$barCodes)) return false;
        final Object this$tagsIds = this.getTagsIds();
        final Object other$tagsIds = other.getTagsIds();
        if (this$tagsIds == null ? other$tagsIds != null : !this$tagsIds.equals(other$tagsIds)) return false;
        final Object this$modifierGroups = this.getModifierGroups();
        final Object other$modifierGroups = other.getModifierGroups();
        if (this$modifierGroups == null ? other$modifierGroups != null : !this$modifierGroups.equals(other$modifierGroups))
            return false;
        final Object this$combinationMatrix = this.getCombinationMatrix();
        final Object other$combinationMatrix = other.getCombinationMatrix();
        if (this$combinationMatrix == null ? other$combinationMatrix != null : !this$combinationMatrix.equals(other$combinationMatrix))
            return false;
        final Object this$tags = this.getTags();
        final Object other$tags = other.getTags();
        if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) return false;
        final Object this$countryAdditional = this.getCountryAdditional();
        final Object other$countryAdditional = other.getCountryAdditional();
        if (this$countryAdditional == null ? other$countryAdditional != null : !this$countryAdditional.equals(other$countryAdditional))
            return false;
        final Object this$prices = this.getPrices();
        final Object other$prices = other.getPrices();
        // Map.equals compares key-value pairs regardless of iteration order; a null map equals
        // only another null map.
        if (this$prices == null ? other$prices != null : !this$prices.equals(other$prices)) return false;
        return true;
    }


    /**
     * Starts at 1 and for each field multiplies by 59 and adds that field's hash, with int
     * overflow wrapping silently. It reads the same fields through the same getters as equals, so
     * equal items always produce equal hashes.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // A flag contributes 79 when true and 97 when false; for example, isGroup true gives
        // 1*59+79 = 138 as the running value.
        result = result * PRIME + (this.isGroup() ? 79 : 97);
        result = result * PRIME + (this.isShowInGrid() ? 79 : 97);
        result = result * PRIME + this.getColor();
        result = result * PRIME + this.getPriority();
        result = result * PRIME + this.getTopPriority();
        result = result * PRIME + (this.isTobaccoChangePrice() ? 79 : 97);
        result = result * PRIME + (this.isFavorite() ? 79 : 97);
        final long $nomenclaturesCount = this.getNomenclaturesCount();
        // Folds the long into an int by xoring its two halves: 5 stays 5, and 2^32 becomes 1.
        result = result * PRIME + (int) ($nomenclaturesCount ^ ($nomenclaturesCount >>> 32));
        final long $childCategoriesCount = this.getChildCategoriesCount();
        result = result * PRIME + (int) ($childCategoriesCount ^ ($childCategoriesCount >>> 32));
        result = result * PRIME + (this.isStopCount() ? 79 : 97);
        result = result * PRIME + (this.isHideOnDevice() ? 79 : 97);
        result = result * PRIME + (this.isAutoProducedByExpires() ? 79 : 97);
        // doubleToLongBits gives every NaN the same bits and gives 0.0 and -0.0 different bits,
        // matching the Double.compare check in equals.
        final long $requests = Double.doubleToLongBits(this.getRequests());
        result = result * PRIME + (int) ($requests ^ ($requests >>> 32));
        result = result * PRIME + (this.isInStopList() ? 79 : 97);
        final Object $alcoholProductKindCode = this.getAlcoholProductKindCode();
        // A null reference contributes 43; otherwise the value's own hashCode is added.
        result = result * PRIME + ($alcoholProductKindCode == null ? 43 : $alcoholProductKindCode.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $parentId = this.getParentId();
        result = result * PRIME + ($parentId == null ? 43 : $parentId.hashCode());
        final Object $extId = this.getExtId();
        result = result * PRIME + ($extId == null ? 43 : $extId.hashCode());
        final Object $extParentId = this.getExtParentId();
        result = result * PRIME + ($extParentId == null ? 43 : $extParentId.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $taxType = this.getTaxType();
        result = result * PRIME + ($taxType == null ? 43 : $taxType.hashCode());
        final Object $taxMode = this.getTaxMode();
        result = result * PRIME + ($taxMode == null ? 43 : $taxMode.hashCode());
        final Object $markingType = this.getMarkingType();
        // Uses getMarkingType, so a null marking hashes as NONE, matching equals.
        result = result * PRIME + ($markingType == null ? 43 : $markingType.hashCode());
        final Object $packingType = this.getPackingType();
        result = result * PRIME + ($packingType == null ? 43 : $packingType.hashCode());
        final Object $alcCodeList = this.getAlcCodeList();
        result = result * PRIME + ($alcCodeList == null ? 43 : $alcCodeList.hashCode());
        final Object $tobaccoChangePricePercent = this.getTobaccoChangePricePercent();
        result = result * PRIME + ($tobaccoChangePricePercent == null ? 43 : $tobaccoChangePricePercent.hashCode());
        final Object $price = this.getPrice();
        // BigDecimal.hashCode depends on scale, consistent with its scale-sensitive equals, so 1.0
        // and 1.00 can hash differently.
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $cost = this.getCost();
        result = result * PRIME + ($cost == null ? 43 : $cost.hashCode());
        final Object $amount = this.getAmount();
        result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
        final Object $weightGram = this.getWeightGram();
        result = result * PRIME + ($weightGram == null ? 43 : $weightGram.hashCode());
        final Object $remainders = this.getRemainders();
        result = result * PRIME + ($remainders == null ? 43 : $remainders.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $alcoholByVolume = this.getAlcoholByVolume();
        result = result * PRIME + ($alcoholByVolume == null ? 43 : $alcoholByVolume.hashCode());
        final Object $tareVolume = this.getTareVolume();
        result = result * PRIME + ($tareVolume == null ? 43 : $tareVolume.hashCode());
        final Object $imgUrl = this.getImgUrl();
        result = result * PRIME + ($imgUrl == null ? 43 : $imgUrl.hashCode());
        final Object $uomId = this.getUomId();
        result = result * PRIME + ($uomId == null ? 43 : $uomId.hashCode());
        final Object $uomName = this.getUomName();
        result = result * PRIME + ($uomName == null ? 43 : $uomName.hashCode());
        final Object $barCodes = this.getBarCodes();
        result = result * PRIME + ($barCodes == null ? 43 : $barCodes.hashCode());
        final Object $tagsIds = this.getTagsIds();
        result = result * PRIME + ($tagsIds == null ? 43 : $tagsIds.hashCode());
        final Object $modifierGroups = this.getModifierGroups();
        result = result * PRIME + ($modifierGroups == null ? 43 : $modifierGroups.hashCode());
        final Object $combinationMatrix = this.getCombinationMatrix();
        result = result * PRIME + ($combinationMatrix == null ? 43 : $combinationMatrix.hashCode());
        final Object $tags = this.getTags();
        result = result * PRIME + ($tags == null ? 43 : $tags.hashCode());
        final Object $countryAdditional = this.getCountryAdditional();
        result = result * PRIME + ($countryAdditional == null ? 43 : $countryAdditional.hashCode());
        final Object $prices = this.getPrices();
        // The map's hash is derived from its entries, so it does not depend on insertion order;
        // this is the last field folded in.
        result = result * PRIME + ($prices == null ? 43 : $prices.hashCode());
        return result;
    }
}
