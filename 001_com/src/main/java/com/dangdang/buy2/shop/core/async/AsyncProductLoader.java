/*
 * Fetches product, promotion and group data for page floors in the background and caches the
 * results for lookup by code. requestProducts and requestGroups read the id string stored in a
 * floor's async_product_ids extra, set the floor's async_status, and send a request. The request's
 * callback later feeds the results back through putProducts, putPromotions or putGroups. Each put
 * method fills its map and then asks the view to redraw that floor, so getProduct, getPromotion
 * and getGroup return null until the matching response arrives. release clears the maps and drops
 * the context, after which isContextAlive reports false and the callbacks ignore late responses.
 */
package com.dangdang.buy2.shop.core.async;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.view.ShopHomeViewDelegate;
import com.dangdang.buy2.shop.model2.CommendGridBlock;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;
import com.dangdang.buy2.shop.request.MixShopProducts;
import com.dangdang.buy2.shop.request.ShopProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;

public final class AsyncProductLoader implements AsyncLoader {
    /**
     * Every PatchProxy.proxy call below checks this redirect first; when the returned result
     * isSupported, the method body is skipped and that result is used instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    /**
     * Groups are keyed by productId, products by pid and promotions by code; a later item with the
     * same key replaces the earlier one.
     */
    HashMap<String, DDProductItem> groupMap = new HashMap<>();
    HashMap<String, Product2Item> productMap = new HashMap<>();
    HashMap<String, ShopItemInfo> promotionMap = new HashMap<>();
    private String shopId;
    private ShopHomeViewDelegate view;

    public AsyncProductLoader(Context context, String shopId, ShopHomeViewDelegate view) {
        this.context = context;
        this.shopId = shopId;
        this.view = view;
    }

    /**
     * Called by ProductsCallback after a successful non-grid response. Null entries are skipped,
     * and the floor is redrawn even when nothing was added.
     */
    void putProducts(FloorItem floor, ArrayList<Product2Item> products) {
        if (PatchProxy.proxy(new Object[]{floor, products}, this, patchRedirect, false, 19372, new Class[]{FloorItem.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        for (Product2Item product : products) {
            if (product != null) {
                this.productMap.put(product.pid, product);
            }
        }
        notifyFloorSize(floor);
    }

    // False once the context is released or the hosting activity is finishing
    boolean isContextAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19376, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.context == null) {
            return false;
        }
        if (this.context instanceof Activity) {
            return !((Activity) this.context).isFinishing();
        }
        // A context that is not an Activity, such as an application context, counts as alive until
        // release clears it.
        return true;
    }

    /**
     * Fed from the commendProducts of a grid-recommendation response and keyed by promotion code,
     * which is the key getPromotion looks up.
     */
    void putPromotions(FloorItem floor, ArrayList<ShopItemInfo> promotions) {
        if (PatchProxy.proxy(new Object[]{floor, promotions}, this, patchRedirect, false, 19373, new Class[]{FloorItem.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        for (ShopItemInfo promotion : promotions) {
            if (promotion != null) {
                this.promotionMap.put(promotion.code, promotion);
            }
        }
        notifyFloorSize(floor);
    }

    /**
     * Fed by GroupsCallback from ShopProductsRequest.products and keyed by productId, which is the
     * key getGroup looks up.
     */
    void putGroups(FloorItem floor, ArrayList<DDProductItem> groups) {
        if (PatchProxy.proxy(new Object[]{floor, groups}, this, patchRedirect, false, 19374, new Class[]{FloorItem.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        for (DDProductItem group : groups) {
            if (group != null) {
                this.groupMap.put(group.productId, group);
            }
        }
        notifyFloorSize(floor);
    }

    @Override // com.dangdang.buy2.shop.core.async.ProductLoader
    public final void requestProducts(FloorItem currentFloor) {
        if (PatchProxy.proxy(new Object[]{currentFloor}, this, patchRedirect, false, 19367, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Status 1 is written before the id check, so a floor without ids goes from 1 straight to
        // 2 and sends no request.
        currentFloor.putExtra("async_status", 1);
        String ids = String.valueOf(currentFloor.getExtraOr("async_product_ids", ""));
        // An empty id string marks the floor with status 2 and returns, so no request goes out.
        if (TextUtils.isEmpty(ids)) {
            currentFloor.putExtra("async_status", 2);
            return;
        }
        // A CommendGridBlock floor asks the mixed request for grid recommendations, and the same
        // flag later tells ProductsCallback to store promotions instead of products.
        boolean isGridCommend = currentFloor.getData() instanceof CommendGridBlock;
        MixShopProducts request = new MixShopProducts(this.context, this.shopId, ids, isGridCommend);
        // The loading indicator is shown and no toast is shown, so a failed response is visible
        // only as async_status 0 set by the callback.
        request.setShowLoading(true);
        request.setShowToast(false);
        // The callback holds this loader, the request and the floor, so the result is written back
        // to the floor that started the request.
        request.asyncJsonRequest(new ProductsCallback(this, request, currentFloor, isGridCommend));
    }

    /**
     * Same status steps as requestProducts, but it always uses ShopProductsRequest and the results
     * go to the group map.
     */
    @Override // com.dangdang.buy2.shop.core.async.GroupLoader
    public final void requestGroups(FloorItem currentFloor) {
        if (PatchProxy.proxy(new Object[]{currentFloor}, this, patchRedirect, false, 19368, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        currentFloor.putExtra("async_status", 1);
        String ids = String.valueOf(currentFloor.getExtraOr("async_product_ids", ""));
        if (TextUtils.isEmpty(ids)) {
            currentFloor.putExtra("async_status", 2);
            return;
        }
        ShopProductsRequest request = new ShopProductsRequest(this.context, this.shopId, ids);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncJsonRequest(new GroupsCallback(this, request, currentFloor));
    }

    /**
     * Returns null until a products response containing this pid has been stored, and again after
     * release.
     */
    @Override // com.dangdang.buy2.shop.core.async.ProductLoader
    public final Product2Item getProduct(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, this, patchRedirect, false, 19369, new Class[]{String.class}, Product2Item.class);
        return result.isSupported ? (Product2Item) result.result : this.productMap.get(code);
    }

    @Override // com.dangdang.buy2.shop.core.async.ProductLoader
    public final ShopItemInfo getPromotion(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, this, patchRedirect, false, 19370, new Class[]{String.class}, ShopItemInfo.class);
        return result.isSupported ? (ShopItemInfo) result.result : this.promotionMap.get(code);
    }

    @Override // com.dangdang.buy2.shop.core.async.GroupLoader
    public final DDProductItem getGroup(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, this, patchRedirect, false, 19371, new Class[]{String.class}, DDProductItem.class);
        return result.isSupported ? (DDProductItem) result.result : this.groupMap.get(code);
    }

    /**
     * Redraws the floor's rows starting at floor.position, with the count taken from
     * async_floor_size and 0 passed as its default. For example, a floor at position 5 with size 3
     * calls notifyItemsChanged(5, 3). Does nothing without a view.
     */
    private void notifyFloorSize(FloorItem floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 19375, new Class[]{FloorItem.class}, Void.TYPE).isSupported || this.view == null) {
            return;
        }
        int size = ((Integer) floor.getExtraOr("async_floor_size", 0)).intValue();
        this.view.notifyItemsChanged(floor.position, size);
    }

    /**
     * Clearing the context makes isContextAlive false, so a response still in flight is dropped by
     * its callback instead of refilling the cleared maps.
     */
    @Override // com.dangdang.buy2.shop.core.async.AsyncLoader
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.context = null;
        this.productMap.clear();
        this.promotionMap.clear();
        this.groupMap.clear();
    }
}
