/*
 * Fetches the products or images behind a floor's async_product_ids and caches them for lookup by
 * id. loadPhoneData and loadProductData mark the floor loading and start a request. If the loader
 * is still alive, the request's callback fills one of three maps and asks the view to redraw that
 * floor's rows. The getters then read those maps. clear drops the context, which makes isAlive
 * false so late callbacks do nothing, and empties every map.
 */
package com.dangdang.buy2.shop.core.logic.async;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.view.ShopHomeViewDelegate;
import com.dangdang.buy2.shop.model.floor.PhoneCommendData;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.request.MixShopProductRequest;
import com.dangdang.buy2.shop.request.ShopProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Use for load products/images by product ids
 *
 * "async_status" of a floor: 0 failed, 1 loading, 2 loaded
 */
public final class AsyncProductLoader implements AsyncProductSource {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Product2Item cache keyed by pid, filled by addProductItems and read by getProduct. A later
     * item with the same pid replaces the earlier one.
     */
    HashMap<String, Product2Item> product2Items = new HashMap<String, Product2Item>();
    /**
     * ImageItem cache keyed by pid, filled from commend-floor responses and read by getImage.
     */
    HashMap<String, ImageItem> imageItems = new HashMap<String, ImageItem>();
    /**
     * DDProductItem cache keyed by productId, filled from product-list responses and read by
     * getDDProduct.
     */
    HashMap<String, DDProductItem> ddProductItems = new HashMap<String, DDProductItem>();
    /**
     * Receives row-change notifications. When it is null, items are still cached but nothing is
     * redrawn.
     */
    private ShopHomeViewDelegate view;
    private String shopId;
    /**
     * Set to null by clear. isAlive relies on this to ignore responses that arrive afterwards.
     */
    Context context;

    public AsyncProductLoader(Context context, String shopId, ShopHomeViewDelegate view) {
        this.context = context;
        this.shopId = shopId;
        this.view = view;
    }

    /**
     * Caches each non-null item under its pid, then notifies the view for this floor. One map is
     * shared by all floors, so when two floors load the same pid, the item stored last wins.
     */
    void addProductItems(FloorItem floor, ArrayList<Product2Item> items) {
        if (PatchProxy.proxy(new Object[]{floor, items}, this, changeQuickRedirect, false, 23036, new Class[]{FloorItem.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        for (Product2Item item : items) {
            if (item != null) {
                product2Items.put(item.pid, item);
            }
        }
        notifyFloorSize(floor);
    }

    /**
     * Returns false once clear has nulled the context, or when the context is an Activity that is
     * finishing. Any other non-null context counts as alive.
     */
    boolean isAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23040, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            return !((Activity) context).isFinishing();
        }
        return true;
    }

    /**
     * Caches non-null images by pid for getImage, then refreshes the floor's rows.
     */
    void addImageItems(FloorItem floor, ArrayList<ImageItem> items) {
        if (PatchProxy.proxy(new Object[]{floor, items}, this, changeQuickRedirect, false, 23037, new Class[]{FloorItem.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        for (ImageItem item : items) {
            if (item != null) {
                imageItems.put(item.pid, item);
            }
        }
        notifyFloorSize(floor);
    }

    /**
     * Caches non-null products under productId rather than pid, then refreshes the floor's rows.
     */
    void addDDProductItems(FloorItem floor, ArrayList<DDProductItem> items) {
        if (PatchProxy.proxy(new Object[]{floor, items}, this, changeQuickRedirect, false, 23038, new Class[]{FloorItem.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        for (DDProductItem item : items) {
            if (item != null) {
                ddProductItems.put(item.productId, item);
            }
        }
        notifyFloorSize(floor);
    }

    /**
     * Marks the floor loading, then requests the ids stored in async_product_ids. An empty id
     * string marks the floor loaded (status 2) without sending a request. Whether the floor's data
     * is PhoneCommendData decides which list the callback stores: images when true, products
     * otherwise.
     */
    @Override
    public final void loadPhoneData(FloorItem floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 23031, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.putExtra("async_status", 1);
        String product_ids = String.valueOf(floor.getExtraOr("async_product_ids", ""));
        if (TextUtils.isEmpty(product_ids)) {
            floor.putExtra("async_status", 2);
            return;
        }
        boolean isCommend = floor.getData() instanceof PhoneCommendData;
        MixShopProductRequest request = new MixShopProductRequest(context, shopId, product_ids, isCommend);
        // The loading indicator is shown and the error toast is off, so a failure shows only as
        // async_status 0.
        request.setShowLoading(true);
        request.setShowToast(false);
        // 根据商品ID获取商品对象
        request.asyncJsonRequest(new AsyncCommendCallback(this, request, floor, isCommend));
    }

    /**
     * Same flow as loadPhoneData but for plain product floors. The response reaches the
     * DDProductItem cache through AsyncProductCallback.
     */
    @Override
    public final void loadProductData(FloorItem floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 23032, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.putExtra("async_status", 1);
        String product_ids = String.valueOf(floor.getExtraOr("async_product_ids", ""));
        if (TextUtils.isEmpty(product_ids)) {
            floor.putExtra("async_status", 2);
            return;
        }
        ShopProductsRequest request = new ShopProductsRequest(context, shopId, product_ids);
        request.setShowLoading(true);
        request.setShowToast(false);
        // 根据商品ID获取商品对象
        request.asyncJsonRequest(new AsyncProductCallback(this, request, floor));
    }

    /**
     * Returns null for any pid not yet loaded, or after clear.
     */
    @Override
    public final Product2Item getProduct(String pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pid}, this, changeQuickRedirect, false, 23033, new Class[]{String.class}, Product2Item.class);
        if (result.isSupported) {
            return (Product2Item) result.result;
        }
        return product2Items.get(pid);
    }

    @Override
    public final ImageItem getImage(String pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pid}, this, changeQuickRedirect, false, 23034, new Class[]{String.class}, ImageItem.class);
        if (result.isSupported) {
            return (ImageItem) result.result;
        }
        return imageItems.get(pid);
    }

    @Override
    public final DDProductItem getDDProduct(String pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pid}, this, changeQuickRedirect, false, 23035, new Class[]{String.class}, DDProductItem.class);
        if (result.isSupported) {
            return (DDProductItem) result.result;
        }
        return ddProductItems.get(pid);
    }

    /**
     * Passes the floor's position and its async_floor_size extra to view.notifyItemsChanged. The
     * extra's fallback value is 0.
     */
    private void notifyFloorSize(FloorItem floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 23039, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            int dataIndex = (Integer) floor.getExtraOr("async_floor_size", 0);
            int index = floor.position;
            view.notifyItemsChanged(index, dataIndex);
        }
    }

    /**
     * 清理资源
     */
    @Override
    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nulling the context makes isAlive return false. Callbacks still in flight then skip
        // their updates instead of refilling the maps.
        context = null;
        product2Items.clear();
        imageItems.clear();
        ddProductItems.clear();
    }
}
