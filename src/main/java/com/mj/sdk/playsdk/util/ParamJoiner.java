/*
 * Builds the string that SignUtils signs. Entries are sorted by key with ParamComparator, each one
 * is rendered by its toString (key=value for HashMap entries), and they are joined with &. For
 * example {b=2, a=1} gives a=1&b=2, and an empty map gives an empty string.
 */
package com.mj.sdk.playsdk.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ParamJoiner {

    public static String join(Map params) {
        List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(params.entrySet());
        Collections.sort(list, new ParamComparator());
        String join = "";
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            String param = list.get(i).toString();
            // The last entry gets no trailing ampersand.
            join = (i == size - 1) ? join + param : join + param + "&";
        }
        return join.trim();
    }

}
