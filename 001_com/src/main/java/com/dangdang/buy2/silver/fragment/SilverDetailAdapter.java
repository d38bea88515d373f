/*
 * Model binder that SilverDetailFragment sets on its DDCommonAdapter. Every item reports type 0,
 * type 0 is mapped to SilverDetailVH, and each item is handed to the superclass for binding.
 */
package com.dangdang.buy2.silver.fragment;

import com.dangdang.buy2.silver.model.SilverBellDetails;
import com.dangdang.buy2.silver.vh.SilverDetailVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SilverDetailAdapter extends DefaultVHCallback {
    public static ChangeQuickRedirect patchRedirect;
    final SilverDetailFragment fragment;

    SilverDetailAdapter(SilverDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Class<?> bindVHClass(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 20088, new Class[]{Integer.TYPE}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        }
        // getItemType always returns 0, so this branch serves every row; any other type falls back
        // to the superclass.
        if (i == 0) {
            return SilverDetailVH.class;
        }
        return super.bindVHClass(i);
    }

    @Override
    public final int getItemType(int i, Object obj) {
        return 0;
    }

    @Override
    public final Object bindModel(int i, Object obj) {
        // The cast requires each item passed in to be a SilverBellDetails.DetailItem, as the
        // load-more placeholder is; any other model type would throw ClassCastException here.
        SilverBellDetails.DetailItem item = (SilverBellDetails.DetailItem) obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i, item}, this, patchRedirect, false, 20089, new Class[]{Integer.TYPE, SilverBellDetails.DetailItem.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return super.bindModel(i, item);
    }
}
