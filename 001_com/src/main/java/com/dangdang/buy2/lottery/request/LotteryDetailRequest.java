/*
 * Loads the detail of one lottery activity, using the activityId given at construction, and fills
 * detail and shareInfo. hanler first runs the base errorCode mapping and checks checkResponse. It
 * then reads the top-level status fields and winner avatars, and parses activityInfo, luckyGuyInfo
 * and the share data in that order. Share parsing depends on detail.imageUrl, which is set from
 * activityInfo. It also starts an image load whose ShareImageCallback later writes the bitmap into
 * shareInfo.
 */
package com.dangdang.buy2.lottery.request;

import android.content.Context;

import com.dangdang.buy2.lottery.model.LotteryDetail;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 社交抽奖-抽奖详情
 */
public final class LotteryDetailRequest extends BaseLotteryRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 抽奖详情
     */
    public LotteryDetail detail = new LotteryDetail();

    /**
     * 分享信息
     */
    public ShareContent shareInfo;

    private String activityId;
    /**
     * Kept for the image load started in parseShareData.
     */
    private Context context;

    public LotteryDetailRequest(Context appContext, String activityId) {
        super(appContext);
        this.context = appContext;
        this.activityId = activityId;
    }

    @Override
    public final void request(Map<String, String> stringStringMap) {
        if (PatchProxy.proxy(new Object[]{stringStringMap}, this, changeQuickRedirect, false, 14916, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(stringStringMap);
        // activityId and platform are added to the same map after the parent's request step.
        // platform is the constant 2.
        stringStringMap.put("activityId", activityId);
        stringStringMap.put("platform", "2");
    }

    @Override
    public final void hanler(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 14917, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        // Nothing is parsed unless checkResponse passes, so detail keeps its defaults on an error
        // reply.
        if (checkResponse()) {
            JSONObject dataJO = result.optJSONObject("data");
            if (dataJO != null) {
                detail.activityStatus = dataJO.optInt("activityStatus");
                detail.personStatus = dataJO.optInt("personStatus");
                // A missing join key reads as false.
                detail.join = dataJO.optBoolean("join", false);

                JSONObject unluckyCommonInfoJO = dataJO.optJSONObject("unluckyCommonInfo");
                if (unluckyCommonInfoJO != null) {
                    detail.mainDesc = unluckyCommonInfoJO.optString("mainDesc");
                    detail.subDesc = unluckyCommonInfoJO.optString("subDesc");
                }

                //中奖头像
                JSONArray winnerProfiles = dataJO.optJSONArray("winnerProfiles");
                // The first five avatars, at indices 0 to 4, go to winnerProfiles and the rest go
                // to moreWinnerProfiles. With 7 entries, that gives 5 and 2.
                if (winnerProfiles != null && winnerProfiles.length() > 0) {
                    for (int i = 0; i < winnerProfiles.length(); i++) {
                        if (i > 4) {
                            detail.moreWinnerProfiles.add(winnerProfiles.optString(i));
                        } else {
                            detail.winnerProfiles.add(winnerProfiles.optString(i));
                        }
                    }
                }
                // activityInfo must be parsed before parseShareData, which copies detail.imageUrl
                // into shareInfo. Reversing the order would copy the image URL before it is set.
                JSONObject activitInfoJO = dataJO.optJSONObject("activityInfo");
                parseActivitInfoData(activitInfoJO);
                JSONObject luckyGuyInfoJO = dataJO.optJSONObject("luckyGuyInfo");
                parseLuckyGuyInfoData(luckyGuyInfoJO);
                parseShareData(dataJO);
            }
        }
    }

    /**
     * Builds shareInfo from the data object's mini-program fields and the already parsed imageUrl,
     * then starts loading that image. A null data object leaves shareInfo as it was.
     */
    private void parseShareData(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14920, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null) {
            // shareInfo is assigned before the load starts, so the callback has an object to write
            // into.
            shareInfo = new ShareContent();
            shareInfo.imageUrl = detail.imageUrl;

            shareInfo.title = data.optString("miniShareDesc");
            shareInfo.wxMiniUserName = data.optString("miniShareId");
            shareInfo.wxMiniPath = data.optString("miniShareUrl");

            // shareUrl and channel are fixed values, not read from the response.
            shareInfo.shareUrl = "http://m.shop.example";
            shareInfo.channel = "wx";
            // The bitmap is stored by ShareImageCallback when the load completes, not here.
            ImageLoader.getInstance().loadWithCallback(context, shareInfo.imageUrl, new ShareImageCallback(this));
        }
    }

    /**
     * Copies activityInfo fields into detail. A null argument leaves detail unchanged.
     */
    private void parseActivitInfoData(JSONObject activitInfoJO) {
        if (PatchProxy.proxy(new Object[]{activitInfoJO}, this, changeQuickRedirect, false, 14918, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activitInfoJO != null) {
            detail.activityStartDescribe = activitInfoJO.optString("activityStartDescribe");
            detail.appUrl = activitInfoJO.optString("appUrl");
            detail.banner = activitInfoJO.optString("banner");
            detail.bannerLink = activitInfoJO.optString("bannerLink");
            // numbers and productCount default to 0 when missing.
            detail.numbers = activitInfoJO.optInt("numbers", 0);
            detail.priceStr = activitInfoJO.optString("priceStr");
            detail.productCount = activitInfoJO.optInt("productCount");
            // productId is read as an int and turned into a string, so a missing or non-numeric id
            // becomes "0".
            detail.productId = "" + activitInfoJO.optInt("productId");
            detail.productName = activitInfoJO.optString("productName");
            detail.shopLogo = activitInfoJO.optString("shopLogo");
            detail.shopName = activitInfoJO.optString("shopName");
            detail.shopLink = activitInfoJO.optString("shopLink");
            detail.rule = activitInfoJO.optString("rule");
            JSONArray pics = activitInfoJO.optJSONArray("pics");
            // Only the first picture is kept, and it becomes the image used for sharing.
            if (pics != null && pics.length() > 0) {
                detail.imageUrl = pics.optString(0);
            }
        }
    }

    /**
     * Copies the winner's name, contact and address fields into detail.luckyGuyInfo. A null
     * argument leaves them unchanged.
     */
    private void parseLuckyGuyInfoData(JSONObject luckyGuyInfoJO) {
        if (PatchProxy.proxy(new Object[]{luckyGuyInfoJO}, this, changeQuickRedirect, false, 14919, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (luckyGuyInfoJO != null) {
            detail.luckyGuyInfo.addressDetail = luckyGuyInfoJO.optString("addressDetail");
            detail.luckyGuyInfo.displayAddressDetail = luckyGuyInfoJO.optString("displayAddressDetail");
            detail.luckyGuyInfo.displayName = luckyGuyInfoJO.optString("displayName");
            detail.luckyGuyInfo.displayTel = luckyGuyInfoJO.optString("displayTel");
            detail.luckyGuyInfo.finishAddressDesc = luckyGuyInfoJO.optString("finishAddressDesc");
            detail.luckyGuyInfo.mainDesc = luckyGuyInfoJO.optString("mainDesc");
            detail.luckyGuyInfo.name = luckyGuyInfoJO.optString("name");
        }
    }

    @Override
    public final String getGatewayUrl(final Map<String, String> params) {
        return "/socialnetwork/applottery/detail?";
    }
}
