package com.jalmezo.bll.application.gathering;

/**
 * Holds one key/value entry of an event map.
 */
public class GatheringPair {
    public String key;
    public String value;

    public GatheringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static GatheringPair creator(String... strs) {
        // Only the first two strings are used and any extra ones are ignored; passing fewer than
        // two throws ArrayIndexOutOfBoundsException.
        return new GatheringPair(strs[0], strs[1]);
    }
}
