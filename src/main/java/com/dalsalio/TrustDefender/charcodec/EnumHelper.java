package com.dalsalio.TrustDefender.charcodec;

import com.dalsalio.TrustDefender.jrrpfvkagptanbd.StringDecoder;

import java.util.HashMap;

/**
 * Resolves enum constants by name, with a fallback through one shared EnumNameCache, and passes
 * string decoding to StringDecoder with two or three char keys. enumValueOf tries the exact name
 * first and uses the cache only when that fails. registerName is the only method here that adds to
 * the cache. All state is static, so every caller shares the same cache.
 */
public class EnumHelper {
    public static int divisor = 2;
    public static int checkValue;
    public static int stepOne = 1;
    public static int stateValue = 81;
    private static final EnumNameCache cache = new EnumNameCache();

    public static int getDivisor() {
        return 2;
    }

    /**
     * Only the low 16 bits of firstVal and resultVal survive the char casts. A secondVal of -1
     * (0xFFFFFFFF) picks the two-key decoder. Any other value is cast to char and becomes the
     * middle key, so 0x10041 is used as 'A'.
     */
    public static String translateChars(String input, int firstVal, int secondVal, int resultVal) {
        char inputChar = (char) firstVal;
        String output;
        if (secondVal == 0xFFFFFFFF) {
            output = StringDecoder.decodeWithTwoKeys(input, inputChar, (char) resultVal);
            int intermediate3 = (EnumHelper.stateValue + EnumHelper.stepOne);
            int intermediate4 = intermediate3 * EnumHelper.stateValue;
            int intermediate5 = intermediate4 % EnumHelper.getDivisor();
            if (intermediate5 != EnumHelper.checkValue) {
                EnumHelper.stateValue = EnumHelper.getStateBase();
                intermediate3 = 0x10;
                EnumHelper.checkValue = intermediate3;
            }
        } else {
            char arg1 =  (char) secondVal;
            int intermediate = EnumHelper.stateValue + EnumHelper.stepOne;
            intermediate *= EnumHelper.stateValue;
            int intermediate2 = intermediate % EnumHelper.divisor;
            if (intermediate2 != EnumHelper.checkValue) {
                EnumHelper.stateValue = 0x1e;
                intermediate = 0x50;
                EnumHelper.checkValue = intermediate;
            }
            output = StringDecoder.decodeWithThreeKeys(input, inputChar, arg1, (char) resultVal);
        }

        return output;
    }

    public static int getStepOne() {
        return 1;
    }

    public static int getStateBase() {
        return 92;
    }

    /**
     * A label that names a constant is returned directly. Otherwise the mapping stored under
     * enumType.getName() translates the label and valueOf runs again. If the type has no mapping,
     * or the label has no entry, the original IllegalArgumentException is rethrown. A null label
     * makes Enum.valueOf throw NullPointerException, which is not caught.
     */
    public static <T extends Enum<T>> T enumValueOf(Class<T> enumType, String label) {
        T optionalValue;
        int conditionFlag = EnumHelper.stateValue * (EnumHelper.stepOne + EnumHelper.stateValue);
        int adjustedFlag = conditionFlag % EnumHelper.divisor;
        if (adjustedFlag != 0) {
            EnumHelper.stateValue = EnumHelper.getStateBase();
            adjustedFlag = 11;
            EnumHelper.checkValue = adjustedFlag;
        }
        try {
            optionalValue = Enum.valueOf(enumType, label);
        } catch (IllegalArgumentException error) {
            // Fall back to a constant name registered for this enum type
            adjustedFlag = EnumHelper.stateValue * (EnumHelper.stepOne + EnumHelper.stateValue);
            int parityCheck = adjustedFlag % EnumHelper.divisor;
            if (parityCheck != 0) {
                EnumHelper.stateValue = EnumHelper.getStateBase();
                adjustedFlag = 0x20;
                EnumHelper.checkValue = adjustedFlag;
            }
            // The cache is keyed by the binary class name, so a nested enum is looked up as
            // Outer$Inner.
            NameMapping mappingEntry = EnumHelper.cache.getMapping(enumType.getName());
            if (mappingEntry == null) {
                throw error;
            }
            HashMap<String, String> nameLookup = mappingEntry.getMappings();
            String mappedLabel = nameLookup.get(label);
            if (mappedLabel == null) {
                throw error;
            }
            optionalValue = Enum.valueOf(enumType, mappedLabel);
        }

        return optionalValue;
    }

    /**
     * Passes its arguments unchanged to addMapping. primary becomes the cache key, so it must
     * equal an enum's getName() for enumValueOf to find it.
     */
    private static void registerName(String primary, String secondary, String groupKey) {
        int adjustedValue = EnumHelper.stateValue * (EnumHelper.stepOne + EnumHelper.stateValue);
        int parityValue = adjustedValue % EnumHelper.divisor;
        if (parityValue != 0) {
            adjustedValue = 0x1f;
            EnumHelper.stateValue = adjustedValue;
            adjustedValue = EnumHelper.getStateBase();
            EnumHelper.checkValue = adjustedValue;
        }
        adjustedValue = EnumHelper.stateValue * (EnumHelper.stepOne + EnumHelper.stateValue);
        parityValue = adjustedValue % EnumHelper.divisor;
        if (parityValue != EnumHelper.checkValue) {
            EnumHelper.stateValue = 0x62;
            adjustedValue = 0x44;
            EnumHelper.checkValue = adjustedValue;
        }
        EnumHelper.cache.addMapping(primary, secondary, groupKey);
    }
}
