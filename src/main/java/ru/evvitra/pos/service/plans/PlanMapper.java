/*
 * Converts the remote production-plan DTOs into the local plan business objects. convertDtoToPlan
 * builds the plan header and its settings, while convertDtoToContent builds one PlanStepInfo per
 * step and passes each element to convertDtoToPlanElement. That method in turn uses the list
 * converters for address amounts, ingredients (recursively through each formula) and tags. Null
 * lists become empty lists rather than null, but a null element DTO becomes null. The class holds
 * no state, so its methods can be called in any order.
 */
package ru.evvitra.pos.service.plans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.evvitra.core.data.bo.Tag;
import ru.evvitra.core.data.bo.plan.AmountToAddress;
import ru.evvitra.core.data.bo.plan.Plan;
import ru.evvitra.core.data.bo.plan.PlanElement;
import ru.evvitra.core.data.bo.plan.PlanIngredient;
import ru.evvitra.core.data.bo.plan.PlanStep;
import ru.evvitra.core.data.bo.plan.PlanStepInfo;
import ru.evvitra.core.data.bo.plan.stumps.PlanAddressShort;
import ru.evvitra.core.data.bo.plan.stumps.PlanElementUomShort;
import ru.evvitra.core.data.bo.plan.stumps.PlanSettings;
import ru.evvitra.pos.data.remote.model.TagDto;
import ru.evvitra.pos.data.remote.model.production.AmountToAddressDto;
import ru.evvitra.pos.data.remote.model.production.PlanDto;
import ru.evvitra.pos.data.remote.model.production.PlanElementDto;
import ru.evvitra.pos.data.remote.model.production.PlanIngredientDto;
import ru.evvitra.pos.data.remote.model.production.PlanStepDto;

public class PlanMapper {

    /**
     * Creating local model of plan
     * @param planDto PlanDto
     * @return Plan model
     */
    public Plan convertDtoToPlan(PlanDto planDto) {
        // Only the plan header is filled here; steps and elements come from convertDtoToContent on
        // the same DTO.
        Plan model = new Plan();
        model.planId = planDto.planId;
        model.name = planDto.name;
        model.startTime = planDto.startTime;
        model.lastUpdated = planDto.lastUpdated;

        model.isListPlanning = planDto.isListPlanning;

        // settings is set on every result, so a DTO without settings still yields a default
        // PlanSettings instead of null.
        model.settings = new PlanSettings();
        if (planDto.settings != null) {
            model.settings.endTimeLater = planDto.settings.endTimeLater;
            model.settings.startTimeEarly = planDto.settings.startTimeEarly;
            model.settings.startTimeLater = planDto.settings.startTimeLater;
            model.settings.amountCalcSteps = planDto.settings.amountCalcSteps;
        }

        return model;
    }

    /**
     * Converting steps and elements
     * @param planDto PlanDto
     * @return List of plan step info
     */
    public List<PlanStepInfo> convertDtoToContent(PlanDto planDto) {
        List<PlanStepInfo> dataList = new ArrayList<>();
        // A null step list gives an empty result, not null.
        if (planDto.planSteps == null) return dataList;

        for (PlanStepDto dto : planDto.planSteps) {
            PlanStep item = new PlanStep();
            item.id = dto.id;
            // planId is taken from the parent plan DTO, not from the step DTO, so every step is
            // tied to the plan being converted.
            item.planId = planDto.planId;
            item.name = dto.name;
            item.comment = dto.comment;
            item.start = dto.start;
            item.noDocument = dto.noDocument;
            item.end = dto.end;
            item.phase = dto.phase;
            item.deviceLogId = dto.deviceLogId;
            item.calculateTime = dto.calculateTime;
            item.categoryId = dto.categoryId;
            item.oaTagId = dto.oaTagId;
            item.volume = dto.volume;
            item.needSound = dto.needSound;
            // Without calcSettings, waitDeficitMin and deficitSku keep whatever PlanStep sets by
            // default.
            if (dto.calcSettings != null) {
                item.waitDeficitMin = dto.calcSettings.waitDeficitMin;
                item.deficitSku = dto.calcSettings.deficitSku;
            }

            List<PlanElement> content = new ArrayList<>();

            // A step whose content is null is not added to the result at all, while an empty
            // content list still adds the step with no elements; e.g. three steps where only the
            // second has null content give two PlanStepInfo entries.
            if (dto.content == null) continue;

            for (PlanElementDto elementDto : dto.content) {
                content.add(convertDtoToPlanElement(elementDto));
            }
            dataList.add(new PlanStepInfo(item, content));
        }
        return dataList;
    }

    /**
     * Dto to element
     */
    public PlanElement convertDtoToPlanElement(PlanElementDto dto) {
        PlanElement model = new PlanElement();
        // A null DTO returns null, so the element list built in convertDtoToContent can hold null
        // entries.
        if (dto == null) return null;

        model.id = dto.id;
        model.name = dto.name;
        model.productExtId = dto.productExtId;
        model.categoryExtId = dto.categoryExtId;
        model.categoryName = dto.categoryName;
        model.currentCount = dto.currentCount;
        model.count = dto.count;
        model.price = dto.price;
        model.positionPrice = dto.positionPrice;
        model.type = dto.type;
        model.uuid = dto.uuid;
        model.availableDiffDown = dto.availableDiffDown;
        model.availableDiffUp = dto.availableDiffUp;
        model.hasTechnology = dto.hasTechnology;
        model.isAutoreduce = dto.isAutoreduceDefault;
        model.isAutoreduceDefault = dto.isAutoreduceDefault;
        model.isStopcount = dto.isStopcount;
        model.phase = dto.phase;
        model.amountForTtk = dto.amountForTtk;
        model.receiptId = dto.receiptId;
        model.planStepId = dto.planStepId;
        model.listSize = dto.listSize;
        model.minTrays = dto.minTrays;

        // uom stays unset when the DTO has no unit of measure.
        if (dto.uom != null) {
            model.uom = new PlanElementUomShort();
            model.uom.id = dto.uom.id;
            model.uom.shortName = dto.uom.shortName;
            model.uom.weightGram = dto.uom.weightGram;
        }
        // Each of these converters returns an empty list for null input, so these three lists on
        // the element are never null.
        model.amountsToAddress = convertDtoToAmountsToAddress(dto.amountsToAddress);
        model.ingredients = convertDtoToIngredient(dto.ingredients);
        model.tags = convertDtoToTags(dto.tags);
        return model;
    }


    /**
     * List of ingredients convertDto to pojo
     * @param data input List<PlanIngredientDto>
     * @return List<PlanIngredient>
     */
    public List<PlanIngredient> convertDtoToIngredient(List<PlanIngredientDto> data) {
        List<PlanIngredient> list = new ArrayList<>();
        // Both null and empty input return a new empty list.
        if (data == null || data.isEmpty()) return list;
        for (PlanIngredientDto dto : data) {
            PlanIngredient item = new PlanIngredient();
            item.nomId = dto.nomId;
            item.nomName = dto.nomName;
            item.nomType = dto.nomType;
            item.uomId = dto.uomId;
            item.uomName = dto.uomName;
            item.uomShortName = dto.uomShortName;
            item.amount = dto.amount;
            item.amountForTtk = dto.amountForTtk;
            // The formula is converted by this same method, which builds a nested ingredient tree
            // as deep as the DTO goes; a null or empty formula ends that branch with an empty
            // list.
            item.formula = convertDtoToIngredient(dto.formula);
            list.add(item);
        }
        return list;
    }

    /**
     * List of tags
     * @param data input List<TagDto>
     * @return List<Tag> or empty
     */
    public List<Tag> convertDtoToTags(List<TagDto> data) {
        List<Tag> list = new ArrayList<>();
        // Null or empty input gives a new empty list, never null.
        if (data == null || data.isEmpty()) return list;
        for (TagDto dto : data) {
            Tag item = new Tag();
            item.id = dto.id;
            item.name = dto.name;
            item.color = dto.color;
            item.shortName = dto.shortName;
            list.add(item);
        }
        return list;
    }

    /**
     * List of amount to address
     * @param items input List<AmountToAddressDto>
     * @return List<AmountToAddress> or empty
     */
    public List<AmountToAddress> convertDtoToAmountsToAddress(List<AmountToAddressDto> items) {
        List<AmountToAddress> amountToAddresses = new ArrayList<>();
        // Only null input is checked here; an empty list simply produces an empty result through
        // the loop.
        if (items == null) return amountToAddresses;

        for (AmountToAddressDto dto : items) {
            AmountToAddress item = new AmountToAddress();
            item.addressId = dto.addressId;

            item.currentAmount = dto.currentAmount;
            item.percents = dto.percents;
            item.time = dto.time;
            item.useRequest = dto.useRequest;
            item.amount = dto.amount;
            // amountBackup is filled from the same DTO amount, so right after conversion the two
            // fields hold equal values.
            item.amountBackup = dto.amount;

            item.status = dto.status;
            item.currentRemainders = dto.currentRemainders;
            item.leftToSale = dto.leftToSale;
            item.saleAverage = dto.saleAverage;
            item.recommendation = dto.recommendation;
            item.comingProduced = dto.comingProduced;
            item.currentSale = dto.currentSale;
            item.isAuto = dto.isAuto;

            if (dto.source != null) {
                // The map is copied with the HashMap copy constructor, so adding or removing
                // entries in one map does not change the other; the values themselves are shared.
                item.source = new HashMap<>(dto.source);
            }

            if (dto.address != null) {
                item.address = new PlanAddressShort();
                item.address.id = dto.address.id;
                item.address.name = dto.address.name;
                item.address.address = dto.address.address;
            } else item.address = PlanAddressShort.createEmpty();
            amountToAddresses.add(item);
        }
        return amountToAddresses;
    }
}
