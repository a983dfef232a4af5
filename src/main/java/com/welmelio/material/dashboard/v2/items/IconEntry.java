/*
 * Immutable key and value pair, built by Cache.getEntries from each member of "Entries".
 */
package com.welmelio.material.dashboard.v2.items;

public class IconEntry {
    private final String key;
    private final String value;

    public IconEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
