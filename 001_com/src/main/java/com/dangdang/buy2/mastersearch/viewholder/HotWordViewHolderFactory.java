/*
 * Builds the view holders for the hot word list. Every view type gets the same inflated
 * item_master_search_hot_word layout wrapped in a MasterHotVH.HotWordVH, so the type argument is
 * ignored unless a patch supplies the holder.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HotWordViewHolderFactory implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MasterHotVH hotVH;

    HotWordViewHolderFactory(MasterHotVH masterHotVH) {
        this.hotVH = masterHotVH;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16949, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_master_search_hot_word, viewGroup, false);
        // HotWordVH is created without an enclosing MasterHotVH instance, unlike the history
        // holders, so it is a static nested class.
        return new MasterHotVH.HotWordVH(context, inflate);
    }

}
