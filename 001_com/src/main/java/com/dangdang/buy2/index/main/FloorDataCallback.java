/*
 * Completes a mix-page request started by HomeDataManager.loadMixPage. It first posts a
 * RangeHolder event when a valid response carries a cold version id that differs from the id the
 * request began with. It then walks the floor group's items in order, looks up each item's
 * FloorModule in the tab's module map, binds it to the holder and binder cached for that item's
 * position, and reports it to the manager's listener. Holders and binders are looked up by layout
 * id, floor key and item index, the same keys HomeDataManager stores them under.
 */
package com.dangdang.buy2.index.main;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.event.RangeHolder;
import com.dangdang.buy2.index.bindview.ItemBinder;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.model.TabModule;
import com.dangdang.buy2.index.modules.MixDataRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 更新data
 */
public final class FloorDataCallback implements ApiRequest2.RequestCallback {
    final HomeDataManager manager;
    final MixDataRequest request;
    /**
     * 旧版本code
     */
    final String oldVersion;
    /**
     * Tag under which loadMixPage stored the TabModule and chose the FloorGroup; it is also part
     * of every cache key built below.
     */
    final String floorKey;
    final FloorGroup group;
    final Context context;

    FloorDataCallback(HomeDataManager homeDataManager, MixDataRequest mixDataRequest,
                      String versionId, String tagString, FloorGroup floorGroup, Context mContext) {
        this.manager = homeDataManager;
        this.request = mixDataRequest;
        this.oldVersion = versionId;
        this.floorKey = tagString;
        this.group = floorGroup;
        this.context = mContext;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A version change is only signalled for a response that passes checkResponse: old "v1"
        // and cold "v2" post the event, while an empty cold id or "v1" again posts nothing.
        if (request.checkResponse()) {
            String cold = request.getColdVersionId();
            if (!TextUtils.isEmpty(cold) && !cold.equals(oldVersion)) {
                EventBus.getDefault().post(new RangeHolder());
            }
        }
        // loadMixPage puts a fresh TabModule under this key before sending the request; if its
        // module map is still empty here, nothing is bound or reported.
        TabModule module = manager.tabModules.get(floorKey);
        if (module != null && !module.modules.isEmpty()) {
            List<IndexItem> items = group.items;
            int index = 0;
            for (IndexItem item : items) {
                String layoutId = item.subTitle;
                // Modules are keyed by linkUrl followed by type, e.g. "abc" and "2" give "abc2"; a
                // missing key yields null, which still goes to the binder and the listener.
                FloorModule floorModule = module.modules.get(item.linkUrl + item.type);

                // Key example: layout "app_banner1", floor key "t1" and the third item (index 2)
                // give "app_banner1t12".
                ItemBinder binder = manager.binders.get(layoutId + floorKey + index);
                SuperViewHolder holder = manager.holders.get(layoutId + floorKey + index);

                // Binds only when the holder's view still carries this item's layout tag, which
                // HomeAdapter.onBind writes under 1073741824. A holder whose view is tagged with another
                // layout is left alone.
                if (holder != null && holder.itemView != null &&
                        layoutId.equals((String) holder.itemView.getTag(1073741824)) &&
                        binder != null) {
                    manager.bindItem(context, binder, holder, floorModule);
                }
                // Listener calls happen for every item, even when no holder was bound.
                if (manager.listener != null) {
                    manager.listener.onDataLoaded(floorModule);
                }
                // Counts every item, bound or not, so index always equals the item's position in
                // the group and matches the cache keys.
                index++;
            }
        } else if (module == null) {
            // Only when no TabModule is found, for example after clearCaches emptied the map, is
            // the key stored again with a null value; an empty module is left unchanged.
            manager.tabModules.put(floorKey, null);
        }
    }


    /**
     * Hot-patch hook for the proxy call above; left null here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
