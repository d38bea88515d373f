/*
 * Creates the detail page's view holders for a list laid out by StaggeredGridLayoutManager. The
 * type comes from a RichCardItem's cardType or from a FloorBase's sortOrder, which FloorParser
 * sets to 1–5 or 7. create maps those values to detail holders inflated full-span across all
 * columns. Types 23 and 27 get the rich comment holders, inflated without full span and given the
 * fixed value 2400. The inflater is built once in the constructor, and each view takes its layout
 * params from the parent without being attached to it.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.discovery.DiscoveryResources.DrawableRes2;
import com.dangdang.discovery.DiscoveryResources.LayoutRes2;
import com.dangdang.discovery.biz.richdiscovery.model.floors.FloorBase;
import com.dangdang.discovery.biz.richdiscovery.model.rich.RichCardItem;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentHorVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailBookTopicVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailCommenterVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailContentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailMainImageVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailMoreCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailProductCardVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailRecommendTitleVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 类描述：详情页面采用factory
 */
public final class DetailFactory extends DefaultVHCallback implements VHFactory {
    /**
     * Passed to every PatchProxy call here; a supported proxy result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used only to build the inflater in the constructor.
     */
    private Context context; // current context
    private LayoutInflater inflater;

    public DetailFactory(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }


    @Override
    public int getItemType(int position, Object item) {
        // RichCardItem is checked first; an item of neither type maps to 0, which has no case in
        // create.
        if (item instanceof RichCardItem) {
            RichCardItem ity = (RichCardItem) item;
            return ity.cardType;
        } else if (item instanceof FloorBase) {
            // The floor's sortOrder doubles as its view type, e.g. a TopicFloor with sortOrder 7
            // maps to DetailBookTopicVH.
            return ((FloorBase) item).sortOrder;
        }
        return 0;
    }

    @Override
    public DDCommonVH create(Context mContext, ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mContext, parent, new Integer(viewType)}, this, patchRedirect, false, 27570, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }

        // Stays null for any type without a case, such as 0 from getItemType, and that null is
        // returned as is.
        DDCommonVH vh = null;
        switch (viewType) {
            case 1: {
                vh = new DetailCommenterVH(mContext, inflateFullSpan(parent, LayoutRes2.detail_commenter));
                break;
            }
            case 2: {
                vh = new DetailContentVH(mContext, inflateFullSpan(parent, LayoutRes2.detail_content));
                break;
            }
            case 3: {
                vh = new DetailMainImageVH(mContext, inflateFullSpan(parent, LayoutRes2.detail_main_image));
                break;
            }
            case 4: {
                vh = new DetailMoreCommentVH(mContext, inflateFullSpan(parent, LayoutRes2.detail_more_comment));
                break;
            }
            case 5: {
                vh = new DetailProductCardVH(mContext, inflateFullSpan(parent, LayoutRes2.detail_product_card));
                break;
            }
            case 6: {
                vh = new DetailRecommendTitleVH(mContext, inflateFullSpan(parent, LayoutRes2.detail_recommend_title));
                break;
            }
            // Unlike cases 1 to 7, the rich comment holders are not full-span, so the staggered
            // grid gives each one a single column.
            case 23: {
                // 图书富内容
                vh = new RichBookCommentVH(mContext, inflateWithSpan(parent, LayoutRes2.rich_book_comment, false));
                ((RichBookCommentVH) vh).setRootBackgroundRes(DrawableRes2.detail_rich_book_comment_bg);
                ((RichBookCommentVH) vh).setPosition(2400);
                break;
            }
            case 27: {
                // 更多内容
                vh = new RichBookCommentHorVH(mContext, inflateWithSpan(parent, LayoutRes2.rich_book_comment_hor, false));
                ((RichBookCommentHorVH) vh).setLayoutMode(2400);
                break;
            }

            case 7: {
                vh = new DetailBookTopicVH(mContext, inflateFullSpan(parent, LayoutRes2.detail_book_topic));
                break;
            }
            default:
                break;
        }

        return vh;
    }

    /**
     * Shorthand for inflateWithSpan with isFullSpan true, so the view stretches over every column.
     */
    private View inflateFullSpan(ViewGroup parent, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(layoutId)}, this, patchRedirect, false, 27571, new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return inflateWithSpan(parent, layoutId, true);
    }

    private View inflateWithSpan(ViewGroup parent, int layoutId, boolean isFullSpan) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(layoutId), new Byte(isFullSpan ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 27572, new Class[]{ViewGroup.class, Integer.TYPE, Boolean.TYPE}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        // attachToRoot false lets the parent build layout params without adding the view; the
        // RecyclerView adds it later.
        View view = inflater.inflate(layoutId, parent, false);

        // This cast holds only when parent is a RecyclerView driven by a
        // StaggeredGridLayoutManager; other params throw ClassCastException, and a null parent
        // leaves no params to cast.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.setFullSpan(isFullSpan);
        return view;
    }
}
