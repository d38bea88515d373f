/*
 * Turns one JSON floor object into an item model for the two-column rich feed. floorType picks the
 * model class and a view type from 1 to 5, which RichDoubleFeedVHFactory maps to holders. Topic
 * and book-comment floors also run their own parser. The shared author, counter, link and flag
 * fields are then copied onto every model, and both image ratios are clamped by the two
 * getImageRatio overloads. Unknown floor types give null.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichCommentVerticalFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichHotDiscussFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;

import org.json.JSONObject;

public class RichFeedModelFactory {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static RichBaseFloorModel create(JSONObject json){
        // If a Robust patch is registered for this method, its result is returned and nothing
        // below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 31946, new Class[]{JSONObject.class}, RichBaseFloorModel.class);
        if (result.isSupported) {
            return (RichBaseFloorModel) result.result;
        }
        
        RichBaseFloorModel itemModel = null;
        // A missing floorType reads as "", matches no case and ends in null. A null json throws
        // NullPointerException here.
        switch (json.optString("floorType","")){
            case "rich_recommend_topic":
                itemModel = new RichHotDiscussFloorModel();
                itemModel.setViewType(1);
                ((RichHotDiscussFloorModel)itemModel).parser(json);
                break;
            case "rich_recommend_video":
                itemModel = new RichBaseFloorModel();
                itemModel.setViewType(2);
                break;
            case "rich_recommend_book_list":
                itemModel = new RichBaseFloorModel();
                itemModel.setViewType(3);
                break;
            case "rich_recommend_book_comment":
                itemModel = new RichCommentVerticalFloorModel();
                itemModel.setViewType(4);
                ((RichCommentVerticalFloorModel)itemModel).parser(json);
                break;
            case "rich_recommend_image_text":
                itemModel = new RichBaseFloorModel();
                itemModel.setViewType(5);
                break;
        }

        if(itemModel==null)
            return null;

        itemModel.floorType = json.optString("floorType","");
        // Both ratios default to 1.0 when the key is absent and are clamped just below.
        itemModel.imageRatio = json.optDouble("imageRatio",1.0);
        itemModel.normalizedImageRatio = json.optDouble("normalizedImageRatio",1.0);

        itemModel.normalizedImageRatio = getImageRatio(itemModel.normalizedImageRatio);
        // This overload's rule depends on floorType, so it must run after floorType is assigned
        // above.
        itemModel.imageRatio = getImageRatio(itemModel.floorType,itemModel.imageRatio);
        itemModel.floorJumpUrl = json.optString("linkUrl");
        itemModel.imageUrl = json.optString("imageUrl");
        // bookListNum defaults to 0 when absent. Other sources, such as RichModelFactory, do not
        // read it.
        itemModel.bookListNum = json.optInt("bookListNum",0);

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
        // wishType is the string "0" for a collected item and "1" otherwise.
        itemModel.wishType = itemModel.isCollected?"0":"1";
        itemModel.pointInfo = json.optString("pointInfo");
        itemModel.authorAuthIcon = json.optString("authorAuthIcon","");

        // isCanClose defaults to true, while every other flag here defaults to false.
        itemModel.isCanClose = json.optBoolean("isCanClose",true);
        itemModel.isSetTop = json.optBoolean("isSetTop",false);
        itemModel.isJianShuGuan = json.optBoolean("isJianShuGuan",false);
        itemModel.videoId = json.optString("videoId");
        // Only the integer 1 makes isWonderful true; 0, a missing key or any other number gives
        // false.
        itemModel.isWonderful = 1 == json.optInt("isWonderful",0);

        itemModel.certifiedModel = new CertifiedInfoModel();
        // CertifiedInfoModel is handed the whole floor object and reads its own keys from it.
        itemModel.certifiedModel.parser(json);

        return itemModel;
    }

    private static double getImageRatio(String floorType, double ratio) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floorType, ratio}, null, changeQuickRedirect, true, 31947, new Class[]{String.class, Double.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        }
        // A negative ratio falls back to 1.0. Book-comment floors are then capped at 1.5, and
        // every other type is floored at 0.65. For example, 2.0 on a book comment gives 1.5, 0.5
        // on a video gives 0.65, and 0.9 stays 0.9 for either.
        if (ratio < 0) {
            return 1.0;
        }
        if ("rich_recommend_book_comment".equals(floorType)) {
            // Both BigDecimals are built from decimal strings, so min and max compare the printed
            // values, and the winner is converted back to double.
            return new BigDecimal("1.5").min(new BigDecimal(String.valueOf(ratio))).doubleValue();
        } else {
            return new BigDecimal("0.65").max(new BigDecimal(String.valueOf(ratio))).doubleValue();
        }
    }

    private static double getImageRatio(double ratio) {
        if (ratio < 0) {
            return 1.0;
        }
        // This applies the same 0.65 floor with no upper cap and no patch hook. For example, -2
        // gives 1.0, 0.4 gives 0.65 and 3.0 stays 3.0.
        return ratio<0.65?0.65:ratio;
    }

}
