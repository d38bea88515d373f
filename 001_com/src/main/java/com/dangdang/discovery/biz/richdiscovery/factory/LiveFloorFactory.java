/*
 * Creates view holders for live-streaming floors: getItemType asks each DiscoveryLiveBaseModel for
 * its view type, and create turns 0, 1 and 2 into banner, content and live-item holders, falling
 * back to an EmptyVH for any other type so its own body never returns null. All three methods are
 * guarded by PatchProxy. The inflater and parent are cached by create and read by inflate(int).
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.EmptyVH;
import com.dangdang.business.vh.LiveVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.LiveBannerVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.LiveContentVH;
import com.dangdang.discovery.biz.richdiscovery.view.RichNestedParentLayout;
import com.dangdang.model.DiscoveryLiveBaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LiveFloorFactory extends DefaultVHCallback<DiscoveryLiveBaseModel> implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String TAG = getClass().getSimpleName();
    private LayoutInflater inflater;
    private ViewGroup parent;

    /**
     * Stays null when the no-argument constructor is used; it is passed unchanged to every
     * LiveContentVH.
     */
    private RichNestedParentLayout nested_scrolling_layout;

    public LiveFloorFactory() {

    }

    public LiveFloorFactory(RichNestedParentLayout nested_scrolling_layout) {
        this.nested_scrolling_layout = nested_scrolling_layout;
    }

    @Override
    public int getItemType(int position, DiscoveryLiveBaseModel model) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 31924, new Class[]{Integer.TYPE, DiscoveryLiveBaseModel.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // model must be non-null; its getViewType value goes straight to create as the viewType.
        return model.getViewType();
    }

    @Override
    public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 31925, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Only a non-null parent replaces the cached one, so inflate(int) keeps using the last
        // real parent.
        if (parent != null) {
            this.parent = parent;
        }

        switch (viewType) {

            case 0:
                return new LiveBannerVH(context, inflate(R.layout.live_banner_item));
            case 2:
                // This case inflates against the parent argument with a new inflater rather than
                // the cached fields.
                return new LiveVH(context, LayoutInflater.from(context).inflate(R.layout.live_item_view, parent, false));
            case 1:
                return new LiveContentVH(context, inflate(R.layout.item_live_content), nested_scrolling_layout);

        }
        return new EmptyVH<DiscoveryLiveBaseModel>(context);
    }


    /**
     * Inflates without attaching, taking layout params from the cached parent; create must have
     * run first so that inflater is set.
     */
    private View inflate(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 31926, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;

        }
        return inflater.inflate(id, parent, false);
    }

}
