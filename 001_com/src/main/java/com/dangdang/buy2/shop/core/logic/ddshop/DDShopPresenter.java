/*
 * Loads the shop home floors and feeds them to a DdShopListView, reporting loading and visibility
 * changes to a ShopHost. loadData sends a ShopHomeRequest whose DDShopDataCallback fills
 * productList and then calls refreshProducts or updateProducts. Per-item product data goes through
 * an AsyncProductLoader created in attachView, so attachView must run before loadProductData or
 * getDDProduct can do anything. release destroys the view, clears the loader, and drops the
 * context and listener.
 */
package com.dangdang.buy2.shop.core.logic.ddshop;

import android.content.Context;

import com.dangdang.buy2.shop.core.ui.ShopHost;
import com.dangdang.buy2.shop.ShopNewActivity;
import com.dangdang.buy2.shop.core.floor2.PhoneFloorAssembler;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.floor.ProductFloorBuilder;
import com.dangdang.buy2.shop.core.logic.async.AsyncProductSource;
import com.dangdang.buy2.shop.core.logic.async.AsyncProductLoader;
import com.dangdang.buy2.shop.core.logic.async.DDProductSource;
import com.dangdang.buy2.shop.core.logic.video.VideoLogic;
import com.dangdang.buy2.shop.core.view.ddshop.DdShopListView;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;
import com.dangdang.buy2.shop.request.ShopHomeRequest;
import com.dangdang.buy2.video.c.VideoController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class DDShopPresenter extends VideoLogic<DdShopListView> implements DDProductSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AsyncProductSource productListPresenter;
    /**
     * Holds the floors built by parser. DDShopDataCallback replaces it on each successful
     * response.
     */
    List<FloorItem> productList = new ArrayList();
    /**
     * Receives loading and visibility changes. release sets it to null.
     */
    ShopHost listener;
    ProductFloorBuilder parser;

    public DDShopPresenter(Context context, String shopId, ShopHost listener, VideoController helper) {
        super(context);
        this.dataId = shopId;
        this.listener = listener;
        // The link handler is bound only when the context is the shop page that keeps one.
        if (context instanceof ShopNewActivity) {
            this.callback = ((ShopNewActivity) context).getShopDataLoader().setPresenter(this);
        }
        // PhoneFloorAssembler turns the response's floors into the FloorItem list that the view
        // shows.
        this.parser = new PhoneFloorAssembler(this.context);
        this.video = helper;
    }

    @Override
    public final void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23044, new Class[0], Void.TYPE).isSupported) {
            String id = this.dataId;
            if (!PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 23046, new Class[]{String.class}, Void.TYPE).isSupported) {
                ShopHomeRequest request = new ShopHomeRequest(this.context, id);
                request.asyncJsonRequest(new DDShopDataCallback(this, request));
            }
        }
    }

    @Override
    public final void attachView(DdShopListView view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23045, new Class[]{DdShopListView.class}, Void.TYPE).isSupported) {
            super.attachView(view);
            // productListPresenter exists only after attachView. Before that, selectItem does
            // nothing and getDDProduct returns null.
            this.productListPresenter = new AsyncProductLoader(this.context, this.dataId, view);
        }
    }

    /**
     * A null or empty list turns on the host's loading state, and a non-empty one turns it off.
     * Either way the list, null included, is handed to the view.
     */
    void updateProducts(List<FloorItem> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23047, new Class[]{List.class}, Void.TYPE).isSupported) {
            if (list == null || list.isEmpty()) {
                this.listener.setShopLoading(true);
            } else {
                this.listener.setShopLoading(false);
            }
            if (this.view != null) {
                this.view.setItems(list);
            }
        }
    }

    public final void refreshProducts() {
        // Only a non-empty productList is pushed. An empty one leaves both the view and the
        // loading state unchanged.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23048, new Class[0], Void.TYPE).isSupported && this.productList != null && !this.productList.isEmpty()) {
            updateProducts(this.productList);
        }
    }

    @Override
    public final void loadProductData(FloorItem item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 23049, new Class[]{FloorItem.class}, Void.TYPE).isSupported && this.productListPresenter != null) {
            this.productListPresenter.loadProductData(item);
        }
    }

    @Override
    public final DDProductItem getDDProduct(String productId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 23050, new Class[]{String.class}, DDProductItem.class);
        if (result.isSupported) {
            return (DDProductItem) result.result;
        } else if (this.productListPresenter != null) {
            return this.productListPresenter.getDDProduct(productId);
        } else {
            return null;
        }
    }

    public final void setListVisible(boolean visible) {
        // Forwards visibility to the host. After release the listener is null, so this does
        // nothing.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 23051, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported && this.listener != null) {
            this.listener.setMainVisible(visible);
        }
    }

    @Override
    public final void release() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23052, new Class[0], Void.TYPE).isSupported) {
            // The view is destroyed and the loader cleared before the context and listener are set
            // to null.
            if (this.view != null) {
                this.view.onDestroyView();
            }
            if (this.productListPresenter != null) {
                this.productListPresenter.clear();
            }
            this.context = null;
            this.listener = null;
        }
    }
}
