/*
 * LiveData holding one Boolean. Its setValue is made public and routed through dispatchValue, so
 * outside code can set it directly. postValue passes the value to LiveData unless PatchProxy
 * reports the call as handled.
 */
package com.dangdang.buy2.shop.livedata;

import androidx.lifecycle.LiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RankTabLiveData extends LiveData<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void dispatchValue(Boolean bool) {
        if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 23412, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setValue(bool);
    }

    @Override
    public void postValue(Boolean bool) {
        if (!PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 23413, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            super.postValue(bool);
        }
    }

    @Override
    public void setValue(Boolean bool) {
        // Going through dispatchValue lets its patch check cover setValue as well.
        dispatchValue(bool);
    }
}
