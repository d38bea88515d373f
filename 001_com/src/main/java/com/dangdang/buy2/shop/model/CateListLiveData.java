/*
 * Process-wide LiveData holding a list of ShopCategoryItem, reachable through getLiveData since
 * the constructor is private. The first call creates the instance and later calls return the same
 * one. onInactive and postValue only add the PatchProxy check before deferring to LiveData.
 */
package com.dangdang.buy2.shop.model;

import androidx.lifecycle.LiveData;

import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class CateListLiveData extends LiveData<ArrayList<ShopCategoryItem>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, so code can also read or replace the shared instance directly. It stays
     * null until getLiveData is first called.
     */
    public static CateListLiveData mLiveData;

    private CateListLiveData() {
    }

    public static CateListLiveData getLiveData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 23415, new Class[0], CateListLiveData.class);
        if (result.isSupported) {
            return (CateListLiveData) result.result;
        }
        if (mLiveData == null) {
            mLiveData = new CateListLiveData();
        }
        return mLiveData;
    }

    @Override
    public void onInactive() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23416, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onInactive();
    }

    @Override
    public void postValue(ArrayList<ShopCategoryItem> arrayList) {
        if (PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 23414, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        super.postValue(arrayList);
    }
}
