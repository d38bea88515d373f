/*
 * Supplies holders for the hot word adapter; every request inflates item_master_search_hot_word
 * and wraps it in MasterHotVH.HotWordVH.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HotVHFactory implements VHFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MasterHotVH hot;

    HotVHFactory(MasterHotVH hot) {
        this.hot = hot;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int width) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, parent, width }, this,
            changeQuickRedirect, false, 20163, new Class[] { Context.class, ViewGroup.class, Integer.TYPE },
            DDCommonVH.class);
        // When PatchProxy supports the call, the patched holder is returned as is.
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // The int argument, named width here, is never read, so every view type gets the same
        // holder. The view is inflated with attachToRoot false so the adapter can add it.
        return new MasterHotVH.HotWordVH(context,
            LayoutInflater.from(context).inflate(R.layout.item_master_search_hot_word, parent, false));
    }
}
