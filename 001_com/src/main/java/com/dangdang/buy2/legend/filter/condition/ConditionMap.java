/*
 * Stores filter conditions in one map, each under a combined key that buildKey makes from the
 * condition's key and group. putCondition and addValue merge values into any existing condition
 * with the same combined key, and conditions can be read back, removed or deep-copied. toParamMap
 * flattens them into request parameters, with special handling for the "service" and "price"
 * entries. getPriceRange parses the price entry into low and high bounds. Calls are first offered
 * to a Robust patch redirect.
 */
package com.dangdang.buy2.legend.filter.condition;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 按key保存筛选条件
 */
public class ConditionMap implements Serializable, Cloneable {

    /**
     * static ChangeQuickRedirect
     **/
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Maps each combined key from buildKey to its condition. The field is public, so callers can
     * also change it directly.
     */
    public HashMap<String, Condition> conditions = new HashMap<>();

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns the deep copy from copy() instead of a field-by-field clone, so the clone shares
        // no Condition with this map.
        return copy();
    }

    /**
     * Builds a new map on each call. For the "service" entry, each selected value becomes its own
     * parameter with the value "1". The "price" entry is parsed as "name=value" pairs joined by
     * "&". Any other entry with selected values becomes its combined key mapped to its
     * toQueryValue string.
     */
    public final HashMap<String, String> toParamMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13874, new Class[0], HashMap.class);
        if (proxy.isSupported) {
            return (HashMap) proxy.result;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        for (Map.Entry<String, Condition> entry : this.conditions.entrySet()) {
            String key = entry.getKey();
            char c = 65535;
            int hashCode = key.hashCode();
            if (hashCode != 106934601) {
                if (hashCode == 1984153269 && key.equals("service")) {
                    c = 0;
                }
            } else if (key.equals("price")) {
                c = 1;
            }
            switch (c) {
                case 0:
                    Condition value = entry.getValue();
                    if (value != null && value.getValues() != null) {
                        for (String str : value.getValues()) {
                            hashMap.put(str, "1");
                        }
                        break;
                    } else {
                        break;
                    }
                case 1:
                    String queryValue = entry.getValue().toQueryValue();
                    if (CommonUtils.isEmptyString(queryValue)) {
                        break;
                    } else {
                        // Keeps only parts with exactly one "=": "lowp=10" adds lowp→10, while a
                        // part such as "a=b=c" or "x" is skipped.
                        for (String str2 : queryValue.split("&")) {
                            String[] split = str2.split("=");
                            if (split.length == 2) {
                                hashMap.put(split[0], split[1]);
                            }
                        }
                        break;
                    }
                default:
                    // A condition with no selected value adds nothing, so an empty filter never
                    // sends an empty parameter.
                    if (!entry.getValue().isEmpty2()) {
                        hashMap.put(entry.getKey(), entry.getValue().toQueryValue());
                        break;
                    } else {
                        break;
                    }
            }
        }
        return hashMap;
    }

    public final boolean containsValue(String key, String group, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, group, value}, this, patchRedirect, false, 13875, new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A missing condition counts as not containing the value.
        Condition condition = getCondition(key, group);
        return condition == null ? false : condition.containsValue(value);
    }

    /**
     * A null or empty group means none.
     */
    public final Condition getCondition(String key, @Nullable String group) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, group}, this, patchRedirect, false, 13877, new Class[]{String.class, String.class}, Condition.class);
        return proxy.isSupported ? (Condition) proxy.result : this.conditions.get(buildKey(key, group));
    }

    public final void putCondition(Condition condition) {
        if (PatchProxy.proxy(new Object[]{condition}, this, patchRedirect, false, 13878, new Class[]{Condition.class}, Void.TYPE).isSupported) {
            return;
        }
        // If a condition already exists under the same combined key, it absorbs the new values and
        // the passed object is dropped. Otherwise the passed object itself is stored, so later
        // changes to it show up in this map.
        Condition condition2 = this.conditions.get(buildKey(condition.getKey(), condition.getGroup()));
        if (condition2 == null) {
            this.conditions.put(buildKey(condition.getKey(), condition.getGroup()), condition);
        } else {
            condition2.addValues(condition.getValues());
        }
    }

    public final void addValue(String key, String group, String value) {
        if (PatchProxy.proxy(new Object[]{key, group, value}, this, patchRedirect, false, 13879, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty value still adds a condition, with no values.
        putCondition(new Condition(group, key).addValue(value));
    }

    /**
     * Returns {low, high}, each "" when not found. Any exception while parsing also yields the
     * empty pair.
     */
    public final String[] getPriceRange() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13882, new Class[0], String[].class);
        if (proxy.isSupported) {
            return (String[]) proxy.result;
        }
        String[] strArr = {"", ""};
        try {
            Condition condition = getCondition("price", null);
            if (condition == null || condition.isEmpty2()) {
                return strArr;
            }
            // With several price values, which one comes first depends on HashMap order.
            String str = condition.getValues().get(0);
            if (CommonUtils.isEmptyString(str)) {
                return strArr;
            }
            String[] split = str.split("&");
            String high = "";
            String low = high;
            // A single pair sets low only when its name is "lowp", and sets high otherwise:
            // "lowp=10" gives {"10",""} and "x=50" gives {"","50"}. With two pairs the first is
            // low and the second is high, whatever their names: "lowp=10&y=50" gives {"10","50"}.
            if (split.length == 1) {
                String[] split2 = split[0].split("=");
                if (split2.length == 2) {
                    if (TextUtils.equals("lowp", split2[0])) {
                        low = split2[1];
                    } else {
                        high = split2[1];
                    }
                }
            } else if (split.length == 2) {
                String[] split3 = split[0].split("=");
                if (split3.length == 2) {
                    low = split3[1];
                }
                String[] split4 = split[1].split("=");
                if (split4.length == 2) {
                    high = split4[1];
                }
            }
            strArr[0] = low;
            strArr[1] = high;
            return strArr;
        } catch (Exception e) {
            return strArr;
        }
    }

    public final void removeCondition(String key, String group) {
        if (PatchProxy.proxy(new Object[]{key, group}, this, patchRedirect, false, 13885, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.conditions.remove(buildKey(key, group));
    }

    /**
     * Appends the group to the key with no separator: key "brand" and group "2" give "brand2", and
     * a null or empty group gives just "brand". getCondition, putCondition and removeCondition all
     * look entries up through this key.
     */
    public static String buildKey(String key, @Nullable String group) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, group}, null, patchRedirect, true, 13887, new Class[]{String.class, String.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : key + (CommonUtils.isEmptyString(group) ? "" : group);
    }

    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.conditions.clear();
    }

    /**
     * Rebuilds each condition with the same group, key and selected values, so changing the copy
     * leaves this map alone. Values go through addValue, which skips empty strings.
     */
    public final ConditionMap copy() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13889, new Class[0], ConditionMap.class);
        if (proxy.isSupported) {
            return (ConditionMap) proxy.result;
        }
        ConditionMap conditionMap = new ConditionMap();
        HashMap<String, Condition> hashMap = new HashMap<>(this.conditions.size());
        conditionMap.conditions = hashMap;
        for (Map.Entry<String, Condition> entry : this.conditions.entrySet()) {
            Condition value = entry.getValue();
            Condition condition = new Condition(value.getGroup(), value.getKey());
            if (value.getValues() != null) {
                for (String str : value.getValues()) {
                    condition.addValue(str);
                }
            }
            hashMap.put(entry.getKey(), condition);
        }
        return conditionMap;
    }
}
