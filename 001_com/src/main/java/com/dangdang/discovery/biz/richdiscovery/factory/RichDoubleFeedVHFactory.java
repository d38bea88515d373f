/*
 * Builds the list-cell view holders for the two-column rich feed. getItemType reports each item's
 * viewType, and create turns that number into a holder with an inflated layout. The numbers 1 to 5
 * are the ones RichFeedModelFactory assigns from floorType, so the two classes must stay in step.
 * create caches the inflater and parent that inflate reads, so create has to run before inflate.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichFeedBookCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichFeedBookListVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichFeedImageTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichFeedTopicVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichFeedVideoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichDoubleFeedVHFactory extends DefaultVHCallback<RichBaseFloorModel> implements VHFactory{

    /**
     * Robust patch hook: when it holds a patch for a method, PatchProxy.proxy runs that patch and
     * the method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    private ViewGroup parent;

    @Override
    public int getItemType(int position, RichBaseFloorModel item) {// 获取item的view类型
        // A null item gets type -1, which matches no case in create, so create returns null for
        // it.
        if(item!= null)
            return item.viewType;
        else
            return -1;
    }

    @Override
    public DDCommonVH<RichBaseFloorModel> create(Context context, ViewGroup parent, int viewType) {// 根据type创建ViewHolder
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 31944, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }

        // The inflater is built once from the first context seen and is reused by later calls.
        if (inflater == null)
            inflater = LayoutInflater.from(context);

        // A null parent keeps the last non-null one, so inflate still has a parent to supply
        // layout params.
        if (parent != null)
            this.parent = parent;

        switch (viewType) {// 根据viewtype创建不同布局的Viewholder
        //1:话题 2：视频 3：书单 4：书评 5：图文
            case 1:
                // Topic cells have their own layout. Types 2 to 5 share rich_base_vh_layout and
                // differ only in the holder class.
                return new RichFeedTopicVH(context, inflate(R.layout.rich_feed_topic_vh_layout));
            case 2:
                return new RichFeedVideoVH(context, inflate(R.layout.rich_base_vh_layout));
            case 3:
                return new RichFeedBookListVH(context, inflate(R.layout.rich_base_vh_layout));
            case 4:
                return new RichFeedBookCommentVH(context, inflate(R.layout.rich_base_vh_layout));
            case 5:
                return new RichFeedImageTextVH(context,inflate(R.layout.rich_base_vh_layout));
            default:
                return null;
        }
    }

    private View inflate(int layoutId) {// 根据不同的布局创建view
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutId}, this, changeQuickRedirect, false, 31945, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // attachToRoot is false, so the parent only supplies layout params and the returned
            // view is left unattached.
            return inflater.inflate(layoutId, parent, false);
        }
    }

}
