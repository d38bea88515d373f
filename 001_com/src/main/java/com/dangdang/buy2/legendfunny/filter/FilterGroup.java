/*
 * Models one filter dimension: a key, a display label, and a map of value strings each flagged
 * with a Boolean. addValue records a value as selected and returns the group for chaining.
 * getValues and isEmpty look only at values flagged true, while buildValueString writes out every
 * key of the map. Each of these four methods first lets PatchProxy answer the call.
 */
package com.dangdang.buy2.legendfunny.filter;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterGroup implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String key;
    private String label;
    /**
     * Keys are the value strings; addValue only ever stores true, so the map behaves like a set of
     * selected values.
     */
    private HashMap<String, Boolean> values;

    public FilterGroup(String key, String label) {
        this.key = key;
        this.label = label;
        this.values = new HashMap<>();
    }

    public final FilterGroup addValue(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 14649, new Class[]{String.class}, FilterGroup.class);
        if (result.isSupported) {
            return (FilterGroup) result.result;
        }
        // Rebuilds the map if it is null, so a value can be added on any instance.
        if (this.values == null) {
            this.values = new HashMap<>();
        }
        // Null or empty values are ignored, and adding the same value twice leaves a single entry.
        if (!CommonUtils.isEmpty(value)) {
            this.values.put(value, true);
        }
        // Returning this lets calls be chained, as in group.addValue(a).addValue(b).
        return this;
    }

    public final List<String> getValues() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14650, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Always returns a new list and never null; its order follows HashMap iteration.
        if (this.values == null || this.values.keySet().isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : this.values.entrySet()) {
            if (((Boolean) entry.getValue()).booleanValue()) {
                arrayList.add(entry.getKey());
            }
        }
        return arrayList;
    }

    public final boolean isEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14651, new Class[0], Boolean.TYPE);
        // Built on getValues, so a group whose entries are all flagged false counts as empty.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : getValues().isEmpty();
    }

    public final String getKey() {
        return this.key;
    }

    public final String getLabel() {
        return this.label;
    }

    // Joins all values as "key:value" entries separated by commas.
    public final String buildValueString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14654, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (this.values == null || this.values.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : this.values.keySet()) {
            // The key prefix is written before every value; key "brandid" with values {"12", "30"}
            // gives "brandid:12,brandid:30" in map order, and an empty key gives "12,30".
            if (!CommonUtils.isEmpty(this.key)) {
                sb.append(this.key).append(":");
            }
            sb.append(value).append(",");
        }
        if (sb.length() == 0) {
            return "";
        }
        // Removes the comma left after the last value.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
