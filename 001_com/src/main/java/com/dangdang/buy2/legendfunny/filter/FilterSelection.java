/*
 * Holds the chosen filters as a map from a group name to its FilterGroup and can produce a copy of
 * itself. clone builds a new map of new FilterGroup objects with the same key and label. It then
 * re-adds each value that getValues reports, so the copy's groups can be edited without touching
 * the original's. Only values flagged true are copied.
 */
package com.dangdang.buy2.legendfunny.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FilterSelection implements Serializable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public because AddressArguments.buildParams reads this map directly.
     */
    public HashMap<String, FilterGroup> groups = new HashMap<>();

    @Override 
    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14679, new Class[0], FilterSelection.class);
        if (result.isSupported) {
            return (FilterSelection) result.result;
        }
        FilterSelection filterSelection = new FilterSelection();
        filterSelection.groups = new HashMap<>(this.groups.size());
        for (Map.Entry<String, FilterGroup> entry : this.groups.entrySet()) {
            FilterGroup value = entry.getValue();
            // A fresh group is built rather than reusing the original, so later addValue calls on
            // the copy don't reach the source selection.
            FilterGroup filterGroup = new FilterGroup(value.getKey(), value.getLabel());
            if (value.getValues() != null) {
                for (String str : value.getValues()) {
                    filterGroup.addValue(str);
                }
            }
            filterSelection.groups.put(entry.getKey(), filterGroup);
        }
        return filterSelection;
    }
}
