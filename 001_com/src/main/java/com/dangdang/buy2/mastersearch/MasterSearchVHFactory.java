/*
 * Creates the rows of the master search list. getItemType reads the type code each BaseFloor
 * carries, and create turns that code into a holder class with its own layout, inflated by
 * inflateView. Both create and inflateView return the redirect's result instead whenever it
 * reports the call as supported.
 */
package com.dangdang.buy2.mastersearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.mastersearch.model.BaseFloor;
import com.dangdang.buy2.mastersearch.vh.MasterHistoryVH;
import com.dangdang.buy2.mastersearch.vh.MasterHotVH;
import com.dangdang.buy2.mastersearch.vh.MasterSugVH;
import com.dangdang.buy2.mastersearch.vh.MasterTopicBangVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MasterSearchVHFactory extends DefaultVHCallback implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final int getItemType(int position, Object itemBean) {
        // Every list item must be a BaseFloor, or this cast throws.
        return ((BaseFloor) itemBean).type;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this,
                changeQuickRedirect, false, 20104, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        } else {
            // Code 1 gives MasterHistoryVH, 2 MasterHotVH, 3 MasterSugVH and 4 MasterTopicBangVH,
            // each with its matching layout; any other code returns null, so floors must carry one
            // of these four types.
            switch (viewType) {
                case 1:
                    return new MasterHistoryVH(context, this.inflateView(context, R.layout.master_search_history_vh, parent));
                case 2:
                    return new MasterHotVH(context, this.inflateView(context, R.layout.master_search_hot_vh, parent));
                case 3:
                    return new MasterSugVH(context, this.inflateView(context, R.layout.master_search_sug_vh, parent));
                case 4:
                    return new MasterTopicBangVH(context, this.inflateView(context, R.layout.master_search_topic_bang_vh, parent));
                default:
                    return null;
            }
        }
    }

    private View inflateView(Context context, int layoutId, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, layoutId, parent}, this, changeQuickRedirect, false, 20105,
                new Class[]{Context.class, Integer.TYPE, ViewGroup.class}, View.class);
        // attachToRoot is false: parent only supplies the layout params, and the list adds the
        // view itself later; attaching here would make it a child twice.
        return result.isSupported ? (View) result.result :
                LayoutInflater.from(context).inflate(layoutId, parent, false);
    }
}
