package com.dangdang.core.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Addresses configured for pages: by shop category, and by scheme ("mcheckout://" and the like).
 * Callers use their built-in address when a map has no entry.
 */
public final class CategoryConfig {
    /** Shop category to its page address. */
    public static Map<String, String> categoryMap = new HashMap<>();
    /** Scheme to the address that serves it. */
    public static Map<String, String> schemeUrlMap = new HashMap<>();
    /** The same map as schemeUrlMap, under the name other callers use. */
    public static Map<String, String> schemeUrls = schemeUrlMap;

    private CategoryConfig() {
    }
}
