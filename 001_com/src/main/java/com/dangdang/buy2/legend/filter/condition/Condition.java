/*
 * Holds one filter condition: a group, a key and a set of selected string values kept as keys of a
 * map to Boolean, where every value added is stored as TRUE. Values are added one at a time or
 * from a list, then queried, removed, and turned into a comma-separated query string. Each
 * non-trivial method first offers the call to a Robust patch redirect and returns that result when
 * the redirect handles it.
 */
package com.dangdang.buy2.legend.filter.condition;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个筛选条件，包含分组、key和选中的值
 */
public class Condition implements Serializable {

    /**
     * static ChangeQuickRedirect
     **/
    public static ChangeQuickRedirect patchRedirect;
    private String group;
    private String key;
    /**
     * Holds the selected values. The map collapses duplicates, so adding "a" twice keeps one
     * entry, and iteration follows the HashMap's order rather than the order of adding.
     */
    private HashMap<String, Boolean> values;

    /**
     * Uses an empty group, so the key alone names the condition.
     */
    public Condition(String str) {
        this("", str);
    }

    public Condition(String str, String key) {
        this.group = str;
        this.key = key;
        this.values = new HashMap<>();
    }

    /**
     * A null list leaves the condition unchanged. List entries are stored as given, empty strings
     * included, unlike in addValue. Returns this so calls can be chained.
     */
    public final Condition addValues(List<String> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 13867, new Class[]{List.class}, Condition.class);
        if (proxy.isSupported) {
            return (Condition) proxy.result;
        }
        if (list == null) {
            return this;
        }
        if (this.values == null) {
            this.values = new HashMap<>();
        }
        for (String str : list) {
            this.values.put(str, Boolean.TRUE);
        }
        return this;
    }

    /**
     * Strings that CommonUtils.isEmptyString reports as empty are ignored, but the map is still
     * created if it is missing.
     */
    public final Condition addValue(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 13868, new Class[]{String.class}, Condition.class);
        if (proxy.isSupported) {
            return (Condition) proxy.result;
        }
        if (this.values == null) {
            this.values = new HashMap<>();
        }
        if (!CommonUtils.isEmptyString(str)) {
            this.values.put(str, Boolean.TRUE);
        }
        return this;
    }

    /**
     * Returns a fresh list of the values mapped to TRUE, so callers may change it without touching
     * this condition. The list is empty when nothing is selected.
     */
    public final List<String> getValues() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13869, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (this.values == null || this.values.keySet().isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, Boolean> entry : this.values.entrySet()) {
            if (entry.getValue().booleanValue()) {
                arrayList.add(entry.getKey());
            }
        }
        return arrayList;
    }

    /**
     * True when no value is selected.
     */
    public final boolean isEmpty2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13870, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getValues().isEmpty();
    }

    public final String getGroup() {
        return this.group;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean containsValue(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 13871, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A value that was never added maps to null and counts as not selected.
        Boolean bool = this.values.get(str);
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    public final void removeValue(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 13872, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops the entry entirely rather than setting it to FALSE.
        this.values.remove(str);
    }

    public final String toQueryValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13873, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Each value gets a "group:" prefix when the group is non-empty, and the trailing comma is
        // cut off. Group "g" with values a and b gives "g:a,g:b" (or "g:b,g:a", by map order). No
        // group gives "a,b", and no values gives "".
        String str = "";
        if (this.values != null && !this.values.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String str2 : this.values.keySet()) {
                if (!CommonUtils.isEmptyString(this.group)) {
                    sb.append(this.group);
                    sb.append(":");
                }
                sb.append(str2);
                sb.append(",");
            }
            if (sb.length() != 0) {
                str = sb.deleteCharAt(sb.length() - 1).toString();
            }
        }
        return str;
    }
}
