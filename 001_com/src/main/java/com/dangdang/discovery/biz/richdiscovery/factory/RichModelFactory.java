/*
 * Turns one JSON floor object from the discovery home into a typed floor model. floorType selects
 * the model subclass, whose parser reads its own data, and a view type. For four floor kinds that
 * view type also depends on the page, as chosen by setViewType. The shared author, counter, link
 * and flag fields are then copied onto every model, and the attention, collect, comment and praise
 * data are set using the context. Unknown floor types give null.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichActionFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichAttentionFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBannerFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBookListFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBookTopicFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBuyGoodBookModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichCommentFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichCommentHorFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichCommentVerticalFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDangDuActionModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichGuessLikeFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichHotDiscussFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichImageTextFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichLiveModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichRecommendFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichTopSearchFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichVideoFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class RichModelFactory {

    /**
     * Robust patch hook checked at the start of each method here. When a patch is registered for
     * the method, the patch's result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RichBaseFloorModel create(JSONObject json, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, context}, null, changeQuickRedirect, true, 31948, new Class[]{JSONObject.class, Context.class}, RichBaseFloorModel.class);
        if (result.isSupported) {
            return (RichBaseFloorModel) result.result;
        } else {
            // Passes pageId "", which setViewType treats like the recommend page, so
            // page-dependent floors get their recommend view types.
            return create(json, context, "");
        }
    }


    /**
     * pageId picks between the recommend and attention view types for page-dependent floors. It
     * must not be null, because setViewType calls equals on it.
     */
    public static RichBaseFloorModel create(JSONObject json, Context context, String pageId) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, context, pageId}, null, changeQuickRedirect, true, 31949, new Class[]{JSONObject.class, Context.class, String.class}, RichBaseFloorModel.class);
        if (result.isSupported) {
            return (RichBaseFloorModel) result.result;
        }

        RichBaseFloorModel itemModel = null;
        // A missing floorType reads as "" and matches no case, so the method returns null below.
        switch (json.optString("floorType", "")) {
            case "find_new_small_image_text":
                itemModel = new RichImageTextFloorModel();
                // Page-dependent floor: small image-text gets 18 on most pages and 1 when pageId
                // is "attention".
                setViewType(pageId, itemModel, 18, 1);
                ((RichImageTextFloorModel) itemModel).parser(json);
                break;
            case "find_new_images_text":
                itemModel = new RichImageTextFloorModel();
                setViewType(pageId,itemModel, 19, 2);
                ((RichImageTextFloorModel) itemModel).parser(json);
                break;
            case "find_new_book_list":
                itemModel = new RichBookListFloorModel();
                setViewType(pageId,itemModel, 17, 14);
                ((RichBookListFloorModel) itemModel).parser(json);
                break;
            case "find_new_image_text":
                itemModel = new RichImageTextFloorModel();
                setViewType(pageId, itemModel, 16, 15);
                ((RichImageTextFloorModel) itemModel).parser(json);
                break;
            //关注推荐
            case "find_attention":
                itemModel = new RichAttentionFloorModel();
                // From here on the view types are fixed and pageId plays no part.
                itemModel.viewType = 5;
                ((RichAttentionFloorModel)itemModel).parser(json);
                break;
            case "find_top_search":
                itemModel = new RichTopSearchFloorModel();
                itemModel.viewType = 9;
                ((RichTopSearchFloorModel)itemModel).parser(json);
                break;
            case "find_guess_like":
                itemModel = new RichGuessLikeFloorModel();
                itemModel.viewType = 10;
                ((RichGuessLikeFloorModel)itemModel).parser(json);
                break;
            case "find_recommend":
                itemModel = new RichRecommendFloorModel();
                itemModel.viewType = 12;
                ((RichRecommendFloorModel)itemModel).parser(json);
                break;
            case "find_new_video":
                itemModel = new RichVideoFloorModel();
                // Video floors get 20 or, on the attention page, 6. They also get setVideoData
                // after the shared fields are filled.
                setViewType(pageId, itemModel, 20, 6);
                ((RichVideoFloorModel) itemModel).parser(json);
                break;
            case "dangdu_action": //操作区
                itemModel = new RichActionFloorModel();
                itemModel.viewType = 21;
                ((RichActionFloorModel) itemModel).parser(json);
                break;
            case "dangdu_banner":
                itemModel = new RichBannerFloorModel();
                itemModel.viewType = 22;
                ((RichBannerFloorModel) itemModel).parser(json);
                break;
            case "comment_list":
                itemModel = new RichCommentFloorModel();
                itemModel.viewType = 23;
                ((RichCommentFloorModel) itemModel).parser(json);
                break;
            case "dangdu_live":
                itemModel = new RichLiveModel() ;
                itemModel.viewType = -9993;
                ((RichLiveModel) itemModel).parser(json);
                break;
            case "comment_combine":
                itemModel = new RichBookTopicFloorModel();
                itemModel.viewType = 25;
                ((RichBookTopicFloorModel) itemModel).parser(json);
                break;
            case "comment_list_hor":
                itemModel = new RichCommentHorFloorModel();
                itemModel.viewType = 27;
                ((RichCommentHorFloorModel) itemModel).parser(json);
                break;
            case "feed_action":
                itemModel = new RichDangDuActionModel();
                itemModel.viewType = 28;
                ((RichDangDuActionModel) itemModel).parser(json);
                break;
            case "comment_list_multi": //多楼层评论
                itemModel = new RichCommentVerticalFloorModel();
                itemModel.viewType = 30;
                ((RichCommentVerticalFloorModel)itemModel).parser(json);
                break;
            case "rich_hot_discuss": //热门话题
                itemModel = new RichHotDiscussFloorModel();
                itemModel.viewType = 29;
                ((RichHotDiscussFloorModel)itemModel).parser(json);
                break;
            case "buy_good_book":  //购书列表
                itemModel = new RichBuyGoodBookModel();
                itemModel.viewType = 31;
                ((RichBuyGoodBookModel) itemModel).parser(json);
                break;
        }

        if(itemModel==null)
            return null;

        // The subclass parser has already run, so any of the fields below that it also set are
        // overwritten with these values. Unlike RichFeedModelFactory, no image ratios, videoId or
        // bookListNum are read here.
        itemModel.floorType = json.optString("floorType","");

        itemModel.floorTitle = json.optString("floorTitle","");
        itemModel.floorContentId = json.optString("floorContentId","");
        itemModel.authorAvatar = json.optString("authorAvatar","");
        itemModel.authorId = json.optString("authorId","");
        itemModel.authorName = json.optString("authorName","");
        itemModel.authorJumpUrl = json.optString("authorJumpUrl","");
        itemModel.releaseTime = json.optString("releaseTime","");
        itemModel.readNum = json.optString("readNum","");
        itemModel.isAttention = json.optBoolean("isAttention",false);
        itemModel.isHot = json.optBoolean("isHot",false);
        itemModel.isPraise = json.optBoolean("isPraise",false);
        itemModel.praiseNum = json.optString("praiseNum","");
        itemModel.content = json.optString("content","");
        itemModel.isSelf = json.optString("isSelf","");
        itemModel.collectNum = json.optString("collectNum","");
        itemModel.commentNum = json.optString("commentNum","");
        itemModel.contentJumpUrl = json.optString("contentJumpUrl","");
        itemModel.commentJumpUrl = json.optString("commentJumpUrl","");
        itemModel.titleJumpUrl = json.optString("titleJumpUrl","");
        itemModel.isCollected = json.optBoolean("isCollected",false);
        itemModel.title = json.optString("title","");
        // wishType is "0" for a collected item and "1" otherwise.
        itemModel.wishType = itemModel.isCollected?"0":"1";
        itemModel.pointInfo = json.optString("pointInfo");
        itemModel.authorAuthIcon = json.optString("authorAuthIcon","");
        // isCanClose defaults to true, while every other flag here defaults to false.
        itemModel.isCanClose = json.optBoolean("isCanClose",true);

        itemModel.isSetTop = json.optBoolean("isSetTop",false);
        itemModel.isJianShuGuan = json.optBoolean("isJianShuGuan",false);
        // Only the integer 1 sets isWonderful; any other value, or a missing key, leaves it false.
        itemModel.isWonderful = 1== json.optInt("isWonderful",0);

        itemModel.certifiedModel = new CertifiedInfoModel();
        // The certification parser receives the whole floor object and reads its own keys.
        itemModel.certifiedModel.parser(json);

        // These setters are called only after every field above is assigned, so any of those
        // values they use is already in place.
        itemModel.setAttentionText(context);
        itemModel.setCollectData(context);
        itemModel.setCommentData();
        itemModel.setPraiseData(context);

        // Only video floors get this extra step; every other subclass stops at the shared setters.
        if(itemModel instanceof RichVideoFloorModel)
            ((RichVideoFloorModel)itemModel).setVideoData(context);

        return itemModel;
    }

    // Attention page gets its own view type; any other page uses the recommend one
    private static void setViewType(String pageId, RichBaseFloorModel itemModel, int recommendViewType, int attentionViewType) {
        // When a patch handles the call, the method returns here and leaves viewType as the patch
        // set it.
        if (PatchProxy.proxy(new Object[]{pageId, itemModel, recommendViewType, attentionViewType}, null, changeQuickRedirect, true, 31950, new Class[]{String.class, RichBaseFloorModel.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the exact string "attention" takes this branch. "recommend", "" and any other id
        // fall through to recommendViewType, so, for example, find_new_book_list gives 14 on the
        // attention page and 17 elsewhere.
        if (!pageId.equals("recommend") && pageId.equals("attention")) {
            itemModel.viewType = attentionViewType;
            return;
        }
        itemModel.viewType = recommendViewType;
    }
}
