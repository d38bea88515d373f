/*
 * Holds a filter row fixed at position 9. Once onItemsLoaded runs, it also holds a Presenter as
 * sizeInfo and an AdapterView2 as colorInfo.
 */
package com.dangdang.buy2.legendfunny.data;

import com.dangdang.buy2.legendfunny.contracts.AdapterView2;
import com.dangdang.buy2.legendfunny.contracts.ItemsCallback;
import com.dangdang.buy2.legendfunny.contracts.Presenter;
import com.dangdang.buy2.legendfunny.contracts.Tag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FilterModel extends BaseModel implements ItemsCallback {
    public static ChangeQuickRedirect patchRedirect;
    public AdapterView2 colorInfo;
    public Presenter sizeInfo;

    public FilterModel() {
        // Every instance starts at position 9. The value is set here and is not parsed.
        this.position = 9;
    }

    @Override
    public final Class[] getItemClasses() {
        return new Class[]{Presenter.class, AdapterView2.class};
    }

    @Override
    public final void onItemsLoaded(List<Tag> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 14593, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list must hold the Presenter at index 0 and the AdapterView2 at index 1, matching
        // getItemClasses. Otherwise a ClassCastException or an IndexOutOfBoundsException is
        // thrown.
        this.sizeInfo = (Presenter) list.get(0);
        this.colorInfo = (AdapterView2) list.get(1);
    }
}
