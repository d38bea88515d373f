/*
 * Holds the home page's per-tab state in public maps shared with its callers and with
 * FloorDataCallback: floor groups and their loaded modules by tag, cached view holders and binders
 * by layout, floor and index key, and item lists per TabInfo. loadMixPage starts a request for one
 * floor group, and FloorDataCallback later reads tabModules, binders and holders to bind the
 * results through bindItem and notify the DataListener. clearCaches drops modules, holders,
 * binders and tab item lists, and clear also drops the groups; neither empties recommendCards or
 * pageTags.
 */
package com.dangdang.buy2.index.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dangdang.buy2.index.bindview.FlagSettable;
import com.dangdang.buy2.index.bindview.ItemBinder;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.model.TabModule;
import com.dangdang.buy2.index.modules.MixDataRequest;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.AppConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.byteam.superadapter.SuperViewHolder;

public class HomeDataManager {
    /**
     * Floor groups by tag; loadMixPage sends nothing unless the tag has a group with a non-null
     * item list.
     */
    public ArrayMap<String, FloorGroup> groups = new ArrayMap<>();
    /**
     * TabModule per tag; a fresh one is put in when a request starts, and FloorDataCallback may
     * store null under a tag whose entry has gone.
     */
    public ArrayMap<String, TabModule> tabModules = new ArrayMap<>();
    public ArrayMap<String, RecommendItem> recommendCards = new ArrayMap<>();
    public ArrayMap<String, String> pageTags = new ArrayMap<>();

    /**
     * Item lists per tab; addItem and addItems extend these in place, so lists handed out earlier
     * change with them.
     */
    public ArrayMap<TabInfo, List<IndexItem>> tabItems = new ArrayMap<>();
    public ArrayMap<TabInfo, List<IndexItem>> tabExtraItems = new ArrayMap<>();
    /**
     * Holders and binders are keyed by layout id plus floor key plus item index, the keys
     * FloorDataCallback looks them up by.
     */
    public ArrayMap<String, SuperViewHolder> holders = new ArrayMap<>();
    public ArrayMap<String, ItemBinder> binders = new ArrayMap<>();
    /**
     * Page id used by bindItem's exposure log; 2002 until setModuleId changes it.
     */
    private int moduleId = 2002;
    /**
     * Turned off by disableTrack; nothing in this class turns it back on.
     */
    private boolean trackEnabled = true;
    /**
     * Built once in the constructor; getPlaceholder returns this same instance each time, so
     * changes made by one caller are seen by all.
     */
    private IndexItem placeholder = new IndexItem();

    /**
     * Optional; FloorDataCallback checks it for null before notifying.
     */
    DataListener listener;

    public void setDataListener(DataListener listener) {
        this.listener = listener;
    }

    public HomeDataManager() {
        // The placeholder uses the san_he_yi layout, so its subTitle selects the same layout id as
        // server items of that floor.
        placeholder.subTitle = IndexHelper.Constant.FLOOR_APP_SAN_HE_YI;
        placeholder.linkUrl = "app_placeholder";
        placeholder.title = "app_placeholder";
        placeholder.moreUrl = "1";
    }

    public final void loadMixPage(Context context, String oldVersion, String tag,
                                  String url, String pageId, boolean isCustom) {
        if (PatchProxy.proxy(new Object[]{context, oldVersion, tag, url, pageId, isCustom ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 16461, new Class[]{Context.class, String.class, String.class, String.class, String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty url, or a tag with no usable group, leaves all state unchanged and sends no
        // request.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        FloorGroup group = groups.get(tag);
        if (group == null || group.items == null) {
            return;
        }

        // Replaces any earlier TabModule for this tag before the request, so modules from a
        // previous load are dropped from the map.
        tabModules.put(tag, new TabModule());

        MixDataRequest request = new MixDataRequest(context, tag, url, this);
        // The request runs quietly, with no toast and no loading indicator.
        request.setShowToast(false);
        request.setShowLoading(false);
        request.setSourcePage("mixpage");
        request.setCustRelevant(isCustom);
        request.setRecopId(pageId);
        // The callback captures the tag, group and old version now; changes to groups after this
        // point do not change which items it walks.
        request.asyncJsonRequest(new FloorDataCallback(this, request, oldVersion, tag, group, context));
    }

    public final void bindItem(Context context, ItemBinder binder, SuperViewHolder holder, FloorModule module) {
        if (PatchProxy.proxy(new Object[]{context, binder, holder, module}, this,
                changeQuickRedirect, false, 16462, new Class[]{Context.class, ItemBinder.class,
                        SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binds first, even when module is null; the exposure log below needs tracking on, the
        // AppConfig home-floor flag set and a non-null module.
        binder.bind(context, holder, module);

        boolean isModify = AppConfig.isHomeFloorModify();
        if (trackEnabled && isModify && module != null) {
            // Modules of the guan_reco_guess_like floor are not logged here; a module with no
            // floor is logged.
            if (module.floor == null ||
                    !IndexHelper.Constant.FLOOR_APP_RECO_GUESS_LIKE2.equals(module.floor.linkUrl)) {
                AppLogger.logEvent(context, moduleId, 6403, module.getTrackKey());
            }
        }
    }

    /**
     * 更新view标识
     */
    public final void updateFlags(boolean flag) {
        if (PatchProxy.proxy(new Object[]{flag ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 16463, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only binders implementing FlagSettable receive the flag; other binders are skipped.
        if (binders != null && binders.size() > 0) {
            Set<String> objects = binders.keySet();
            for (String object : objects) {
                ItemBinder binder = binders.get(object);
                if (binder != null && binder instanceof FlagSettable) {
                    ((FlagSettable) binder).setFlag(flag);
                }
            }
        }
    }

    public final void disableTrack() {
        trackEnabled = false;
    }

    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the groups has its own patch check, so a patch can keep the groups while
        // clearCaches still runs.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16465, new Class[0], Void.TYPE).isSupported) {
            groups.clear();
        }
        clearCaches();
    }

    /**
     * 清空所有缓存
     */
    public final void clearCaches() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16466, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Groups, recommendCards and pageTags survive this call, so a later loadMixPage can reuse
        // the groups without reloading them.
        tabModules.clear();
        holders.clear();
        binders.clear();

        tabItems.clear();
        tabExtraItems.clear();
    }

    /**
     * 设置页面id
     */
    public final void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    /**
     * Item列表
     */
    public final List<IndexItem> getTabItems(TabInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 16467, new Class[]{TabInfo.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Returns null for a null info or an unknown tab, not an empty list.
        if (info != null && tabItems.containsKey(info)) {
            return tabItems.get(info);
        }
        return null;
    }

    /**
     * 添加
     */
    public final void addItem(TabInfo info, IndexItem item) {
        if (PatchProxy.proxy(new Object[]{info, item}, this, changeQuickRedirect, false, 16468, new Class[]{TabInfo.class, IndexItem.class}, Void.TYPE).isSupported) {
            return;
        }
        List<IndexItem> items = getTabItems(info);
        // A stored non-empty list is extended in place; an empty or missing list is replaced by a
        // new list holding only this item.
        if (!ListUtils.isEmpty(items)) {
            items.add(item);
            tabItems.put(info, items);
        } else {
            List<IndexItem> items1 = new ArrayList<>();
            items1.add(item);
            tabItems.put(info, items1);
        }
    }

    /**
     * 添加多个
     */
    public final void addItems(TabInfo info, List<IndexItem> list) {
        if (PatchProxy.proxy(new Object[]{info, list}, this, changeQuickRedirect, false, 16469, new Class[]{TabInfo.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        List<IndexItem> items = getTabItems(info);
        if (!ListUtils.isEmpty(items)) {
            // When no non-empty list is stored, the caller's list itself is stored, so later
            // addItem or addItems calls add to that same list object.
            items.addAll(list);
            tabItems.put(info, items);
        } else {
            tabItems.put(info, list);
        }
    }

    public final List<IndexItem> getTabExtraItems(TabInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 16471, new Class[]{TabInfo.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (info != null && tabExtraItems.containsKey(info)) {
            return tabExtraItems.get(info);
        }
        return null;
    }

    /**
     * 添加额外楼层
     */
    public final void addExtraItems(TabInfo info, List<IndexItem> list) {
        if (PatchProxy.proxy(new Object[]{info, list}, this, changeQuickRedirect, false, 16472, new Class[]{TabInfo.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same merging as addItems, but for tabExtraItems and read through getTabExtraItems.
        List<IndexItem> extraItems = getTabExtraItems(info);
        if (!ListUtils.isEmpty(extraItems)) {
            extraItems.addAll(list);
            tabExtraItems.put(info, extraItems);
        } else {
            tabExtraItems.put(info, list);
        }
    }

    public final IndexItem getPlaceholder() {
        return placeholder;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives each FloorModule FloorDataCallback looks up, including null for items whose key has
     * no module.
     */
    public interface DataListener {
        void onDataLoaded(FloorModule module);
    }
}
