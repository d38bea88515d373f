/*
 * Creates the view holders for the discovery feed's floors and adapts floor models for binding.
 * create maps an integer view type to a holder, inflating its layout with an inflater and parent
 * kept from earlier calls. Two video types also need an IRichVideoLogic supplied beforehand
 * through setRichVideoLogic. getItemType reads the view type from each model, and bindModel either
 * returns a placeholder model, converts a live floor into a LiveInfo, or leaves the model to the
 * base callback. Each method except getItemType and setRichVideoLogic first lets PatchProxy return
 * a patched result.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.discovery2.LiveInfo;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichLiveModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichActionVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentHorVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentVerticalVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookTopicVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBuyGoodBookVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryAttentionVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryBookListVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryGuessLikeVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryImageTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryImagesTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryMoreVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryRecommendVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoverySmallImageTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryTopSearchVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryVideoVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichHotDiscussVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichNoMoreVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendActionVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendBannerVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendBookListVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendImageTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendImagesTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendSmallImageTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendVideoVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction.BookCommentActionEnterVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Serves both as the adapter's view holder factory and as its callback for item types and model
 * binding.
 */
public class RichDiscoveryFactory extends DefaultVHCallback<RichBaseFloorModel> implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater inflater;
    private ViewGroup parent;
    /**
     * Needed only by the two video holders; stays null until setRichVideoLogic is called.
     */
    private IRichVideoLogic richVideoLogic;

    @Override
    public DDCommonVH create(Context context, ViewGroup viewGroup, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 31940, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // The inflater is made once from the first context passed in and reused for all later
        // calls, even if a different context is given.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // A null view group keeps the previously stored parent, so later inflations still get that
        // parent's layout parameters.
        if (viewGroup != null) {
            parent = viewGroup;
        }
        switch (viewType) {
            case 1:
                return new RichDiscoverySmallImageTextVH(context, inflate(R.layout.rich_discovery_small_image_text));
            case 2:
                return new RichDiscoveryImagesTextVH(context, inflate(R.layout.rich_discovery_images_text));
            case 5:
                return new RichDiscoveryAttentionVH(context, inflate(R.layout.rich_attention_item));
            case 6:
                // Without video logic set beforehand, this video type returns null instead of a
                // holder; view type 20 below follows the same rule.
                if (richVideoLogic != null) {
                    return new RichDiscoveryVideoVH(context, inflate(R.layout.rich_discovery_new_video), richVideoLogic);
                }
                return null;
            case 9:
                return new RichDiscoveryTopSearchVH(context, inflate(R.layout.rich_discovery_top_search));
            case 10:
                return new RichDiscoveryGuessLikeVH(context, inflate(R.layout.rich_discovery_guess_like));
            case 12:
                return new RichDiscoveryRecommendVH(context, inflate(R.layout.rich_discovery_recommend));
            case 14:
                return new RichDiscoveryBookListVH(context, inflate(R.layout.rich_discovery_new_booklist));
            case 15:
                return new RichDiscoveryImageTextVH(context, inflate(R.layout.rich_discovery_image_text));
            case 16:
                return new RichRecommendImageTextVH(context, inflate(R.layout.rich_recommend_image_text));
            case 17:
                return new RichRecommendBookListVH(context, inflate(R.layout.rich_recommend_booklist));
            case 18:
                return new RichRecommendSmallImageTextVH(context, inflate(R.layout.rich_recommend_small_image_text));
            case 19:
                return new RichRecommendImagesTextVH(context, inflate(R.layout.rich_recommend_images_text));
            case 20:
                if (richVideoLogic != null) {
                    return new RichRecommendVideoVH(context, inflate(R.layout.rich_recommend_video), richVideoLogic);
                }
                return null;
            case 21:
                return new RichRecommendActionVH(context, inflate(R.layout.rich_action_item));
            case 22:
                return new RichRecommendBannerVH(context, inflate(R.layout.rich_banner_item));
            case 23:
                RichBookCommentVH richBookCommentVH = new RichBookCommentVH(context, inflate(R.layout.rich_book_comment_item));
                // Four of the comment and topic holders (types 23, 25, 27 and 30) get the same
                // page id right after creation.
                richBookCommentVH.setPageId(2106);
                return richBookCommentVH;
            case 25:
                RichBookTopicVH richBookTopicVH = new RichBookTopicVH(context, inflate(R.layout.rich_book_topic_item));
                richBookTopicVH.setPageId(2106);
                return richBookTopicVH;
            case 26:
                return new BookCommentActionEnterVH(context, inflate(R.layout.item_book_action_enter));
            case 27:
                RichBookCommentHorVH richBookCommentHorVH = new RichBookCommentHorVH(context, inflate(R.layout.rich_book_comment_hor_item));
                richBookCommentHorVH.setPageId(2106);
                return richBookCommentHorVH;
            case 28:
                return new RichActionVH(context, inflate(R.layout.item_dangdu_action));
            case 29:
                return new RichHotDiscussVH(context, inflate(R.layout.item_rich_hot_discuss));
            case 30:
                RichBookCommentVerticalVH richBookCommentVerticalVH = new RichBookCommentVerticalVH(context, inflate(R.layout.item_rich_comment_vertical));
                richBookCommentVerticalVH.setPageId(2106);
                return richBookCommentVerticalVH;
            case 31:
                return new RichBuyGoodBookVH(context, inflate(R.layout.item_buy_read_good_book));
            // Negative and zero types are handled in a nested switch: -1 gives the no-more tip, 0
            // the load-more footer.
            default:
                switch (viewType) {
                    case -1:
                        return new RichNoMoreVH(context, inflate(R.layout.item_no_more_tip));
                    case 0:
                        return new RichDiscoveryMoreVH(context, inflate(R.layout.footer_load_more));
                    // Any other unlisted type, such as 3, 4 or 7, yields null.
                    default:
                        return null;
                }
        }
    }

    private View inflate(int resourceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 31941, new Class[]{Integer.TYPE}, View.class);
        // Inflates into the stored parent without attaching, so create must have run first to set
        // both the inflater and the parent.
        return result.isSupported ? (View) result.result : this.inflater.inflate(resourceId, this.parent, false);
    }

    @Override
    public int getItemType(int pos, RichBaseFloorModel item) {
        // As a side effect the adapter position is written into the model, so the model always
        // holds the position of its last type query. The view type comes straight from the model's
        // own field.
        item.pos = pos;
        return item.viewType;
    }

    @Override
    public Object bindModel(int modelType, RichBaseFloorModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(modelType), model}, this, changeQuickRedirect, false, 31942, new Class[]{Integer.TYPE, RichBaseFloorModel.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Two model types get special handling; any other value is passed on to the base
        // callback's binding.
        if (modelType != -10000) {
            // For -9993 the model is cast to RichLiveModel, so a model of any other class with
            // that type would fail the cast.
            return modelType != -9993 ? super.bindModel(modelType, model) : RichLiveModelLiveModel((RichLiveModel) model);
        }
        // For -10000 a new empty floor model is returned and the given model is ignored.
        return new RichBaseFloorModel();
    }

    /**
     * Must be called before create is asked for types 6 or 20, or those types come back null.
     */
    public void setRichVideoLogic(IRichVideoLogic iRichVideoLogic) {
        this.richVideoLogic = iRichVideoLogic;
    }

    private static LiveInfo RichLiveModelLiveModel(RichLiveModel richLiveModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{richLiveModel}, null, changeQuickRedirect, true, 31943, new Class[]{RichLiveModel.class}, LiveInfo.class);
        if (result.isSupported) {
            return (LiveInfo) result.result;
        }
        // A null live model gives a null binding result.
        if (richLiveModel == null) {
            return null;
        }
        // The LiveInfo is built with the same -9993 type that bindModel matched, and each display
        // and tracking field is copied across one by one.
        LiveInfo liveInfo = new LiveInfo(-9993);
        liveInfo.liveTitle = richLiveModel.liveTitle;
        liveInfo.liveBgImageUrl = richLiveModel.liveBgImageUrl;
        liveInfo.anchorName = richLiveModel.anchorName;
        liveInfo.anchorImgUrl = richLiveModel.anchorImgUrl;
        liveInfo.liveState = richLiveModel.liveState;
        liveInfo.startTimeStr = richLiveModel.startTimeStr;
        liveInfo.spectatorNum = richLiveModel.spectatorNum;
        liveInfo.jumpUrl = richLiveModel.jumpUrl;
        liveInfo.channelId = richLiveModel.channelId;
        liveInfo.pageId = richLiveModel.pageId;
        liveInfo.floorType = richLiveModel.floorType;
        liveInfo.floorId = richLiveModel.floorId;
        liveInfo.pointInfo = richLiveModel.pointInfo;
        // This assignment overrides the pageId copied a few lines above, so every converted live
        // item carries this fixed page id whatever the source model held.
        liveInfo.pageId = 2106;
        return liveInfo;
    }
}
