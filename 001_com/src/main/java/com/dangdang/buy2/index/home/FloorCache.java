/*
 * Holds per-floor home page state: tabs by key, item binders and view holders by composite key,
 * and request groups. loadFloor gathers a tab's child image URLs, registers an empty FloorGroup
 * under the key and starts an async IndexDataRequest. Its FloorLoadCallback later rebinds matching
 * holders through bindFloor, which binds one section and may log a view event.
 */
package com.dangdang.buy2.index.home;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.dangdang.buy2.index.IndexDataRequest;
import com.dangdang.buy2.index.block.ItemBinder;
import com.dangdang.buy2.index.block.ToggleListener;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.FloorTab;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppSwitches;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import org.byteam.superadapter.SuperViewHolder;

public final class FloorCache {
    /**
     * Methods offer each call to PatchProxy first; when the result is marked supported, they
     * return at once and skip their body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Binders and holders are keyed as image URL + floor key + child index, the form
     * FloorLoadCallback looks up.
     */
    public ArrayMap<String, ItemBinder> adapterMap = new ArrayMap<>();
    /**
     * clear() empties only this map; binders, holders and request groups stay.
     */
    public ArrayMap<String, FloorTab> floorMap = new ArrayMap<>();
    public ArrayMap<String, String> labelMap = new ArrayMap<>();
    public ArrayMap<String, SuperViewHolder> holderMap = new ArrayMap<>();
    public ArrayMap<String, RecommendItem> recommendMap = new ArrayMap<>();
    String id;
    String name;
    /**
     * loadFloor replaces any earlier group for a key with an empty one before each request, and
     * FloorLoadCallback reads it back when the response arrives.
     */
    public ArrayMap<String, FloorGroup> requestStates = new ArrayMap<>();
    private boolean trackEnabled = true;
    int type;

    public FloorCache(int i, String str, String name) {
        this.type = i;
        this.id = str;
        this.name = name;
    }

    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.floorMap.clear();
    }

    public final void loadFloor(Context context, String str) {
        ArrayList arrayList;
        if (PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 13573, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorTab floorTab = this.floorMap.get(str);
        // No tab for the key, or a tab without children, starts no request.
        if (floorTab == null || floorTab.children == null) {
            return;
        }
        int size = floorTab.children.size();
        int i = -1;
        ArrayList arrayList2 = new ArrayList(size);
        for (FloorNode floorNode : floorTab.children) {
            String childImageUrl = floorNode.imageUrl;
            String childCode = floorNode.code;
            // Children with code 502 or 503 are left out; every other URL is kept in child order,
            // even a null one, so codes 501, 502, 504 with URLs a, b, c give [a, c].
            if ("502".equals(childCode) || "503".equals(childCode)) {
                arrayList = arrayList2;
            } else {
                arrayList = arrayList2;
                arrayList.add(childImageUrl);
            }
            arrayList2 = arrayList;
        }
        // If every child was skipped, nothing is registered or requested.
        if (arrayList2.isEmpty()) {
            return;
        }
        String[] strArr = new String[arrayList2.size()];
        for (Object obj : arrayList2) {
            i++;
            strArr[i] = (String) obj;
        }
        this.requestStates.put(str, new FloorGroup());
        IndexDataRequest indexDataRequest = new IndexDataRequest(context, this, str, strArr);
        indexDataRequest.setShowLoading(false);
        // The callback keeps this FloorTab instance, so a later change to floorMap does not alter
        // which children it walks.
        indexDataRequest.asyncRequest(new FloorLoadCallback(this, str, floorTab, context));
    }

    public final void bindFloor(Context context, ItemBinder itemBinder, SuperViewHolder superViewHolder, FloorSection floorSection) {
        if (PatchProxy.proxy(new Object[]{context, itemBinder, superViewHolder, floorSection}, this, changeQuickRedirect, false, 13574, new Class[]{Context.class, ItemBinder.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        itemBinder.bindItem(context, superViewHolder, floorSection);
        boolean isHomeFloorModify = AppSwitches.isHomeFloorModify();
        // The binder runs first in every case; the event is sent only when tracking is on, the
        // home floor switch is set, a section is given and its node code does not start with 519.
        // Identification F1 and extra key k give floor=F1#address=k.
        if (this.trackEnabled && isHomeFloorModify && floorSection != null && !floorSection.node.code.startsWith("519")) {
            DebugLog.logEventDetailed(context, 2002, 6403, null, null, 0, "floor=" + floorSection.header.floorIdentification + "#address=" + floorSection.header.extraKey);
        }
    }

    public final void setTrackEnabled(boolean z) {
        this.trackEnabled = z;
    }

    public final void setAdaptersLoading(boolean z) {
        // Nothing happens with an empty map, and binders that do not implement ToggleListener are
        // passed over.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13575, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || this.adapterMap == null || this.adapterMap.size() <= 0) {
            return;
        }
        for (String str : this.adapterMap.keySet()) {
            ItemBinder itemBinder = this.adapterMap.get(str);
            if (itemBinder != null && (itemBinder instanceof ToggleListener)) {
                ((ToggleListener) itemBinder).onStateChanged(z);
            }
        }
    }
}
