/*
 * Builds view holders for the red-paper history list, choosing the layout from the type value in
 * the parameter named trackId. Type 0 gets a history row and type 1 gets the no-more row; any
 * other value gets null.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.viewholder.RedPaperHistoryVH;
import com.dangdang.buy2.viewholder.RedPaperNoMoreVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RedPaperViewHolderFactory2 implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RedPaperHistoryActivity activity;
    RedPaperViewHolderFactory2(RedPaperHistoryActivity goodsrushActivity) {
        this.activity = goodsrushActivity;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int trackId) {
        // A supported PatchProxy result supplies the view holder in place of the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, trackId}, this, changeQuickRedirect, false, 6298,
                new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        if(trackId == 0) {
            // Inflating with the parent and attachToRoot false gives the row the parent's layout
            // params without adding it to the parent yet.
            View view = LayoutInflater.from(context).inflate(R.layout.item_red_paper_history, parent, false);
            return new RedPaperHistoryVH(context, view);
        } else if(trackId == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.red_paper_no_more, parent, false);
            return new RedPaperNoMoreVH(context, view);
        }
        // Any other type gets null, including the -1 the type resolver returns for non-model
        // items, so only types 0 and 1 may reach this factory.
        return null;
    }
}
