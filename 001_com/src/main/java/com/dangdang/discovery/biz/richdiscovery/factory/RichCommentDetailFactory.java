/*
 * Builds the view holders for the comment detail page in a staggered-grid list. getItemType reads
 * viewType from either a RichBaseFloorModel or a BaseDetailFloorModel, and create maps detail
 * floor types 1 to 10 and comment card types 23 and 27 to their holders, returning null for any
 * other type. Every inflation goes through inflate(parent, id, flat), which detaches the view,
 * sets its full-span flag and uses the inflater made in the constructor.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.BaseDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentHorVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailBookTopicVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailCommentReplyVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailCommenterVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailContentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailMainImageVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailMoreCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailProductCardVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailRecommendTitleVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailReplyEmptyVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail.DetailReplyTitleVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichCommentDetailFactory extends DefaultVHCallback implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context from the constructor; it feeds the inflater, while holders receive the context
     * passed to create.
     */
    private Context    mContext;
    private LayoutInflater mInflater;

    /**
     * The inflater is made once here, so create needs no lazy set-up before inflating.
     */
    public RichCommentDetailFactory(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 31928, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Stays null when viewType matches no case, and create then returns that null.
        DDCommonVH contentVh = null;
        switch (viewType) {
            // Types 1, 2, 3, 5, 7 and 8 match the viewType values RichCommentMainFloorFactory
            // assigns: commenter, content, main image, product card, topic and comment reply.
            case 1:
                contentVh = new DetailCommenterVH(context, inflate(parent, R.layout.floor_detail_commenter));
                break;
            case 2:
                contentVh = new DetailContentVH(context, inflate(parent, R.layout.floor_detail_comment_content));
                break;
            case 3:
                contentVh = new DetailMainImageVH(context, inflate(parent, R.layout.floor_detail_comment_main_image));
                break;
            case 5:
                contentVh = new DetailProductCardVH(context, inflate(parent, R.layout.floor_detail_comment_product_card));
                break;
            case 6:
                contentVh = new DetailRecommendTitleVH(context, inflate(parent, R.layout.floor_detail_comment_recommend_title));
                break;
            case 9:
                contentVh = new DetailReplyTitleVH(context, inflate(parent, R.layout.floor_detail_reply_title));
                break;
            case 7:
                contentVh = new DetailBookTopicVH(context, inflate(parent, R.layout.floor_detail_comment_book_topic));
                break;
            case 10:
                contentVh = new DetailReplyEmptyVH(context, inflate(parent, R.layout.floor_detail_empty_reply));
                break;
            case 4:
                contentVh = new DetailMoreCommentVH(context, inflate(parent, R.layout.floor_detail_comment_more));
                break;
            case 8:
                contentVh = new DetailCommentReplyVH(context, inflate(parent, R.layout.floor_detail_comment_reply));
                break;
            // The single-column comment card: flat false keeps it in one span, and it gets a
            // rounded shadow background and page id 2400.
            case 23:{
                contentVh = new RichBookCommentVH(context, inflate(parent,R.layout.rich_book_comment_item, false));
                RichBookCommentVH  tempVH= (RichBookCommentVH) contentVh;
                tempVH.setBackgroundResource(R.drawable.bg_white_corners_radius_shadow_8);
                tempVH.setPageId(2400);
                break;
            }
            // Unlike type 23, the horizontal comment card uses the full-span overload and no
            // custom background.
            case 27:
                contentVh = new RichBookCommentHorVH(context, inflate(parent,R.layout.rich_book_comment_hor_item));
                ((RichBookCommentHorVH)contentVh).setPageId(2400);
                break;
            default:
                break;
        }
        return contentVh;
    }

    @Override
    public int getItemType(int position, Object item) {
        // Anything else, including null since instanceof is false for null, returns 0, which
        // matches no case in create, so no holder is built.
        if (item instanceof RichBaseFloorModel) {
            return ((RichBaseFloorModel)item).viewType;
        }
        else if (item instanceof BaseDetailFloorModel) {
            return ((BaseDetailFloorModel)item).viewType;
        }
        return 0;
    }

    /**
     * Default overload: every floor created through it spans all columns, e.g. type 1 yields a
     * full-width DetailCommenterVH.
     */
    public View inflate(ViewGroup parent, int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(id)}, this, changeQuickRedirect, false, 31929, new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflate(parent, id, true);
    }
    /**
     * Inflates id against parent without attaching, so the RecyclerView adds the view itself while
     * params still come from parent; the cast needs parent to be managed by a
     * StaggeredGridLayoutManager, and flat becomes the full-span flag.
     */
    public View inflate(ViewGroup parent, int id, boolean flat) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(id), flat ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 31930, new Class[]{ViewGroup.class, Integer.TYPE, Boolean.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = mInflater.inflate(id, parent, false);
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
        layoutParams.setFullSpan(flat);
        return view;
    }

}
