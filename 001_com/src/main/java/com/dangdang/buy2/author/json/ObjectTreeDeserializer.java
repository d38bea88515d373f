/*
 * Turns a Gson JSON tree into plain Java values by recursing through `convertElement`. Arrays
 * become `ArrayList`s, objects become `LinkedTreeMap`s keyed by member name, and booleans and
 * strings map to their Java forms. Numbers become `Long` when whole and `Double` otherwise. Before
 * running its own body, each method asks Robust's `PatchProxy` whether a patch handles the call,
 * and returns the patch result if so. `deserialize` casts the converted root to `Map`, so the
 * top-level element is expected to be a JSON object or JSON null.
 */
package com.dangdang.buy2.author.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gson{Object}解析自定义
 *
 */
public final class ObjectTreeDeserializer implements JsonDeserializer {
    /**
     * Redirect handle that every `PatchProxy.proxy` call in this class passes along when checking
     * for a patched method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The patch result is also cast to `Map`, so a patch has to keep the same return shape as
        // the unpatched path.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, 8033, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        return (Map) convertElement(json);
    }

    /**
     * Recursion depth equals the nesting depth of the JSON, and each nested array or object gets
     * its own new container.
     */
    private Object convertElement(JsonElement jsonElement) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonElement}, this, changeQuickRedirect, false, 8034, new Class[]{JsonElement.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        if (jsonElement.isJsonArray()) {
            List<Object> objects = new ArrayList<>();
            for (JsonElement val : jsonElement.getAsJsonArray()) {
                objects.add(convertElement(val));
            }
            return objects;
        } else if (jsonElement.isJsonObject()) {
            // `LinkedTreeMap` keeps the members in the order Gson iterates them, so callers see
            // keys in document order.
            Map<String, Object> maps = new LinkedTreeMap<>();
            Set<Map.Entry<String, JsonElement>> entries = jsonElement.getAsJsonObject().entrySet();//will return members of your object
            for (Map.Entry<String, JsonElement> entry : entries) {
                maps.put(entry.getKey(), convertElement(entry.getValue()));
            }
            return maps;
        } else if (jsonElement.isJsonPrimitive()) {
            JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            } else if (primitive.isString()) {
                return primitive.getAsString();
            } else if (primitive.isNumber()) {
                // Whole values are told apart by comparing the double with the truncated long. For
                // example, 5 gives 5.0 == 5 and returns `Long` 5, while 2.5 gives 2.5 != 2 and
                // returns `Double` 2.5.
                Number num = primitive.getAsNumber();
                // 整数值返回long，否则返回double
                if (num.doubleValue() == num.longValue()) {
                    return num.longValue();
                } else {
                    return num.doubleValue();
                }
            }
        }
        // Reached for JSON null and for any primitive that is not a boolean, string or number, so
        // such map values and list items are stored as null.
        return null;
    }
}
