/*
 * Keeps a shop floor's goods, more-link label, header and footer for a view holder. It has two
 * ways in. requestData fetches the data through a ShopFloorRequest, whose ShopCallback fills the
 * fields and calls the holder's updateData. The setters let a caller fill items, info and extra
 * directly instead. enabled starts true.
 */
package com.dangdang.buy2.agilemydang.model;

import android.content.Context;

import com.dangdang.buy2.agilemydang.floor.ShopFloorRequest;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.viewholder.AgileShopVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public class AgileShopModel extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    FloorHeader info;
    ModuleInfo extra;
    List<ShopGoods> items;
    String label;
    public boolean enabled = true;
    volatile ShopFloorRequest request;
    WeakReference<AgileShopVH> viewRef;

    /**
     * Builds a request right away and leaves viewRef null, so requestData does nothing on this
     * instance: the viewRef check fails, and request is already set.
     */
    public AgileShopModel(Context context) {
        request = new ShopFloorRequest(context);
    }

    public AgileShopModel(AgileShopVH viewHolder) {
        viewRef = new WeakReference<>(viewHolder);
    }

    public final FloorHeader getInfo() {
        return info;
    }

    public final ModuleInfo getExtra() {
        return extra;
    }

    public final List<ShopGoods> getItems() {
        return items;
    }

    /**
     * Stores the list as given, so later changes the caller makes to it show through getItems.
     */
    public final void setItems(List<ShopGoods> list) {
        items = list;
    }

    public final String getLabel() {
        return label;
    }

    public final void requestData(String str) {
        // viewRef is checked for null here, unlike in the other floor models, because the Context
        // constructor never sets it.
        if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6473,
                new Class[]{String.class}, Void.TYPE).isSupported && viewRef != null
                && !AgileUtils.isEmptyHolder(viewRef.get())) {
            if (request == null) {
                request = new ShopFloorRequest(viewRef.get().contextRef.get(), str);
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncJsonRequest(new ShopCallback(this));
            }
        }
    }

    public final void setInfo(FloorHeader info) {
        this.info = info;
    }

    public final void setExtra(ModuleInfo moduleInfo) {
        extra = moduleInfo;
    }

    public static final class ShopGoods {
        public String name;
        public String label;
        public String picture;
        public int count;
        public String code;
        public String pictureLink;
        public List<ShopItem> subItems;
    }
}
