/*
 * Receives the response to a floor request started by FloorCache.loadFloor and rebinds the floor's
 * still-visible items from the FloorGroup registered under the same key.
 */
package com.dangdang.buy2.index.home;

import android.content.Context;

import com.dangdang.buy2.index.block.ItemBinder;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.FloorTab;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

import org.byteam.superadapter.SuperViewHolder;

public final class FloorLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FloorCache cache;
    final Context context;
    final FloorTab floor;
    final String key;

    FloorLoadCallback(FloorCache floorCache, String str, FloorTab floorTab, Context context) {
        this.cache = floorCache;
        this.key = str;
        this.floor = floorTab;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FloorGroup floorGroup = this.cache.requestStates.get(this.key);
        // A missing group leaves a null entry under the key; a group with no sections changes
        // nothing and rebinds nothing.
        if (floorGroup == null || floorGroup.sections.isEmpty()) {
            if (floorGroup == null) {
                this.cache.requestStates.put(this.key, null);
                return;
            }
            return;
        }
        // Rebind only holders that still display the same floor
        Iterator<FloorNode> it = this.floor.children.iterator();
        // The index counts every child, including those with code 502 or 503 that loadFloor left
        // out of the request, so keys match the child's position in the tab: URL a.jpg, key home
        // and the third child give a.jpghome2.
        int i = 0;
        while (it.hasNext()) {
            String str = it.next().imageUrl;
            FloorSection floorSection = floorGroup.sections.get(str);
            ItemBinder itemBinder = this.cache.adapterMap.get(str + this.key + i);
            SuperViewHolder superViewHolder = this.cache.holderMap.get(str + this.key + i);
            // A holder is bound only if it exists, its view's tag still equals the URL and a
            // binder is stored; the section passed on may be null when the group has no entry for
            // that URL.
            if (superViewHolder != null && superViewHolder.itemView != null && str.equals((String) superViewHolder.itemView.getTag(1073741824)) && itemBinder != null) {
                this.cache.bindFloor(this.context, itemBinder, superViewHolder, floorSection);
            }
            i++;
        }
    }
}
