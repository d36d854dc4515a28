package com.dalsalio.TrustDefender.charcodec;

import java.util.HashMap;

/**
 * Groups NameMapping objects under string keys in a HashMap owned by each instance. addMapping
 * creates the mapping for a key on first use and adds later pairs to that same object. getMapping
 * returns the mapping or null, and getEntries exposes the live map. EnumHelper holds one instance
 * and keys it by enum class name. The static counters are shared by every instance, unlike the
 * map.
 */
public class EnumNameCache {
    public static int stepOne = 1;
    public static int checkValue;
    public static int stateValue = 55;
    public static int divisor = 2;
    /**
     * Holds at most one NameMapping per key. Once stored, a mapping is never replaced, only
     * extended.
     */
    private final HashMap<String, NameMapping> entries = new HashMap<>();

    public static int getBaseValue() {
        return 0;
    }

    public static int getResetValue() {
        return 96;
    }

    public static int getStepOne() {
        return 1;
    }

    /**
     * Calling this twice with firstName "A" leaves one NameMapping holding both pairs, not two
     * separate entries. HashMap also accepts a null firstName as a key.
     */
    public void addMapping(String firstName, String secondName, String groupKey) {
        int initialState = EnumNameCache.stateValue + EnumNameCache.stepOne;
        initialState *= EnumNameCache.stateValue;
        int modState = initialState % EnumNameCache.divisor;
        if (modState != EnumNameCache.checkValue) {
            EnumNameCache.stateValue = 28;
            modState = EnumNameCache.getResetValue();
            EnumNameCache.checkValue = modState;
        }
        if (this.entries.containsKey(firstName)) {
            NameMapping existing = this.entries.get(firstName);
            existing.addEntry(secondName, groupKey);
        } else {
            NameMapping newEntry = new NameMapping();
            modState = EnumNameCache.stateValue + EnumNameCache.stepOne;
            modState *= EnumNameCache.stateValue;
            int modDivisor = modState % EnumNameCache.divisor;
            if (modDivisor != 0) {
                EnumNameCache.stateValue = 0x56;
                modDivisor = EnumNameCache.getResetValue();
                EnumNameCache.stepOne = modDivisor;
            }
            // The pair is added before the put, so no key ever maps to an empty NameMapping.
            newEntry.addEntry(secondName, groupKey);
            this.entries.put(firstName, newEntry);
        }
    }

    /**
     * Returns null for any key never passed to addMapping. EnumHelper.enumValueOf treats that null
     * as having no fallback and rethrows.
     */
    public NameMapping getMapping(String keyName) {
        NameMapping retrieved = this.entries.get(keyName);
        int updatedState = EnumNameCache.stateValue + EnumNameCache.getStepOne();
        updatedState *= EnumNameCache.stateValue;
        int adjustedFactor = updatedState % EnumNameCache.divisor;
        if (adjustedFactor != EnumNameCache.getBaseValue()) {
            updatedState = EnumNameCache.stateValue + EnumNameCache.stepOne;
            updatedState *= EnumNameCache.stateValue;
            int recomputed = updatedState % EnumNameCache.divisor;
            if (recomputed != EnumNameCache.checkValue) {
                EnumNameCache.stateValue = 0x5e;
                updatedState = 0x32;
                EnumNameCache.checkValue = updatedState;
            }
            updatedState = EnumNameCache.getResetValue();
            EnumNameCache.stateValue = updatedState;
            updatedState = 0x27;
            EnumNameCache.checkValue = updatedState;
        }

        return retrieved;
    }

    /**
     * Returns the internal map itself, so edits made through it change what getMapping and
     * addMapping see.
     */
    public HashMap<String, NameMapping> getEntries() {
        int baseAdjustment = EnumNameCache.getStepOne() + EnumNameCache.stateValue;
        int reducedBase = baseAdjustment * EnumNameCache.stateValue;
        int tempDivisor = EnumNameCache.divisor;
        reducedBase %= tempDivisor;
        if (reducedBase != EnumNameCache.getBaseValue()) {
            EnumNameCache.stateValue = EnumNameCache.getResetValue();
            EnumNameCache.checkValue = 0x5e;
        }
        int moduloIndicator = EnumNameCache.stateValue + EnumNameCache.stepOne;
        moduloIndicator *= EnumNameCache.stateValue;
        int moduloValue = moduloIndicator % EnumNameCache.divisor;
        if (moduloValue != 0) {
            EnumNameCache.stateValue = EnumNameCache.getResetValue();
            moduloValue = 0x2d;
            EnumNameCache.checkValue = moduloValue;
        }
        return this.entries;
    }
}
