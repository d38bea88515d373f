/*
 * Lists the user's collected shops in a ListView through ShopCollectionAdapter2, and opens or
 * removes a shop on request. Loading is gated like the product list: onResume sets resumed and
 * calls onLazyLoad, which loads only if the base class reports the fragment visible. The shop list
 * arrives in MyCollectionStoreLoadCallback. openShop and onShopSelected both act on the shop at
 * selectedIndex.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.widget.ListView;

import com.dangdang.adapter.ShopCollectionAdapter2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.AnimationCallback;
import com.dangdang.buy2.widget.LimitFlowView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.ShopCollection;
import com.dangdang.request.ShopCollectListRequest;
import com.dangdang.request.ShopCollectRequest2;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionStoreFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    AnimationCallback callback;
    ShopCollectionAdapter2 adapter;
    View emptyMaskView;
    MyCollectionProductFragment.EditModeListener listener;
    int selectedIndex;
    private ListView listView;
    private boolean resumed;
    boolean editMode;
    LimitFlowView limitFlowView;
    /**
     * The adapter is built with this same list reference in initView.
     */
    List<ShopCollection> shops;
    boolean loading;

    public MyCollectionStoreFragment() {
        this.shops = new ArrayList();
        this.loading = false;
        this.editMode = false;
    }

    final void openShop() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11053, new Class[0], Void.TYPE).isSupported) {
            ShopCollection shop = this.shops.get(this.selectedIndex);
            UrlDispatcher.getInstance().resolveAction(this.mContext, "shop://id=" + shop.shopId).execute();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_collection_store;
    }

    @Override
    public final void onLazyLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11050, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Whichever of onResume or the visibility change comes last triggers the load.
        if (this.resumed && this.visibleToUser) {
            loadShops();
        }
    }

    /**
     * Wires the item click listener, the empty-state button and the adapter's wish listener, each
     * given this fragment, then sets the adapter on the list.
     */
    @Override
    public final void initView(View contentView) {
        if (!PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 11048, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.emptyMaskView = contentView.findViewById(R.id.fl_empty_mask);
            this.listView = (ListView) contentView.findViewById(R.id.lv_list);
            this.listView.setOnItemClickListener(new MyCollectionStoreItemClickListener(this));
            contentView.findViewById(R.id.wish_null_btn).setOnClickListener(new MyCollectionStoreTipClickListener(this));
            this.adapter = new ShopCollectionAdapter2(this.shops, this.mContext);
            this.adapter.setWishListener(new MyCollectionStoreIndexListener(this));
            this.listView.setAdapter(this.adapter);
            this.limitFlowView = (LimitFlowView) contentView.findViewById(R.id.limitflow_layout);
        }
    }

    public final void setCallback(AnimationCallback c) {
        this.callback = c;
    }

    /**
     * Stores the flag and forwards it to the adapter; initView must have created the adapter
     * first.
     */
    public final void setEditMode(boolean switchOn) {
        if (!PatchProxy.proxy(new Object[]{new Byte(switchOn ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11054, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.editMode = switchOn;
            this.adapter.setEditable(switchOn);
        }
    }

    public final void setListener(MyCollectionProductFragment.EditModeListener l) {
        this.listener = l;
    }

    /**
     * Records the index, logs an event with fixed ids, then sends a ShopCollectRequest2 for that
     * shop's id with "0" as the last argument. MyCollectionStoreRemoveCallback handles the reply.
     * The index must be within shops.
     */
    public final void onShopSelected(int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 11055, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.selectedIndex = index;
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11056, new Class[0], Void.TYPE).isSupported) {
                DebugLog.logEventDetailed(this.mContext, 1607, 6113, "", "", 0, "");
                ShopCollection shop = this.shops.get(this.selectedIndex);
                ShopCollectRequest2 shopCollectRequest = new ShopCollectRequest2(this.mContext, shop.shopId, "0");
                shopCollectRequest.setShowLoading(true);
                shopCollectRequest.asyncRequest(new MyCollectionStoreRemoveCallback(this, shopCollectRequest), false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 11049, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11051, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // The flag must be set before onLazyLoad, which checks it.
            this.resumed = true;
            onLazyLoad();
        }
    }

    /**
     * Skipped while limitFlowView is refreshing. Otherwise it requests the collected-shop list
     * with a loading indicator, and the result goes to MyCollectionStoreLoadCallback. initView
     * must have run, because limitFlowView is dereferenced here.
     */
    public final void loadShops() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11052, new Class[0], Void.TYPE).isSupported && !this.limitFlowView.isRefreshing()) {
            ShopCollectListRequest listRequest = new ShopCollectListRequest(this.mContext);
            listRequest.setShowLoading(true);
            listRequest.asyncRequest(new MyCollectionStoreLoadCallback(this, listRequest), false);
        }
    }
}
