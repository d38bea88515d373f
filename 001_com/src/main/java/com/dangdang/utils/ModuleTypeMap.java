/*
 * Maps module type keys to fixed integer indexes 0 to 14. The map is filled once by the static
 * initializer when the class loads.
 */
package com.dangdang.utils;

import java.util.HashMap;

public final class ModuleTypeMap {
    /**
     * Public and mutable. Each key has a distinct index, and looking up an unknown key gets null
     * from HashMap.get.
     */
    public static final HashMap<String, Integer> moduleIndexMap = new HashMap<>();

    static {
        moduleIndexMap.put("banner_recommend", 0);
        moduleIndexMap.put("bancol", 1);
        moduleIndexMap.put("ban1_2", 2);
        moduleIndexMap.put("ban1_1", 3);
        moduleIndexMap.put("ban1_1_1", 4);
        moduleIndexMap.put("banrow", 5);
        moduleIndexMap.put("single_selection", 6);
        moduleIndexMap.put("hot_word", 7);
        moduleIndexMap.put("list", 8);
        moduleIndexMap.put("text_introduce", 9);
        moduleIndexMap.put("text_introduce_only_title", 10);
        moduleIndexMap.put("text_introduce_only_content", 11);
        moduleIndexMap.put("recomend", 12);
        moduleIndexMap.put("single_product", 13);
        moduleIndexMap.put("blank_height", 14);
    }
}
