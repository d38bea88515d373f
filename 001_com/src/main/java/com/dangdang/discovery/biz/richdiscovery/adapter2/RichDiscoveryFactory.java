/*
 * Builds view holders for rich-content cards. getItemType returns each card's cardType as the view
 * type and stores its position in layoutType. create maps types 23, 27 and 25 to the comment,
 * horizontal comment and topic holders, each given the fixed value 2405; any other type returns
 * null. The inflater and parent are cached by create and used by inflateView, so create has to run
 * first.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.discovery.DiscoveryResources.LayoutRes2;
import com.dangdang.discovery.biz.richdiscovery.model.rich.RichCardItem;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentHorVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookTopicVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 类描述：富内容factroy
 */
public final class RichDiscoveryFactory extends DefaultVHCallback implements VHFactory {
    /**
     * Passed to every PatchProxy call here; a supported proxy result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built once from the first context passed to create.
     */
    private LayoutInflater inflater;
    /**
     * Kept from the last non-null parent; inflateView uses it only for layout params.
     */
    private ViewGroup parent;

    @Override
    public int getItemType(int position, Object item) {
        // Every item must be a RichCardItem or the cast throws ClassCastException. The position is
        // written on each lookup, e.g. a card at position 3 gets layoutType 3.
        RichCardItem item1 = (RichCardItem) item;
        item1.layoutType = position;

        return item1.cardType;
    }

    @Override
    public DDCommonVH create(Context mContext, ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mContext, parent, new Integer(viewType)}, this, patchRedirect, false, 27567, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(mContext);
        }
        if (parent != null) {
            this.parent = parent;
        }

        switch (viewType) {
            case 23: {
                RichBookCommentVH vh = new RichBookCommentVH(mContext, inflateView(LayoutRes2.rich_book_comment));
                // DetailFactory passes 2400 to this same holder type; here all three holders get
                // 2405.
                vh.setPosition(2405);
                return vh;
            }
            case 27: {
                RichBookCommentHorVH vh = new RichBookCommentHorVH(mContext, inflateView(LayoutRes2.rich_book_comment_hor));
                vh.setLayoutMode(2405);
                return vh;
            }
            case 25: {
                RichBookTopicVH topicVH = new RichBookTopicVH(mContext, inflateView(LayoutRes2.rich_book_topic));
                topicVH.setFloorId(2405);
                return topicVH;
            }
            default: {
                // Types other than 23, 27 and 25 get no holder; the caller receives null.
                return null;
            }
        }

    }

    private View inflateView(int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, patchRedirect, false, 27568, new Class[]{Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot false means the view takes params from the cached parent but is not added
        // to it.
        return inflater.inflate(resId, parent, false);
    }
}
