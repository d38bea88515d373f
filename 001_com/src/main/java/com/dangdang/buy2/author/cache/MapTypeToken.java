/*
 * Captures Map<String, Long> as the target type for Gson parsing; the constructor is
 * package-private.
 */
package com.dangdang.buy2.author.cache;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<String, Long>> {
    MapTypeToken() {
    }
}
