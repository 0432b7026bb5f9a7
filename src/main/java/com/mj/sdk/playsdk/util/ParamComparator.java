/*
 * Orders map entries by key with String.compareTo, ignoring values. That compares UTF-16 code
 * units, so uppercase keys sort before lowercase ones, e.g. "Z" before "a".
 */
package com.mj.sdk.playsdk.util;

import java.util.Comparator;
import java.util.Map;

final class ParamComparator implements Comparator {

    @Override
    public int compare(Object paramOne, Object paramTwo) {
        return compareKeys((Map.Entry<String, String>)paramOne, (Map.Entry<String, String>)paramTwo);
    }

    public int compareKeys(Map.Entry<String, String> paramOne, Map.Entry<String, String> paramTwo) {
        String key = paramOne.getKey().toString();
        return key.compareTo( paramTwo.getKey() );
    }

}
