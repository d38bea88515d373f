/*
 * Drives one product-list page of a shop. loadData sends a ShopHomeRequest for the shop id, and
 * ProductListCallback writes the parsed floors into products and calls refreshProducts to show
 * them. attachView creates the AsyncProductLoader that requestGroups and getGroup delegate to, so
 * before it runs, group requests are ignored and lookups return null. loadingListener receives
 * refreshing and loading state. release destroys the view, releases the loader and drops the
 * context and listener.
 */
package com.dangdang.buy2.shop.core.callback;

import android.content.Context;

import com.dangdang.buy2.shop.core.callback2.ShopCallback;
import com.dangdang.buy2.shop.core.callback2.ShopSource;
import com.dangdang.buy2.shop.core.async.AsyncLoader;
import com.dangdang.buy2.shop.core.async.AsyncProductLoader;
import com.dangdang.buy2.shop.core.async.GroupLoader;
import com.dangdang.buy2.shop.core.base.BaseShopPresenter;
import com.dangdang.buy2.shop.core.process.ShopItemMapper;
import com.dangdang.buy2.shop.core.data.FloorItem;
import com.dangdang.buy2.shop.core.data.FloorPageBuilder;
import com.dangdang.buy2.shop.core.view.product.ProductListView;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;
import com.dangdang.buy2.shop.request.ShopHomeRequest;
import com.dangdang.buy2.video.c.VideoController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class ProductListPresenter extends BaseShopPresenter<ProductListView> implements GroupLoader {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in attachView with the current view, and null until then.
     */
    private AsyncLoader loader;
    ShopCallback loadingListener;
    FloorPageBuilder parser;
    /**
     * Filled by ProductListCallback. It starts empty, so refreshProducts does nothing before the
     * first response.
     */
    List<FloorItem> products = new ArrayList<>();

    public ProductListPresenter(Context context, String dataId, ShopCallback callback, VideoController video) {
        super(context);
        this.dataId = dataId;
        this.loadingListener = callback;
        // Only a ShopSource context registers this presenter with its link handler and sets
        // callback here.
        if (context instanceof ShopSource) {
            this.callback = ((ShopSource) context).getLinkHandler().register(this);
        }
        // The mapper turns response blocks into floor lists in ProductListCallback.
        this.parser = new ShopItemMapper(this.context);
        this.video = video;
    }

    @Override // com.dangdang.buy2.shop.core.presenter.ShopPresenter
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadShopHomeData(this.dataId);
    }

    private void loadShopHomeData(String shopId) {
        if (PatchProxy.proxy(new Object[]{shopId}, this, patchRedirect, false, 19382, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ShopHomeRequest request = new ShopHomeRequest(this.context, shopId);
        request.asyncJsonRequest(new ProductListCallback(this, request));
    }

    @Override // com.dangdang.buy2.shop.core.presenter.ShopPresenter
    public final void attachView(ProductListView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19381, new Class[]{ProductListView.class}, Void.TYPE).isSupported) {
            return;
        }
        super.attachView(view);
        // The loader uses dataId as its shop id and this view for floor redraws.
        this.loader = new AsyncProductLoader(this.context, this.dataId, view);
    }

    void showProducts(List<FloorItem> floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 19383, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list turns refreshing on and a non-empty one turns it off; the view
        // receives the list either way, null included.
        if (floor == null || floor.isEmpty()) {
            this.loadingListener.setRefreshing(true);
        } else {
            this.loadingListener.setRefreshing(false);
        }
        if (this.view != null) {
            ((ProductListView) this.view).showFloors(floor);
        }
    }

    public final void refreshProducts() {
        // Only a non-empty list is shown, so an empty parse result leaves the current view as it
        // was.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19384, new Class[0], Void.TYPE).isSupported || this.products == null || this.products.isEmpty()) {
            return;
        }
        showProducts(this.products);
    }

    public final void setLoading(boolean isLoading) {
        // The flag goes to PatchProxy as a byte, 1 for true and 0 for false; without a listener
        // the call does nothing.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isLoading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 19387, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || this.loadingListener == null) {
            return;
        }
        this.loadingListener.showLoading(isLoading);
    }

    @Override // com.dangdang.buy2.shop.core.presenter.ShopPresenter
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The view is destroyed and the loader releases its cached data before this presenter's
        // context and listener are dropped.
        if (this.view != null) {
            this.view.onDestroy();
        }
        if (this.loader != null) {
            this.loader.release();
        }
        this.context = null;
        this.loadingListener = null;
    }

    @Override // com.dangdang.buy2.shop.core.async.GroupLoader
    public final void requestGroups(FloorItem currentFloor) {
        // Without a loader, that is before attachView, the request is dropped.
        if (PatchProxy.proxy(new Object[]{currentFloor}, this, patchRedirect, false, 19385, new Class[]{FloorItem.class}, Void.TYPE).isSupported || this.loader == null) {
            return;
        }
        this.loader.requestGroups(currentFloor);
    }

    @Override // com.dangdang.buy2.shop.core.async.GroupLoader
    public final DDProductItem getGroup(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, this, patchRedirect, false, 19386, new Class[]{String.class}, DDProductItem.class);
        // Returns null when there is no loader yet or the group has not been loaded.
        return result.isSupported ? (DDProductItem) result.result : this.loader != null ? this.loader.getGroup(code) : null;
    }
}
