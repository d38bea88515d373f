/*
 * Fetches the header information of a shop and gathers it into one DDShopMainInfo held in
 * mainInfo. request sends the shop id with a fixed action to a constant gateway path. hanler
 * builds a fresh mainInfo from the top-level is_collect and cust_count values, then attaches a
 * collect reward and a shop info block when the response carries them.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.main.ddshop.DDCollectReward;
import com.dangdang.buy2.shop.model.main.ddshop.DDShopInfo;
import com.dangdang.buy2.shop.model.main.ddshop.DDShopMainInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class ShopInfoRequest extends ApiRequest2 {
    private String shopId;
    /**
     * Null until a response passes the base check in hanler; each accepted response replaces it
     * with a new object.
     */
    public DDShopMainInfo mainInfo;
    public static ChangeQuickRedirect patchRedirect;

    public ShopInfoRequest(Context context, String shopId) {
        super(context);
        this.shopId = shopId;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23446, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "dd_shop_info");
        params.put("dd_shop_id", shopId);
        super.request(params);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/mapi/dd_shop_info/index.php?";
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 23447, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // A rejected response leaves mainInfo untouched, so a caller still sees the previous value
        // or null.
        if (isNullJSONObject(json)) {
            return;
        }
        mainInfo = new DDShopMainInfo();
        // A missing is_collect reads as false.
        mainInfo.isCollect = json.optBoolean("is_collect");
        // The -1 fallback lets callers tell an absent count from a real zero: a response without
        // cust_count gives -1, while "cust_count": 0 gives 0.
        mainInfo.custCount = json.optLong("cust_count", -1);
        JSONObject collectObj = json.optJSONObject("collect_reward");
        // collectReward stays null when the response has no usable collect_reward object; all its
        // fields are copied as strings, dates included.
        if (!isNullJSONObject(collectObj)) {
            DDCollectReward collectReward = new DDCollectReward();
            collectReward.applyId = collectObj.optString("apply_id");
            collectReward.ddShopId = collectObj.optString("dd_shop_id");
            collectReward.endDate = collectObj.optString("end_date");
            collectReward.lotteryName = collectObj.optString("lottery_name");
            collectReward.startDate = collectObj.optString("start_date");
            mainInfo.collectReward = collectReward;
        }
        JSONObject objData = json.optJSONObject("data");
        // shopInfo likewise stays null without a data object. Every field, flags and dates
        // included, is kept as the raw string, so a missing key becomes an empty string rather
        // than a false or zero value.
        if (!isNullJSONObject(objData)) {
            DDShopInfo shopInfo = new DDShopInfo();
            shopInfo.appLogo = objData.optString("app_logo");
            shopInfo.createType = objData.optString("create_type");
            shopInfo.createTime = objData.optString("createtime");
            shopInfo.creationDate = objData.optString("creation_date");
            shopInfo.ddShopId = objData.optString("dd_shop_id");
            shopInfo.effectiveDate = objData.optString("effective_date");
            shopInfo.isDelete = objData.optString("is_delete");
            shopInfo.isOpenNew = objData.optString("is_open_new");
            shopInfo.isPub = objData.optString("is_pub");
            shopInfo.isRecommend = objData.optString("is_recommend");
            shopInfo.isTrust = objData.optString("is_trust");
            shopInfo.lastEditorId = objData.optString("last_editor_id");
            shopInfo.lastModifiedDate = objData.optString("last_modified_date");
            shopInfo.publistNum = objData.optString("publist_num");
            shopInfo.shareUrl = objData.optString("share_url");
            shopInfo.shopLogo = objData.optString("shop_logo");
            shopInfo.shopLogoOfShare = objData.optString("shop_logo_of_share");
            shopInfo.shopName = objData.optString("shop_name");
            shopInfo.shopType = objData.optString("shop_type");
            shopInfo.shopUrl = objData.optString("shop_url");
            mainInfo.shopInfo = shopInfo;
        }
    }
}
