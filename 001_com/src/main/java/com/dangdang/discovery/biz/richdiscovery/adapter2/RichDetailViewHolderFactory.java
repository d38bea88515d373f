/*
 * Builds the list of display items for a rich detail page and creates the matching view holders.
 * buildItems pulls RichDetail components from the presenter and maps each component's floorType
 * string to an integer view type through a lazily filled table. It drops unknown types and blank
 * text floors and wraps the rest in DetailWrapper objects. createViewHolder turns such a view type
 * back into a holder by inflating its layout under the given parent. The Context and inflater come
 * from the presenter at construction, and release drops every reference, after which
 * createViewHolder returns null.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.common.Releasable;
import com.dangdang.discovery.biz.richdiscovery.main.RichDetailPresenter;
import com.dangdang.discovery.biz.richdiscovery.main.RichDetailView;
import com.dangdang.discovery.biz.richdiscovery.model.detail.DetailWrapper;
import com.dangdang.discovery.biz.richdiscovery.model.detail.RichDetail;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailCiteTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailComponentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailEmptyCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailFootVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailGuessLikeVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailImageVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailIndexVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailLabelVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailNewBookProductVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailNewImageVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailNewVideoProductVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailOrderTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailProductVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailRecommendVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailTitleVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailVideoTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailVideoTitleVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailWantReadVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichSubTitleVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RichDetailViewHolderFactory implements Releasable {
    /**
     * Hot-patch hook: buildItems, createViewHolder and inflateView first ask PatchProxy and return
     * its result when isSupported.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private List<RichDetail> componentList;
    /**
     * Scratch field for the wrapper being built in buildItems; after the loop it still holds the
     * last wrapper created.
     */
    private DetailWrapper currentItem;
    private RichDetailView discoveryContext;
    /**
     * Last holder created by createViewHolder; each call overwrites it and then returns it.
     */
    private RichDetailComponentVH holder;
    private LayoutInflater inflater;
    /**
     * Reused across buildItems calls: it is cleared rather than replaced, so a list returned
     * earlier changes when buildItems runs again.
     */
    private List<DetailWrapper> itemList;
    /**
     * Set by createViewHolder before any inflation, because inflateView passes it as the layout
     * root.
     */
    private ViewGroup parent;

    /**
     * Maps a component floorType string to a view type; filled once, on the first buildItems call.
     * Components whose floorType is absent here are left out of the item list.
     */
    private HashMap<String, Integer> typeIndexMap;

    /**
     * If the presenter has no activityRef, every field stays null. If activityRef yields a null
     * Context, createViewHolder later returns null. The presenter also serves as the
     * RichDetailView that supplies components and link info.
     */
    public RichDetailViewHolderFactory(RichDetailPresenter presenter) {
        if (presenter.activityRef == null) {
            return;
        }
        this.context = presenter.activityRef.get();
        this.discoveryContext = presenter;
        this.inflater = LayoutInflater.from(this.context);
    }

    private View inflateView(int layoutId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(layoutId) }, this, patchRedirect, false, 27581, new Class[] { Integer.TYPE }, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // With attachToRoot false, the parent only supplies layout params and the new view is not
        // added to it.
        return this.inflater.inflate(layoutId, this.parent, false);
    }

    /**
     * Returns null when the presenter reports no components; otherwise it returns the shared
     * itemList, in component order.
     */
    public final List<DetailWrapper> buildItems() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27578, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        this.componentList = this.discoveryContext.getComponents();
        // The table is filled only while the map is null and the patch hook for this step does not
        // report isSupported.
        if ((this.typeIndexMap == null) && (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27579, new Class[0], HashMap.class).isSupported)) {
            this.typeIndexMap = new HashMap(20);
            this.typeIndexMap.put("detail_title_floor", Integer.valueOf(1));
            this.typeIndexMap.put("detail_text_floor", Integer.valueOf(2));
            this.typeIndexMap.put("detail_product_floor", Integer.valueOf(3));
            this.typeIndexMap.put("detail_image_floor", Integer.valueOf(4));
            this.typeIndexMap.put("detail_praise_floor", Integer.valueOf(5));
            this.typeIndexMap.put("detail_comment_floor", Integer.valueOf(6));
            this.typeIndexMap.put("detail_book_product_floor", Integer.valueOf(7));
            this.typeIndexMap.put("detail_video_title_floor", Integer.valueOf(9));
            // detail_video_text_floor maps to 0, which createViewHolder turns into
            // RichDetailVideoTextVH.
            this.typeIndexMap.put("detail_video_text_floor", Integer.valueOf(0));
            this.typeIndexMap.put("detail_video_product_floor", Integer.valueOf(11));
            this.typeIndexMap.put("detail_head_floor", Integer.valueOf(12));
            this.typeIndexMap.put("detail_book_image_floor", Integer.valueOf(13));
            this.typeIndexMap.put("detail_want_read_floor", Integer.valueOf(14));
            this.typeIndexMap.put("detail_label_floor", Integer.valueOf(15));
            this.typeIndexMap.put("detail_guess_like_floor", Integer.valueOf(16));
            this.typeIndexMap.put("detail_recommend_article_floor", Integer.valueOf(17));
            this.typeIndexMap.put("detail_empty_comment_floor", Integer.valueOf(20));
            this.typeIndexMap.put("detail_text_title", Integer.valueOf(21));
            this.typeIndexMap.put("detail_text_order", Integer.valueOf(22));
            this.typeIndexMap.put("detail_text_cite", Integer.valueOf(23));
        }
        if ((this.componentList == null) || (this.componentList.size() == 0)) {
            return null;
        }
        if (this.itemList == null) {
            this.itemList = new ArrayList();
        } else {
            this.itemList.clear();
        }
        Iterator iterator = this.componentList.iterator();
        while (iterator.hasNext()) {
            RichDetail detail = (RichDetail) iterator.next();
            // A fresh wrapper is made for each component; one whose floorType has no table entry
            // is built but never added.
            this.currentItem = new DetailWrapper();
            if (this.typeIndexMap.get(detail.floorType) != null) {
                this.currentItem.viewType = ((Integer) this.typeIndexMap.get(detail.floorType)).intValue();
                this.currentItem.detail = detail;
                // position is the index in componentList, not in itemList, so skipped components
                // leave gaps: [title, blank text, image] gives items at positions 0 and 2. indexOf
                // returns the first equal element, so equal duplicates share a position.
                this.currentItem.position = this.componentList.indexOf(detail);
                // linkData is read from the presenter's link info for every item at build time.
                this.currentItem.linkData = this.discoveryContext.getLinkInfo().linkData;
                // text floors with blank content are skipped
                if ((((!detail.floorType.equals("detail_text_floor")) || ((!TextUtils.isEmpty(detail.content)) && (!detail.content.equals(" ")))) && ((!detail.floorType.equals("detail_video_text_floor")) || ((!TextUtils.isEmpty(detail.videoContent)) && (!detail.videoContent.equals(" ")))))) {
                    // Only empty content or a single space counts as blank; "  " with two spaces
                    // is kept. The same test applies to videoContent for detail_video_text_floor,
                    // and every other mapped type is added unconditionally.
                    this.itemList.add(this.currentItem);
                }
            }
        }
        return this.itemList;
    }

    /**
     * Returns null when no Context is available, which includes any call after release.
     */
    public final RichDetailComponentVH createViewHolder(ViewGroup parentView, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { parentView, Integer.valueOf(viewType) }, this, patchRedirect, false, 27580, new Class[] { ViewGroup.class, Integer.TYPE }, RichDetailComponentVH.class);
        if (proxyResult.isSupported) {
            return (RichDetailComponentVH) proxyResult.result;
        }
        if (this.context == null) {
            return null;
        }
        this.parent = parentView;
        switch (viewType) {
            // Unlisted view types get a RichDetailIndexVH around a bare View; this includes 5, 6
            // and 12, which the table does assign.
            default:
                holder = new RichDetailIndexVH(this.context, new View(context));
                break;
            case 0:
                holder = new RichDetailVideoTextVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_video_text));
                break;
            case 1:
                this.holder = new RichDetailTitleVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_title));
                break;
            case 2:
                this.holder = new RichDetailTextVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_text));
                break;
            case 3:
                this.holder = new RichDetailProductVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_product));
                break;
            case 4:
                this.holder = new RichDetailImageVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_image));
                break;
            case 7:
                this.holder = new RichDetailNewBookProductVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_new_book_product));
                break;
            case 9:
                this.holder = new RichDetailVideoTitleVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_video_title));
                break;
            case 11:
                this.holder = new RichDetailNewVideoProductVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_new_video_product));
                break;
            case 13:
                this.holder = new RichDetailNewImageVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_new_image));
                break;
            case 14:
                this.holder = new RichDetailWantReadVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_want_read));
                break;
            case 15:
                this.holder = new RichDetailLabelVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_label));
                break;
            case 16:
                this.holder = new RichDetailGuessLikeVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_guess_like));
                break;
            case 17:
                this.holder = new RichDetailRecommendVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_recommend));
                break;
            // Types 18 and 19 have no entry in typeIndexMap, so buildItems never produces them;
            // these cases are reached only when a caller passes those values directly.
            case 18:
                this.holder = new RichDetailCommentVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_comment));
                break;
            case 19:
                this.holder = new RichDetailFootVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_foot));
                break;
            case 20:
                this.holder = new RichDetailEmptyCommentVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_empty_comment));
                break;
            case 21:
                this.holder = new RichSubTitleVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_sub_title));
                break;
            case 22:
                this.holder = new RichDetailOrderTextVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_order_text));
                break;
            case 23:
                this.holder = new RichDetailCiteTextVH(this.context, inflateView(DiscoveryResources.LayoutRes2.item_rich_detail_cite_text));
                break;
        }
        return this.holder;
    }

    @Override
    public final void release() {
        this.context = null;
        this.discoveryContext = null;
        this.currentItem = null;
        this.componentList = null;
        this.itemList = null;
        this.typeIndexMap = null;
        this.inflater = null;
        this.parent = null;
        this.holder = null;
    }
}
