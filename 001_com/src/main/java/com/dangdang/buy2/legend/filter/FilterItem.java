/*
 * Mutable model for one filter row: its key and type, the options it offers, and the options
 * picked, kept by key in insertion order. The constructor starts with empty lists, no selected
 * index, collapsed, single-select and visible. isCategory and isLocationItem compare filterKey
 * exactly, case-sensitively, against fixed keys.
 */
package com.dangdang.buy2.legend.filter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FilterItem {
    public static ChangeQuickRedirect redirect;
    public boolean expanded;
    public String extra;
    public String filterKey;
    public FilterListener listener;
    public List<FilterOption> options;
    /**
     * Insertion order matters, because callers that need a single pick take the first value.
     */
    public LinkedHashMap<String, FilterOption> selectedOptions;
    public boolean visible;
    public String subtitle;
    public int selectedIndex;
    public boolean multiSelect;
    public String type;
    /**
     * Text shown for a location row, written as "province - city" style pairs when an address is
     * loaded.
     */
    public String addressText;
    public String tabKey;
    public String hint;
    public String minPrice;
    public String maxPrice;

    public FilterItem() {
        this.options = new ArrayList<FilterOption>();
        // -1 means no option index has been chosen.
        this.selectedIndex = -1;
        this.selectedOptions = new LinkedHashMap<String, FilterOption>();
        this.expanded = false;
        this.multiSelect = false;
        this.visible = true;
    }

    public final boolean isCategory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 13964, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return TextUtils.equals(this.filterKey, "category");
    }

    public final boolean isLocationItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 13965, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return TextUtils.equals(this.filterKey, "elocation_id");
    }

}
