/*
 * Maps block type names to fixed integer ids, filled once in the static initializer. The ids run
 * from 0 to 14 with no gaps, so each name has its own id, and a name that is not listed looks up
 * as null.
 */
package com.dangdang.utils;

import java.util.HashMap;

public final class BlockTypeIds {
    public static final HashMap<String, Integer> typeIds;
    static {
        HashMap<String, Integer> ids = new HashMap<>();
        ids.put("banner_recommend", 0);
        ids.put("bancol", 1);
        ids.put("ban1_2", 2);
        ids.put("ban1_1", 3);
        ids.put("ban1_1_1", 4);
        ids.put("banrow", 5);
        ids.put("single_selection", 6);
        ids.put("hot_word", 7);
        ids.put("list", 8);
        ids.put("text_introduce", 9);
        ids.put("text_introduce_only_title", 10);
        ids.put("text_introduce_only_content", 11);
        ids.put("recomend", 12);
        ids.put("single_product", 13);
        ids.put("blank_height", 14);
        typeIds = ids;
    }
}
