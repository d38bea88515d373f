/*
 * Module of a floor: its items, its FloorInfo section, the owning IndexItem and its position.
 * CollageBinder sets loaded before it requests items, so the request runs once per module.
 */
package com.dangdang.buy2.index.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * module with sub-items.
 */
public class FloorModule extends IndexModule {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<FloorItem> items;

    public FloorInfo section;

    public IndexItem floor;

    public int position;

    public boolean loaded = false;

    public final String getTrackKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16520, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Empty string when no section is attached.
        return this.section != null ? this.section.getTrackKey() : "";
    }
}
