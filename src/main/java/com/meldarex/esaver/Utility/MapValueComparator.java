package com.meldarex.esaver.Utility;

import java.util.Comparator;
import java.util.Map;

public class MapValueComparator implements Comparator<Map<String, Float>> {

    private final String key;

    public MapValueComparator(String key) {
        this.key = key;
    }

    //Returns 0 if object %1 is equal to object %2, a negative number if object %1 is less than object %2, or a positive number if object %1 is greater than object %2.
    public int compare(Map<String, Float> first,
                       Map<String, Float> second) {

        // Both maps need a value under key, because a null from get makes compareTo throw
        // NullPointerException. Sorts ascending.
        Float firstValue = first.get(key);
        Float secondValue = second.get(key);
        return firstValue.compareTo(secondValue);
    }
}
