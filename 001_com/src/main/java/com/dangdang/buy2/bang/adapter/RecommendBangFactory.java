/*
 * Builds the view holders for the rows of the recommended list and reports each row's type to the
 * adapter. getItemType reads itemType from each BangRecommendData. create maps type -2 to the
 * no-more footer layout and type 0 to the regular recommend row. It inflates both through a
 * LayoutInflater and parent kept from earlier create calls.
 */
package com.dangdang.buy2.bang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.bang.model.BangRecommendData;
import com.dangdang.buy2.viewholder.bookbang.RecommendBangNoMoreVH;
import com.dangdang.buy2.viewholder.bookbang.RecommendBangVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RecommendBangFactory extends DefaultVHCallback implements VHFactory {

    /**
     * Hot-patch hook checked by each PatchProxy.proxy call; when a registered patch reports
     * isSupported, its result replaces the method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set on the first create call and reused afterwards; inflateView depends on it, so
     * inflateView must only run after create has set it.
     */
    private LayoutInflater inflater;
    /**
     * Replaced only by a non-null parent, so a create call with a null parent keeps inflating
     * against the previous one.
     */
    private ViewGroup container;

    @Override
    public final Object bindModel(int i, Object obj) {
        // Passes the item through unchanged as the model; any object that is not a
        // BangRecommendData throws ClassCastException here.
        return (BangRecommendData) obj;
    }

    @Override
    public final int getItemType(int i, Object obj) {
        return ((BangRecommendData) obj).itemType;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup, new Integer(viewType)}, this, patchRedirect, false, 8105, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(context);
        }
        if (viewGroup != null) {
            this.container = viewGroup;
        }
        // Type -2 matches the footer built by the BangRecommendData(byte) constructor, and 0 is
        // the default itemType; any other type yields null.
        switch (viewType) {
            case -2:
                return new RecommendBangNoMoreVH(context, inflateView(R.layout.recommend_bang_no_more));
            case 0:
                return new RecommendBangVH(context, inflateView(R.layout.item_recommend_bang));
            default:
                return null;
        }
    }

    private View inflateView(int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, patchRedirect, false, 8106, new Class[]{Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // adds the view itself.
        return this.inflater.inflate(resId, this.container, false);
    }
}
