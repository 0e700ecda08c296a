/*
 * Picks the concrete promotion property type from a JSON object's prom_type field. Gson then
 * deserializes the whole object as Property of that type, and the result is returned under the
 * base type. Each case builds an anonymous TypeToken so that the full generic type Property<X>
 * reaches Gson rather than an erased Property.
 */
package ru.evvitra.pos.utils.etc;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import ru.evvitra.core.data.bo.enums.promo.PromotionType;
import ru.evvitra.core.data.bo.promo.Property;
import ru.evvitra.core.data.bo.promo.property.BasePromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.BonusPercentsUpPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.ComboPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PercentDiscountPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.PriceReplacePromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.ReceiptSumDiscountPromotionPropertyDto;
import ru.evvitra.core.data.bo.promo.property.SalesCounterPromotionPropertyDto;

public class PromotionDeserializer implements JsonDeserializer<Property<BasePromotionPropertyDto>> {

  @Override
  public Property<BasePromotionPropertyDto> deserialize
      (JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {

    JsonObject jsonObject = json.getAsJsonObject();
    // valueOf needs an exact, case-sensitive constant name such as percent_discount. An unknown
    // name throws IllegalArgumentException, and a missing prom_type field makes get return null,
    // so getAsString throws NullPointerException.
    PromotionType type = PromotionType.valueOf(jsonObject.get("prom_type").getAsString());

    switch (type) {
      case percent_discount:
        // The same JSON object, prom_type included, is handed back to the context; only the target
        // type differs between cases.
        return context.deserialize(jsonObject, new TypeToken
            <Property<PercentDiscountPromotionPropertyDto>>() {
        }.getType());
      case receipt_sum_discount:
        return context.deserialize(jsonObject, new TypeToken
            <Property<ReceiptSumDiscountPromotionPropertyDto>>() {
        }.getType());
      case price_replace:
        return context.deserialize(jsonObject, new TypeToken
            <Property<PriceReplacePromotionPropertyDto>>() {
        }.getType());
      case combo:
        return context.deserialize(jsonObject, new TypeToken
            <Property<ComboPromotionPropertyDto>>() {
        }.getType());
      case sales_counter:
        return context.deserialize(jsonObject, new TypeToken
            <Property<SalesCounterPromotionPropertyDto>>() {
        }.getType());
      case bonus_percents_up:
        return context.deserialize(jsonObject, new TypeToken
            <Property<BonusPercentsUpPromotionPropertyDto>>() {
        }.getType());
    }
    // Reached only when the enum value matches none of the six cases above.
    throw new JsonParseException("Unknown promo type");
  }
}
