/*
 * Keeps alias-to-constant-name pairs in a HashMap that callers read through getMappings.
 */
package com.dalsalio.TrustDefender.charcodec;

import java.util.HashMap;

/**
 * The alternative names of one enum type, each mapped to a constant's name.
 */
public class NameMapping {
    private final HashMap<String, String> mappings = new HashMap<>();

    public void addEntry(String alias, String constantName) {
        // A repeated alias replaces its earlier constant name.
        this.mappings.put(alias, constantName);
    }

    public HashMap<String, String> getMappings() {
        // Returns the live map, so changes made through it alter this mapping.
        return this.mappings;
    }
}
