/*
 * Keeps the user's current filter choices in a ConditionMap and passes adds, removals and lookups
 * on to it, alongside a changed flag that gates isEmpty. getConditionMap creates the map lazily
 * and every other method uses it, except isEmpty. setConditionMap can swap the map out. Until
 * markChanged is called, directly or through setPair, isEmpty reports true whatever the map holds.
 * clear empties the map and resets the flag.
 */
package com.dangdang.buy2.legend.filter2;

import com.dangdang.buy2.legend.filter.condition.Condition;
import com.dangdang.buy2.legend.filter.condition.ConditionMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 筛选管理器
 */
public final class FilterManager {

    /**
     * static ChangeQuickRedirect
     **/
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by markChanged and reset by clear. While it is false, isEmpty returns true.
     */
    private boolean changed;
    private ConditionMap conditionMap = new ConditionMap();

    /**
     * Null is allowed; getConditionMap replaces it with a fresh map on next use.
     */
    public final void setConditionMap(ConditionMap conditionMap) {
        this.conditionMap = conditionMap;
    }

    public final void addCondition(Condition condition) {
        if (PatchProxy.proxy(new Object[]{condition}, this, patchRedirect, false, 13821, new Class[]{Condition.class}, Void.TYPE).isSupported) {
            return;
        }
        getConditionMap().putCondition(condition);
    }

    /**
     * The arguments pass straight through, so type becomes the ConditionMap key and key becomes
     * its group.
     */
    public final void addValue(String type, String key, String value) {
        if (PatchProxy.proxy(new Object[]{type, key, value}, this, patchRedirect, false, 13822, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        getConditionMap().addValue(type, key, value);
    }

    /** A single-choice filter (a quick filter tab's value): the type's value is replaced by this one. */
    public final void setPair(String type, String value) {
        getConditionMap().removeCondition(type, null);
        getConditionMap().addValue(type, null, value);
        markChanged();
    }

    public final void removeCondition(String type, String key) {
        if (PatchProxy.proxy(new Object[]{type, key}, this, patchRedirect, false, 13823, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        getConditionMap().removeCondition(type, key);
    }

    public final void removeValue(String type, String key, String value) {
        if (PatchProxy.proxy(new Object[]{type, key, value}, this, patchRedirect, false, 13824, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Consults the map's own patch redirect before the lookup, as the map's other methods do.
        // A missing condition or value leaves the map unchanged.
        ConditionMap map = getConditionMap();
        if (!PatchProxy.proxy(new Object[]{type, key, value}, map, ConditionMap.patchRedirect, false, 13886, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            Condition condition = map.conditions.get(ConditionMap.buildKey(type, key));
            if (condition != null) {
                condition.removeValue(value);
            }
        }
    }

    public final boolean containsValue(String type, String key, String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, key, value}, this, patchRedirect, false, 13825, new Class[]{String.class, String.class, String.class}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getConditionMap().containsValue(type, key, value);
    }

    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13827, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getConditionMap().conditions.clear();
        this.changed = false;
    }

    /**
     * Reads the field directly, so a null map counts as empty without being created. Returns false
     * only when changed is set and at least one condition has a selected value.
     */
    public final boolean isEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13828, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!this.changed || this.conditionMap == null || this.conditionMap.conditions == null || this.conditionMap.conditions.isEmpty()) {
            return true;
        }
        for (Condition condition : this.conditionMap.conditions.values()) {
            if (!condition.isEmpty2()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Creates an empty map if none is set, so callers never get null.
     */
    public final ConditionMap getConditionMap() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13829, new Class[0], ConditionMap.class);
        if (proxy.isSupported) {
            return (ConditionMap) proxy.result;
        }
        if (this.conditionMap == null) {
            this.conditionMap = new ConditionMap();
        }
        return this.conditionMap;
    }

    public final void markChanged() {
        this.changed = true;
    }
}
