/*
 * Base holder for shop page floors: bind records the FloorItem and its position and logs a floor
 * event for block names outside four product or slide prefixes, and subclasses call it before
 * filling their views. The helpers work from that stored floor. getBlockId strips the same
 * prefixes to get an id, isDataValid checks item and payload, and resizeImage caps requested image
 * heights at 4000 px. handleAsyncLoad asks the presenter given to setLogicHandler to fetch floors
 * marked for async loading. Each method first offers the call to the Robust PatchProxy and returns
 * early when the proxy handles it.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.logic.async.DDProductSource;
import com.dangdang.buy2.shop.core.logic.async.ProductSource;
import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseShopVH<T extends ShopData> extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Height cap in pixels, equal to the limit that resizeImage applies.
     */
    protected final int maxImageSize = 4000;
    protected ShopPresenter logicHandler;
    protected Context context;
    protected View rootView;
    /**
     * Stays 0 unless the context is a NormalActivity; it is passed to AppLogger with each floor
     * event.
     */
    protected int pageId;
    /**
     * Set by bind; getBlockId reads it, so its result is empty until the first bind.
     */
    protected FloorItem<T> floorData;

    public BaseShopVH(Context context, View root) {
        super(root);
        this.context = context;
        this.rootView = root;
        if (context instanceof NormalActivity) {
            this.pageId = ((NormalActivity) context).getPageID();
        }
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onRecycled() {
    }

    public void bind(int i, FloorItem<T> floorItem) {
        if (PatchProxy.proxy(new Object[]{i, floorItem}, this, changeQuickRedirect, false, 23608, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // floorItem must not be null, because its position field is written here; the position is
        // stored on the FloorItem itself, not only on the holder.
        this.floorData = floorItem;
        this.floorData.position = i;
        if (!PatchProxy.proxy(new Object[]{floorItem}, this, changeQuickRedirect, false, 23609, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            String blockName = floorItem.blockName;
            // The literal text "null" counts as missing, in which case the floor's name is used
            // instead.
            if (TextUtils.isEmpty(blockName) || "null".equals(blockName)) {
                blockName = floorItem.name;
            }
            // Floors whose name starts with one of these four prefixes are not logged here; any
            // other non-empty name logs one event with "floor=" plus the name.
            if (!TextUtils.isEmpty(blockName) && !blockName.startsWith("phone_product2#") && !blockName.startsWith("phone_tab_product10#") && !blockName.startsWith("phone_tab_product200#") && !blockName.startsWith("phone_slide#")) {
                AppLogger.logEvent(this.context, this.pageId, 6403, "", "", 0, "floor=" + blockName);
            }
        }
    }

    public void setLogicHandler(ShopPresenter logicHandler) {
        this.logicHandler = logicHandler;
    }

    public final boolean isDataValid(FloorItem<T> floorItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floorItem}, this, changeQuickRedirect, false, 23610, new Class[]{FloorItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True when both the item and its payload are present; it does not look inside the
        // payload's lists.
        return (floorItem == null || floorItem.getData() == null) ? false : true;
    }

    public final void setTrackClick(View view, String type, String... value) {
        if (PatchProxy.proxy(new Object[]{view, type, value}, this, changeQuickRedirect, false, 23612, new Class[]{View.class, String.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            // A null view is ignored; otherwise the new listener replaces any earlier click
            // listener on the view.
            view.setOnClickListener(new ShopLinkClickListener(this, type, value));
        }
    }

    public String getBlockId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23613, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Any exception while reading the names yields an empty string instead of reaching the
        // caller.
        try {
            if (this.floorData != null) {
                // blockName wins when it is set: for example, "phone_slide#123" gives "123", while
                // a name without a known prefix is returned whole.
                if (!TextUtils.isEmpty(this.floorData.blockName) && !"null".equals(this.floorData.blockName)) {
                    if (this.floorData.blockName.startsWith("phone_product2#")) {
                        return this.floorData.blockName.substring("phone_product2#".length());
                    }
                    if (this.floorData.blockName.startsWith("phone_slide#")) {
                        return this.floorData.blockName.substring("phone_slide#".length());
                    }
                    if (this.floorData.blockName.startsWith("phone_tab_product10#")) {
                        return this.floorData.blockName.substring("phone_tab_product10#".length());
                    }
                    return this.floorData.blockName.startsWith("phone_tab_product200#") ? this.floorData.blockName.substring("phone_tab_product200#".length()) : this.floorData.blockName;
                } else if (!TextUtils.isEmpty(this.floorData.name)) {
                    if (this.floorData.name.startsWith("phone_product2#")) {
                        return this.floorData.name.substring("phone_product2#".length());
                    }
                    if (this.floorData.name.startsWith("phone_slide#")) {
                        return this.floorData.name.substring("phone_slide#".length());
                    }
                    if (this.floorData.name.startsWith("phone_tab_product10#")) {
                        return this.floorData.name.substring("phone_tab_product10#".length());
                    }
                    return this.floorData.name.startsWith("phone_tab_product200#") ? this.floorData.name.substring("phone_tab_product200#".length()) : this.floorData.name;
                }
            }
            return "";
        } catch (Throwable th) {
            return "";
        }
    }

    public final void resizeImage(RequestBuilder builder, int actualWidth, int actualHeight, int targetWidth, int targetHeight) {
        if (PatchProxy.proxy(new Object[]{builder, actualWidth, actualHeight, targetWidth, targetHeight}, this, changeQuickRedirect, false, 23614, new Class[]{RequestBuilder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When the image is at least as tall as the target, the target size is used, otherwise the
        // image's own size. Either way, a height over 4000 is scaled to 4000 keeping the aspect
        // ratio, so a target of 1000×8000 becomes 500×4000.
        if (actualHeight >= targetHeight) {
            if (targetHeight > 4000) {
                builder.overrideSize((int) (targetWidth * 4000.0f / targetHeight), 4000);
            } else {
                builder.overrideSize(targetWidth, targetHeight);
            }
        } else if (actualHeight > 4000) {
            builder.overrideSize((int) (actualWidth * 4000.0f / actualHeight), 4000);
        } else {
            builder.overrideSize(actualWidth, actualHeight);
        }
    }

    public final void handleAsyncLoad(FloorItem<T> floorItem) {
        if (PatchProxy.proxy(new Object[]{floorItem}, this, changeQuickRedirect, false, 23615, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only floors flagged is_async_load whose async_status is still 0 trigger a load. A
        // missing flag defaults to false and a missing status to -1, so unmarked floors do
        // nothing.
        if (!floorItem.getExtraOr("is_async_load", Boolean.FALSE).booleanValue() || floorItem.getExtraOr("async_status", Integer.valueOf(-1)).intValue() != 0) {
            return;
        }
        // The presenter is checked against both source interfaces independently, so a presenter
        // implementing both starts both loads.
        if (this.logicHandler instanceof ProductSource) {
            ((ProductSource) this.logicHandler).loadPhoneData(floorItem);
        }
        if (this.logicHandler instanceof DDProductSource) {
            ((DDProductSource) this.logicHandler).loadProductData(floorItem);
        }
    }
}
