/*
 * Keeps the home page's floor state in keyed maps and loads floor contents on demand.
 * requestFloors seeds an empty FloorGroup and starts an asynchronous MixDataRequest for a
 * configured floor. FloorCallback later reads that group, together with the registered binders and
 * holders, to rebind views through bindHolder, which binds and may log a tracking event. Section
 * and extra-section node lists build up per TabItem, and reset or clearAll empty the caches
 * between loads.
 */
package com.dangdang.buy2.index.home;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dangdang.buy2.index.block.ItemBinder;
import com.dangdang.buy2.index.block.ToggleListener;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.FloorTab;
import com.dangdang.buy2.index.model.item.TabItem;
import com.dangdang.buy2.index.recommend.MixDataRequest;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppSwitches;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class IndexDataManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Floor configuration by floor id; requestFloors ignores ids that are absent here or whose
     * children are null.
     */
    public ArrayMap<String, FloorTab> itemsByKey = new ArrayMap<>();
    /**
     * requestFloors puts an empty group here before each request. FloorCallback reads it and
     * stores null when no group is found.
     */
    public ArrayMap<String, FloorGroup> floorItemsByKey = new ArrayMap<>();
    public ArrayMap<String, RecommendItem> recommendsByKey = new ArrayMap<>();
    public ArrayMap<String, String> titlesByKey = new ArrayMap<>();
    public ArrayMap<TabItem, List<FloorNode>> sectionItems = new ArrayMap<>();
    public ArrayMap<TabItem, List<FloorNode>> extraSectionItems = new ArrayMap<>();
    /**
     * View holders and binders are keyed by image url + floor id + node position, the same key
     * FloorCallback builds to rebind a floor.
     */
    public ArrayMap<String, SuperViewHolder> holdersByKey = new ArrayMap<>();
    public ArrayMap<String, ItemBinder> bindersByKey = new ArrayMap<>();
    /**
     * Event id used for the tracking log in bindHolder; setEventId replaces it.
     */
    private int eventId = 2002;
    /**
     * Cleared by disableTracking. Nothing here sets it back, so tracking stays off for the rest of
     * the manager's life.
     */
    private boolean trackingEnabled = true;
    /**
     * Placeholder node filled in by the constructor; getFallbackItem hands out this same shared
     * instance.
     */
    private FloorNode fallbackItem = new FloorNode();
    private boolean mixPage = false;
    /**
     * Receives each floor section after its request completes. It may be null, which FloorCallback
     * checks.
     */
    FloorListener listener;

    public IndexDataManager() {
        this.fallbackItem.imageUrl = "san_he_yi";
        this.fallbackItem.code = "app_placeholder";
        this.fallbackItem.name = "app_placeholder";
        this.fallbackItem.label = "1";
    }

    public final void requestFloors(Context context, String firstUrl, String floorId, String address, String floorId2, boolean customRelevant) {
        // Returns at once when PatchProxy handles the call or the address is empty.
        if (PatchProxy.proxy(new Object[]{context, firstUrl, floorId, address, floorId2, Byte.valueOf(customRelevant ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 13532, new Class[]{Context.class, String.class, String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported || TextUtils.isEmpty(address)) {
            return;
        }
        FloorTab item = this.itemsByKey.get(floorId);
        if (item == null || item.children == null) {
            return;
        }
        // Replaces any earlier group for this floor, so a second request drops the sections kept
        // from the first.
        this.floorItemsByKey.put(floorId, new FloorGroup());
        MixDataRequest mixDataRequest = new MixDataRequest(context, floorId, address, this);
        mixDataRequest.setShowToast(false);
        mixDataRequest.setShowLoading(false);
        // A true mixPage flag sends indexpage as the source page, and false sends mixpage.
        mixDataRequest.setSourcePage(this.mixPage ? "indexpage" : "mixpage");
        mixDataRequest.setCustomRelevant(customRelevant);
        mixDataRequest.setRecopId(floorId2);
        // firstUrl becomes the callback's key, which is later compared with the response's cold
        // version id.
        mixDataRequest.asyncJsonRequest(new FloorCallback(this, mixDataRequest, firstUrl, floorId, item, context));
    }

    public final void bindHolder(Context context, ItemBinder itemBinder, SuperViewHolder superViewHolder, FloorSection floorSection) {
        if (PatchProxy.proxy(new Object[]{context, itemBinder, superViewHolder, floorSection}, this, patchRedirect, false, 13533, new Class[]{Context.class, ItemBinder.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binding always happens. The tracking log that follows needs tracking enabled, the
        // home-floor switch on and a section with a header, and records the data as
        // floor=X#address=Y.
        itemBinder.bindItem(context, superViewHolder, floorSection);
        boolean isHomeFloorModify = AppSwitches.isHomeFloorModify();
        if (!this.trackingEnabled || !isHomeFloorModify || floorSection == null || floorSection.header == null) {
            return;
        }
        DebugLog.logEventDetailed(context, this.eventId, 6403, null, null, 0, "floor=" + floorSection.header.floorIdentification + "#address=" + floorSection.header.address);
    }

    public final void setAutoScrollEnabled(boolean enabled) {
        ItemBinder itemBinder;
        // Returns early when the binder map is empty. Otherwise only binders that implement
        // ToggleListener are told the new state, and the rest are skipped.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 13534, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || this.bindersByKey == null || this.bindersByKey.size() <= 0) {
            return;
        }
        for (String key : this.bindersByKey.keySet()) {
            if (!(this.bindersByKey.get(key) == null || !(this.bindersByKey.get(key) instanceof ToggleListener) || (itemBinder = this.bindersByKey.get(key)) == null)) {
                ((ToggleListener) itemBinder).onStateChanged(enabled);
            }
        }
    }

    public final void disableTracking() {
        this.trackingEnabled = false;
    }

    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Configuration is dropped first, then all loaded state, so after reset requestFloors does
        // nothing until itemsByKey is filled again.
        evictRequestCache();
        clearAll();
    }

    private void evictRequestCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.itemsByKey.clear();
    }

    public final void clearAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Keeps itemsByKey, recommendsByKey and titlesByKey, so floors can be requested again
        // without reloading their configuration.
        this.floorItemsByKey.clear();
        this.holdersByKey.clear();
        this.bindersByKey.clear();
        this.sectionItems.clear();
        this.extraSectionItems.clear();
    }

    public final void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public final List<FloorNode> getSectionItems(TabItem key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 13538, new Class[]{TabItem.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Returns null for a null key or an unknown key; a key mapped to an empty list returns
        // that list.
        if (key == null || !this.sectionItems.containsKey(key)) {
            return null;
        }
        return this.sectionItems.get(key);
    }

    public final void addSectionItem(TabItem key, FloorNode floorNode) {
        if (PatchProxy.proxy(new Object[]{key, floorNode}, this, patchRedirect, false, 13539, new Class[]{TabItem.class, FloorNode.class}, Void.TYPE).isSupported) {
            return;
        }
        List<FloorNode> sectionItems = getSectionItems(key);
        // A null or empty list is replaced by a new one-element list, and a non-empty list is
        // appended in place.
        if (!ListUtils.isEmpty(sectionItems)) {
            sectionItems.add(floorNode);
            this.sectionItems.put(key, sectionItems);
            return;
        }
        List<FloorNode> arrayList = new ArrayList<>();
        arrayList.add(floorNode);
        this.sectionItems.put(key, arrayList);
    }

    public final void addSectionItems(TabItem key, List<FloorNode> list) {
        if (PatchProxy.proxy(new Object[]{key, list}, this, patchRedirect, false, 13540, new Class[]{TabItem.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        List<FloorNode> sectionItems = getSectionItems(key);
        // When no non-empty list exists, the caller's list itself is stored, so later additions
        // for this key also change that list.
        if (!ListUtils.isEmpty(sectionItems)) {
            sectionItems.addAll(list);
            this.sectionItems.put(key, sectionItems);
            return;
        }
        this.sectionItems.put(key, list);
    }

    public final List<FloorNode> getExtraSectionItems(TabItem key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, patchRedirect, false, 13542, new Class[]{TabItem.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        if (key == null || !this.extraSectionItems.containsKey(key)) {
            return null;
        }
        return this.extraSectionItems.get(key);
    }

    public final void addExtraSectionItems(TabItem key, List<FloorNode> list) {
        if (PatchProxy.proxy(new Object[]{key, list}, this, patchRedirect, false, 13543, new Class[]{TabItem.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same merge rule as addSectionItems, applied to the extra-section map.
        List<FloorNode> extraSectionItems = getExtraSectionItems(key);
        if (!ListUtils.isEmpty(extraSectionItems)) {
            extraSectionItems.addAll(list);
            this.extraSectionItems.put(key, extraSectionItems);
            return;
        }
        this.extraSectionItems.put(key, list);
    }

    public final FloorNode getFallbackItem() {
        return this.fallbackItem;
    }

    public final void setListener(FloorListener floorListener) {
        this.listener = floorListener;
    }

    public final void setMixPage(boolean mixPage) {
        this.mixPage = mixPage;
    }

    /**
     * Called by FloorCallback once per configured node after a floor request completes, with a
     * section that may be null.
     */
    public interface FloorListener {
        void onFloorLoaded(FloorSection section);
    }
}
