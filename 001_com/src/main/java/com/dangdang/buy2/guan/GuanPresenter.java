/*
 * Turns a page's list of floor descriptors into the flat row list a list view renders, and starts
 * the async requests that fill single floors later. onGuanListLoaded maps each floor by
 * componentId, and often modelName, into zero or more rows such as title rows, dividers and
 * grouped item rows, or hands it straight to the view. The other four handlers each build one
 * request type and pass a callback that writes results back into the same GuanInfo and notifies
 * the view. The callbacks read the view field when the reply arrives.
 */
package com.dangdang.buy2.guan;

import android.content.Context;

import com.dangdang.buy2.guan.callback.GuanActionListener;
import com.dangdang.buy2.guan.callback.GuanPanelListener;
import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.AuctionActivityRequest;
import com.dangdang.request.BangShopRequest;
import com.dangdang.request.HotSearchRequest;
import com.dangdang.request.ShopRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class GuanPresenter implements GuanActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read directly by the callback classes in this package, which skip all work when it is null.
     */
    GuanPanelListener view;

    public GuanPresenter(GuanPanelListener view) {
        this.view = view;
    }


    // Flattens the floors into list rows; the first entry supplies the page title.
    @Override
    public final void onGuanListLoaded(List<GuanInfo> guanList) {
        // When PatchProxy reports the call as handled, the body is skipped; the same guard opens
        // every method in these classes.
        if (PatchProxy.proxy(new Object[]{guanList}, this, changeQuickRedirect, false, 11543, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null or empty list leaves the view untouched, with no title and no setData call.
        if (guanList == null || guanList.isEmpty()) {
            return;
        }

        // The first entry also goes through the loop below like any other floor, so it can produce
        // rows as well as the title.
        GuanInfo pageInfo = guanList.get(0);
        view.setTitle(pageInfo.pageName);
        boolean smartTagEnabled = false;
        // Smart tag handling is on only when the second floor is component 333 or 440; a
        // single-floor list leaves it off.
        if (guanList.size() > 1) {
            GuanInfo second = guanList.get(1);
            smartTagEnabled = "333".equals(second.componentId) || "440".equals(second.componentId);
        }

        List<GuanInfo> guans = new ArrayList<>();

        // Counts loop passes that did not continue, and only the 449 branch reads it. It is 0 on
        // the first pass, and on the second as well if the first pass was handed off.
        int smartTagIndex = 0;

        for (GuanInfo info : guanList) {
            String componentId = info.componentId;
            String modelName = info.modelName;

            // A title row goes before the items only when the floor has items; an empty floor adds
            // nothing. The title takes its request_id from the first item.
            if ("178".equals(componentId)) {
                List<GuanInfo> items = info.items;
                if (items != null && items.size() > 0) {
                    GuanInfo entry = new GuanInfo();
                    entry.componentId = componentId;
                    entry.itemViewType = "dd_item_guan_title";
                    entry.floorTitle = info.floorTitle;
                    entry.floorIdentification = info.floorIdentification;
                    entry.request_id = items.get(0).request_id;
                    guans.add(entry);
                    guans.addAll(items);
                }
            } else if ("333".equals(componentId) || "438".equals(componentId) || "440".equals(componentId) ||
                    "442".equals(componentId) || "454".equals(componentId) || "456".equals(componentId) ||
                    "458".equals(componentId) || "437".equals(componentId) || "439".equals(componentId) ||
                    "525".equals(componentId) || "533".equals(componentId)) {
                // Each of these components becomes one row built from the floor itself.
                guans.add(info);
            } else if ("329".equals(componentId) || "376".equals(componentId) ||
                    "423".equals(componentId) || "425".equals(componentId)) {
                // One row for the floor, followed by a divider row.
                guans.add(info);

                GuanInfo entry = new GuanInfo();
                entry.itemViewType = "dd_item_guan_divider";
                guans.add(entry);

            } else if ("377".equals(componentId)) {
                // Every 377 floor gets a title row and a closing divider. What sits between them
                // depends on modelName, and an unmatched modelName gives just the title and the
                // divider.
                GuanInfo entry = new GuanInfo();
                entry.componentId = componentId;
                entry.itemViewType = "dd_item_guan_title";
                entry.floorTitle = info.floorTitle;
                entry.floorSubTitle = info.floorSubTitle;
                entry.floorLinkUrl = info.floorLinkUrl;
                entry.floorIdentification = info.floorIdentification;
                entry.modelName = info.modelName;
                guans.add(entry);

                // new_today keeps the floor as one row; the next three cases add each item as its
                // own row.
                if ("new_today".equals(modelName)) {
                    guans.add(info);
                } else if ("new_brand".equals(modelName) || "hot_brand".equals(modelName)) {
                    List<GuanInfo> items = info.items;
                    if (items != null && items.size() > 0) {
                        guans.addAll(items);
                    }
                } else if ("shopping_mall".equals(modelName)) {
                    List<GuanInfo> items = info.items;
                    if (items != null && items.size() > 0) {
                        guans.addAll(items);
                    }
                } else if ("tail_article".equals(modelName)) {
                    List<GuanInfo> items = info.items;
                    if (items != null && items.size() > 0) {
                        guans.addAll(items);
                    }
                } else if ("brand_street".equals(modelName)) {
                    List<GuanInfo> items = info.items;
                    if (items != null && items.size() > 0) {

                        // Items are grouped five to a row and any remainder is dropped. For
                        // example, 12 items give groupCount 2, the rows cover items 0-4 and 5-9,
                        // and items 10-11 get no row; position holds the group index.
                        int groupCount = items.size() / 5;
                        for (int idx = 0; idx < groupCount; idx++) {
                            GuanInfo t = new GuanInfo();
                            t.componentId = info.componentId;
                            t.modelName = info.modelName;
                            t.position = idx;
                            // subList returns a view backed by items, so each row shares its
                            // elements with the floor's list.
                            t.items = items.subList(idx * 5, idx * 5 + 5);
                            guans.add(t);
                        }
                    }
                }

                GuanInfo entry2 = new GuanInfo();
                entry2.itemViewType = "dd_item_guan_divider";
                guans.add(entry2);

            } else if ("216".equals(componentId)) {
                // The floor stays in the list and is also reported to the view through
                // onGuanRemove during the same pass.
                guans.add(info);

                view.onGuanRemove(info);
            } else if ("332".equals(componentId)) {
                // Only top and new_top produce rows. bottom_icon goes to the view through
                // onGuanExpose, and any other model name is dropped.
                if ("top".equals(modelName) || "new_top".equals(modelName)) {
                    guans.add(info);

                    GuanInfo entry = new GuanInfo();
                    entry.itemViewType = "dd_item_guan_divider";
                    guans.add(entry);

                } else if ("bottom_icon".equals(modelName)) {
                    view.onGuanExpose(info);
                }
            } else if ("375".equals(componentId)) {
                // Each item becomes its own row with a divider after it, so 3 items give 6 rows.
                List<GuanInfo> items = info.items;
                if (items != null && items.size() > 0) {
                    for (GuanInfo item:items){
                        guans.add(item);

                        GuanInfo entry = new GuanInfo();
                        entry.itemViewType = "dd_item_guan_divider";
                        guans.add(entry);

                    }
                }
            } else if ("424".equals(componentId) || "463".equals(componentId)) {
                List<GuanInfo> items = info.items;
                if (items != null && items.size() > 0) {

                    // Three items to a row, with the remainder dropped. For example, 7 items make
                    // 2 rows over items 0-2 and 3-5, and item 6 is not shown; only 424 adds a
                    // trailing divider.
                    int groupCount = items.size() / 3;
                    for (int idx = 0; idx < groupCount; idx++) {
                        GuanInfo t = new GuanInfo();
                        t.componentId = info.componentId;
                        t.modelName = info.modelName;
                        t.floorIdentification=info.floorIdentification;
                        t.items = items.subList(idx * 3, idx * 3 + 3);
                        guans.add(t);
                    }

                    if ("424".equals(componentId)){
                        GuanInfo entry = new GuanInfo();
                        entry.itemViewType = "dd_item_guan_divider";
                        guans.add(entry);
                    }

                }
            } else if ("441".equals(componentId)) {
                List<GuanInfo> items = info.items;
                if (items != null && items.size() > 0) {
                    int size = items.size();
                    int count = size / 3;

                    for (int i = 0; i < count; i++) {
                        GuanInfo t = new GuanInfo();
                        t.componentId = info.componentId;
                        t.modelName = info.modelName;
                        t.floorIdentification = info.floorIdentification;
                        t.items = items.subList(i * 3, (i * 3 + 3));
                        guans.add(t);
                    }

                    // Unlike 424 and 463, a short final group is kept. For example, 7 items give
                    // rows [0,3) and [3,6), then a last row holding item 6 alone.
                    int left = size % 3;
                    if (left > 0) {
                        GuanInfo t = new GuanInfo();
                        t.componentId = info.componentId;
                        t.modelName = info.modelName;
                        t.floorIdentification = info.floorIdentification;
                        t.items = items.subList(size - left, size);
                        guans.add(t);
                    }
                }
            } else if ("394".equals(componentId)) {
                // Not added to the list; the view receives it through select.
                view.select(info);
            } else if ("453".equals(componentId)) {
                // The floor points to itself as parentInfo, as do all of its items and the first
                // item's own items. Only those grandchildren are added as rows after the floor;
                // the items of the second and later children are not flattened.
                info.parentInfo = info;
                guans.add(info);
                List<GuanInfo> items = info.items;
                if (items != null && items.size() > 0) {
                    for (GuanInfo t : items) {
                        t.parentInfo = info;
                    }
                    GuanInfo first = items.get(0);
                    List<GuanInfo> items1 = first.items;
                    if (items1 != null && items1.size() > 0) {
                        for (GuanInfo t : items1) {
                            t.parentInfo = info;
                        }
                        guans.addAll(items1);
                    }
                }
            } else if ("449".equals(componentId)) {
                // Handed to the view instead of the list; the index is not advanced
                if (0 == smartTagIndex&&smartTagEnabled) {
                    // Reached only when smartTagEnabled is true and the index is still 0. For
                    // example, with [449, 333, ...] the 449 goes to onGuanClick, and the 333 then
                    // runs with the index still 0.
                    view.onGuanClick(info);
                    continue;
                } else {
                    guans.add(info);
                }

            } else if ("483".equals(componentId) && "index".equals(modelName) ||
                    "484".equals(componentId) && "index".equals(modelName)) {
                // Precedence groups the condition as (483 and index) or (484 and index). The first
                // item's categoryId and productType move up to the floor, the items are dropped
                // and the floor becomes one row; a floor with no items is skipped.
                List<GuanInfo> items = info.items;
                if (items != null && !items.isEmpty()) {
                    GuanInfo first = items.get(0);
                    info.categoryId = first.categoryId;
                    info.productType = first.productType;
                    info.items = null;
                    guans.add(info);
                }
            } else if ("482".equals(componentId) && "index".equals(modelName)) {
                // The floor and each of its items point back to the floor as parentInfo, which
                // onGuanEvent later passes on and LoadMoreCallback reads. The floor is added even
                // when it has no items.
                info.parentInfo = info;
                List<GuanInfo> items = info.items;
                if (items != null && !items.isEmpty()) {
                    for (GuanInfo t : items) {
                        t.parentInfo = info;
                    }
                }
                guans.add(info);
            } else if (("493".equals(componentId) || "494".equals(componentId)) && "index-sanheyi".equals(modelName)) {
                // Same parent linking as 482, here limited to modelName index-sanheyi.
                info.parentInfo = info;
                List<GuanInfo> items = info.items;
                if (items != null && !items.isEmpty()) {
                    for (GuanInfo t : items) {
                        t.parentInfo = info;
                    }
                }
                guans.add(info);
            } else if ("530".equals(componentId) && "map".equals(modelName)) {
                guans.add(info);
            } else if ("532".equals(componentId) && "guan2in1".equals(modelName)) {
                guans.add(info);
            } else if ("534".equals(componentId)) {
                // Unlike 482, a 534 floor without items is left out entirely.
                List<GuanInfo> items = info.items;
                if (items != null && !items.isEmpty()) {
                    info.parentInfo = info;
                    for (GuanInfo t : items) {
                        t.parentInfo = info;
                    }
                    guans.add(info);
                }
            } else if ("547".equals(componentId)) {
                guans.add(info);
            }


            // A componentId that matches no branch produces no row but still advances the index.
            smartTagIndex++;
        }

        // The view receives the whole list at once, after the loop.
        view.setData(guans);

    }

    @Override
    public final void onGuanInfoClick(Context context, GuanInfo guan) {
        if (PatchProxy.proxy(new Object[]{context, guan}, this, changeQuickRedirect, false, 11544, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // Fetches products for the clicked floor; expanded floors request two lines ("2") and
        // collapsed ones one. FloorItemsCallback writes the reply back into this same GuanInfo.
        HotSearchRequest request = new HotSearchRequest(context, guan.categoryType, guan.categoryId);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setType(guan.productType);
        request.setTimeType(guan.timeRegion);
        // productNums is sent as a string, so 6 becomes "6".
        request.setPageSize(String.valueOf(guan.productNums));
        request.setLineNum(guan.expanded ? "2" : "1");
        request.setFloorIdentification(guan.floorIdentification);
        request.asyncJsonRequest(new FloorItemsCallback(this, guan, request));

    }

    @Override
    public final void onGuanShow(Context context, GuanInfo guan) {
        if (PatchProxy.proxy(new Object[]{context, guan}, this, changeQuickRedirect, false, 11545, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // Loads shop recommendations for the floor's category; BrandItemsCallback stores them on
        // guan and updates the view.
        ShopRecommendRequest request = new ShopRecommendRequest(context, guan.categoryId);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setFloorIdentification(guan.floorIdentification);
        request.setPageSize(String.valueOf(guan.productNums));
        request.asyncJsonRequest(new BrandItemsCallback(this, guan, request));
    }

    @Override
    public final void onGuanHide(Context context, GuanInfo guan) {
        if (PatchProxy.proxy(new Object[]{context, guan}, this, changeQuickRedirect, false, 11546, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requests a minimal page of shops for the floor. TopSearchCallback converts the shop list
        // into GuanInfo rows and fills guan only if it has no items yet.
        BangShopRequest request = new BangShopRequest(context, guan.categoryId, "", 1, guan.productType);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.useMinimalPageSize();
        request.asyncJsonRequest(new TopSearchCallback(this, guan, request));
    }

    @Override
    public final void onGuanEvent(Context context, GuanEvent event) {
        if (PatchProxy.proxy(new Object[]{context, event}, this, changeQuickRedirect, false, 11547, new Class[]{Context.class, GuanEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // An event without info starts no request. The event itself goes to LoadMoreCallback so
        // the reply can be matched against the panel's position.
        if (event != null && event.info != null) {
            GuanInfo guan = event.info;
            AuctionActivityRequest request = new AuctionActivityRequest(context, guan.categoryType, guan.productNums);
            request.setShowLoading(event.showLoading);
            request.setComponentId(guan.componentId);
            request.setFloorIdentification(guan.floorIdentification);
            // Carries the parent link that onGuanListLoaded sets for some floors, which
            // LoadMoreCallback uses to decide where to show results.
            request.setParentInfo(guan.parentInfo);
            request.setShowToast(false);
            request.asyncJsonRequest(new LoadMoreCallback(this, guan, request, event));
        }
    }
}
