/*
 * Slot arrays for decoro input masks, one per CardType: a single free slot for card numbers, and
 * phone layouts whose hardcoded brackets, space and dashes are shown around digit-only slots as
 * the user types.
 */
package ru.evvitra.pos.ui.client;

import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;

import static ru.tinkoff.decoro.slots.PredefinedSlots.digit;
import static ru.tinkoff.decoro.slots.PredefinedSlots.hardcodedSlot;

public class CardUtils {
    // Tag marking the hardcoded decoration characters of a mask
    private static final Integer CHAR_TAG_INDEX = 14779;

    /**
     * One slot that accepts any character, with no decoration.
     */
    public static final Slot[] SINGLE_SLOT = {
            PredefinedSlots.any(),
    };

    /**
     * Ten digits laid out as (XXX) XXX-XX-XX, so typing 9991234567 shows (999) 123-45-67.
     */
    public static final Slot[] RUS_PHONE_NUMBER = {
            hardcodedSlot('(').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            digit(),
            hardcodedSlot(')').withTags(CHAR_TAG_INDEX),
            hardcodedSlot(' ').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            digit(),
            hardcodedSlot('-').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            hardcodedSlot('-').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
    };

    /**
     * Nine digits laid out as (XX) XXX-XX-XX, so 291234567 shows (29) 123-45-67; the Ukrainian
     * layout below is identical.
     */
    public static final Slot[] BELARUS_PHONE_NUMBER = {
            hardcodedSlot('(').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            hardcodedSlot(')').withTags(CHAR_TAG_INDEX),
            hardcodedSlot(' ').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            digit(),
            hardcodedSlot('-').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            hardcodedSlot('-').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
    };

    /**
     * Same slot layout as Belarus: two digits in brackets, then groups of three, two and two.
     */
    public static final Slot[] UKR_PHONE_NUMBER = {
            hardcodedSlot('(').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            hardcodedSlot(')').withTags(CHAR_TAG_INDEX),
            hardcodedSlot(' ').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            digit(),
            hardcodedSlot('-').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            hardcodedSlot('-').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
    };

    /**
     * Nine digits in groups of three with no second dash, so 555123456 shows (555) 123-456.
     */
    public static  final Slot[] KYRGYZSTAN_PHONE_NUMBER = {
            hardcodedSlot('(').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            digit(),
            hardcodedSlot(')').withTags(CHAR_TAG_INDEX),
            hardcodedSlot(' ').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            digit(),
            hardcodedSlot('-').withTags(CHAR_TAG_INDEX),
            digit(),
            digit(),
            digit(),
    };

}
