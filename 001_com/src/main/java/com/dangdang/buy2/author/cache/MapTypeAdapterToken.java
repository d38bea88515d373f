/*
 * Captures the generic Map<String, Long> type so a Gson type adapter can be registered for it.
 */
package com.dangdang.buy2.author.cache;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeAdapterToken extends TypeToken<Map<String, Long>> {
    MapTypeAdapterToken() {
    }
}
