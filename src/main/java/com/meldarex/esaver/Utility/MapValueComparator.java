package com.meldarex.esaver.Utility;

import java.util.Comparator;
import java.util.Map;

public class MapValueComparator implements Comparator<Map<String, Float>> {

    private final String key;

    public MapValueComparator(String key) {
        this.key = key;
    }

    //Returns 0 if first is equal to second, a negative number if first is less than second, or a positive number if first is greater than second.
    public int compare(Map<String, Float> first,
                       Map<String, Float> second) {

        // Both maps need a value under key, because a null from get makes compareTo throw
        // NullPointerException. Sorts ascending.
        Float firstValue = first.get(key);
        Float secondValue = second.get(key);
        return firstValue.compareTo(secondValue);
    }
}
