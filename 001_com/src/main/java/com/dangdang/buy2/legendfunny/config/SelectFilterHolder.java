/*
 * Holds the user's chosen filter conditions together with a dirty flag. getSelectFilter creates
 * the SelectFilter lazily, and putFilter, getFilterValue and reset all go through it, so they
 * never meet a missing object. setSelectFilter replaces the whole object. putFilter does not set
 * the flag, so callers must call markDirty before hasNoEffectiveFilter will look at the filter map
 * at all. reset clears both maps and the flag.
 */
package com.dangdang.buy2.legendfunny.config;

import com.dangdang.model.SelectFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 存取过滤条件
 */
public final class SelectFilterHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectFilter selectFilter;
    private boolean dirty; //被修改

    public final void setSelectFilter(SelectFilter selectFilter) {
        this.selectFilter = selectFilter;
    }

    public final void putFilter(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 14463,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        getSelectFilter().getFilter().put(key, value);
    }

    public final String getFilterValue(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 14465,
                new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getSelectFilter().getFilter().get(key);
    }

    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14466, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        getSelectFilter().getFilter().clear();
        // The display text map is cleared along with the key/value map, so the two stay in step.
        getSelectFilter().getFilter_text().clear();
        dirty = false;//reset以后认为没有脏数据
    }

    //是否没有有效筛选
    public final boolean hasNoEffectiveFilter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14467,
                new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // For example, after reset followed by putFilter("price", x) with no markDirty, this still
        // returns true.
        if (!dirty) { //没有被修改无筛选
            return true;
        }
        // This reads the field directly, so a holder that is marked dirty but has never created
        // its SelectFilter falls through to false.
        if (selectFilter != null && selectFilter.getFilter() != null) {
            if (selectFilter.getFilter().isEmpty()) {
                return true;
            }
            //city 不算筛选
            return selectFilter.getFilter().size() == 1 && selectFilter.getFilter().containsKey("city");
        }
        return false;
    }

    public final SelectFilter getSelectFilter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14468,
                new Class[0], SelectFilter.class);
        if (proxyResult.isSupported) {
            return (SelectFilter) proxyResult.result;
        }
        if (selectFilter == null) {
            selectFilter = new SelectFilter();
        }
        return selectFilter;
    }
    public final void markDirty(){
        dirty = true;
    }
}
