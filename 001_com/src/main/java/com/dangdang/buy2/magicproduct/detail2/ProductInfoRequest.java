/*
 * Extends the shared product detail request with the middle section of the page: promotions, gift
 * and promo ids, price, group-buy and pintuan data, bottom-bar buttons, coupons, service text,
 * sales count and a disinfect tag. Several models are not created here but handed in through
 * setters and then filled in place by hanler, so the caller owns them and must set them before the
 * response is handled. request adds order, page-action, A/B and location parameters before the
 * parent builds its own; hanler lets the parent parse first, then walks the response section by
 * section through the private parsers.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.GroupBuyModel;
import com.dangdang.buy2.magicproduct.model.LabelModel;
import com.dangdang.buy2.magicproduct.model.ProductHeaderInfo;
import com.dangdang.buy2.magicproduct.model.ProductPriceModel;
import com.dangdang.buy2.magicproduct.model.ProductTextInfo;
import com.dangdang.buy2.magicproduct.model.PromoModel;
import com.dangdang.buy2.magicproduct.model.TabGroup;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ProductDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品中间信息接口，包括：详情顶部的促销等、价格等
 */
public final class ProductInfoRequest extends ProductDetailRequest {

    public static ChangeQuickRedirect changeRedirect;
    private List<PromoModel> promoList;
    private String giftId;
    private String promoId;
    private TabGroup bottomBar;
    private ProductHeaderInfo groupInfo;
    private String atmosphereImage;
    private List<MyCoupon> coupons;
    private boolean hasDownNotify;
    private String serviceShow;
    private String serviceDialogShow;
    private String saleCount;
    private ProductTextInfo disinfectTag;
    /**
     * Caller-owned price model set by setPriceInfo; hanler calls parseFields on it whenever the
     * response has priceInfo, so it must be set before such a response arrives.
     */
    private ProductPriceModel priceInfo2;
    /**
     * pintuanInfo and extraInfo are optional caller-owned models; hanler fills each only when the
     * caller has set it.
     */
    private LabelModel pintuanInfo;
    private GroupBuyModel extraInfo;
    private String orderCount;
    private String pageAction;

    public void setPageAction(String pageAction) {
        this.pageAction = pageAction;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setPriceInfo(ProductPriceModel priceInfo) {
        priceInfo2 = priceInfo;
    }

    public void setExtraInfo(GroupBuyModel extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setPintuanInfo(LabelModel pintuanInfo) {
        this.pintuanInfo = pintuanInfo;
    }

    public void setGroupInfo(ProductHeaderInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public ProductInfoRequest(Context context, String pid) {
        super(context, pid);
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeRedirect, false, 16217, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // order_count is always put, even when setOrderCount was never called and the value is
        // null.
        params.put("order_count",orderCount);
        if (!CommonUtils.isEmptyString(pageAction))
            params.put("page_action", pageAction);
        // The product_202006_ab parameter is sent as 1 only when that boolean is true in KvStore.
        if(KvStore.getInstance().getBoolean("product_202006_ab")) {
            params.put("product_202006_ab", "1");
        }
        // Location parameters are merged in before super.request sees the map.
        LocationPrefs.addLocationParams(mContext, params);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 16218, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray promoInfo = json.optJSONArray("promoInfo");
        // promoList is replaced only when promoInfo has entries; with none it keeps its previous
        // value, null for a new request.
        if (promoInfo != null && promoInfo.length() > 0) {
            promoList = new ArrayList<>();
            int length = promoInfo.length();
            int i = 0;
            // All entries but the last are added unshown, and the last is marked shown: with three
            // entries, indexes 0 and 1 pass false and index 2 passes true. If the last entry is
            // null, addPromotion returns early and no promotion is marked shown.
            while (i < length - 1) {
                addPromotion(promoInfo, i, false);
                i++;
            }
            addPromotion(promoInfo, i, true);
        }
        JSONObject priceInfoObj = json.optJSONObject("priceInfo");
        if (priceInfoObj != null) {
            priceInfo2.parseFields(priceInfoObj);
        }
        JSONObject pintuanInfoJson = json.optJSONObject("pintuan_info");
        if (pintuanInfoJson != null && pintuanInfo != null)
            pintuanInfo.parseFromJson(pintuanInfoJson);
        hasDownNotify = TextUtils.equals(json.optString("has_down_notify"), "1");
        JSONObject barObj = json.optJSONObject("bottomBarInfo");
        // GroupBuyModel.parseGroupInfo reads from the whole response into the caller's extraInfo.
        if (extraInfo != null) {
            GroupBuyModel.parseGroupInfo(extraInfo, json);
        }
        parseBottomBarInfo(barObj);
        if (groupInfo != null) {
            groupInfo.parseJson(json);
        }
        atmosphereImage = json.optString("atmosphere_image");
        // Coupons come from the shared static parser on ProductDetailRequest.
        coupons = ProductDetailRequest.parseCoupons(json);
        parseServiceInfo(json);

        saleCount = json.optString("saleCount");
        JSONObject disinfect = json.optJSONObject("disinfectTag");
        if (!isNullJson(disinfect)) {
            // The tag reuses ProductTextInfo slots: color goes to value, icon to name, title to
            // code and bgImg to extra.
            disinfectTag = new ProductTextInfo();
            disinfectTag.value = disinfect.optString("color");
            disinfectTag.name = disinfect.optString("icon");
            disinfectTag.code = disinfect.optString("title");
            disinfectTag.extra = disinfect.optString("bgImg");
        }
    }

    private void parseBottomBarInfo(JSONObject barObj) {
        if (PatchProxy.proxy(new Object[]{barObj}, this, changeRedirect, false, 16220, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // bottomBar keeps its previous value unless the response has bottomBarInfo.
        if (barObj == null || JSONObject.NULL.equals(barObj)) {
            return;
        }
        // barType names the group; leftBtnInfo becomes the first tab and rightBtnInfo the second,
        // each only when present.
        TabGroup tabGroup = new TabGroup();
        tabGroup.setName(barObj.optString("barType"));
        if (!JSONObject.NULL.equals(barObj.optJSONObject("leftBtnInfo"))) {
            tabGroup.setFirstTab(parseActivities(barObj.optJSONObject("leftBtnInfo")));
        }
        if (!JSONObject.NULL.equals(barObj.optJSONObject("rightBtnInfo"))) {
            tabGroup.setSecondTab(parseActivities(barObj.optJSONObject("rightBtnInfo")));
        }
        bottomBar = tabGroup;
    }

    private TabGroup.TabItem parseActivities(JSONObject activity) {
        // The PatchProxy result carries a replacement TabItem when a redirect handles the call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 16221, new Class[]{JSONObject.class}, TabGroup.TabItem.class);
        if (result.isSupported) {
            return (TabGroup.TabItem) result.result;
        }
        // Copies five string fields of one button object into a new TabItem, pairing each JSON key
        // with the setter on the same line.
        TabGroup.TabItem tabItem = new TabGroup.TabItem();
        tabItem.setTitle(activity.optString("mainTitle"));
        tabItem.setUrl(activity.optString("subTitle"));
        tabItem.setIcon(activity.optString("linkUrl"));
        tabItem.setType(activity.optString("actionType"));
        tabItem.setText(activity.optString("styleId"));
        return tabItem;
    }

    private void parseServiceInfo(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 16219, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject serviceJson = json.optJSONObject("service");
        // Both service strings stay as they were when service is absent.
        if (CommonUtils.isNullJson(serviceJson)) {
            return;
        }
        serviceShow = serviceJson.optString("serviceShow");
        serviceDialogShow = serviceJson.optString("serviceDialogShow");
    }

    private void addPromotion(JSONArray promoInfo, int i, boolean shown) {
        if (PatchProxy.proxy(new Object[]{promoInfo, new Integer(i), new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 16222, new Class[]{JSONArray.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null entry at index i is skipped entirely, so it is neither added nor marked shown.
        JSONObject json = promoInfo.optJSONObject(i);
        if (JSONObject.NULL.equals(json)) {
            return;
        }
        PromoModel model = new PromoModel();
        model.parseJson(json);
        // promoType 3 records giftId and promoId; since top-level and sub-promotions both write
        // these fields, the last type-3 entry met in traversal order wins.
        if (!TextUtils.isEmpty(model.promoType) && "3".equals(model.promoType)) {
            giftId = json.optString("giftId");
            promoId = json.optString("promoId");
        }
        JSONArray promoList = json.optJSONArray("promoList");
        if (!CommonUtils.isEmptyJsonArray(promoList)) {
            model.subPromos = new ArrayList<>();
            for (int index = 0; index < promoList.length(); index++) {
                JSONObject promoJson = promoList.optJSONObject(index);
                if (CommonUtils.isNullJson(promoJson)) {
                    continue;
                }
                PromoModel subModel = new PromoModel();
                // tagList strings are collected before parseJson runs on the sub-promotion.
                JSONArray texts = promoJson.optJSONArray("tagList");
                if (!CommonUtils.isEmptyJsonArray(texts)) {
                    subModel.texts = new ArrayList<>();
                    for (int j = 0; j < texts.length(); j++) {
                        String text = texts.optString(j);
                        subModel.texts.add(text);
                    }

                }
                subModel.parseJson(promoJson);
                // updateEvent is called after parseJson on each sub-promotion and, further down,
                // on the parent once all its subs are attached.
                subModel.updateEvent();
                if (!TextUtils.isEmpty(subModel.promoType) && "3".equals(subModel.promoType)) {
                    giftId = promoJson.optString("giftId");
                    promoId = promoJson.optString("promoId");
                }
                model.subPromos.add(subModel);
            }
        }
        model.updateEvent();
        this.promoList.add(model);
        // shown is set after the model is added; the list holds the same object, so the flag is
        // visible through getPromoList.
        if (shown) {
            model.shown = true;
        }
    }

    public List<PromoModel> getPromoList() {
        return promoList;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getPromoId() {
        return promoId;
    }

    public TabGroup getBottomBar() {
        return bottomBar;
    }

    public ProductHeaderInfo getGroupInfo() {
        return groupInfo;
    }

    public String getAtmosphereImage() {
        return atmosphereImage;
    }

    public List<MyCoupon> getCoupons() {
        return coupons;
    }

    public boolean isHasDownNotify() {
        return hasDownNotify;
    }

    public String getServiceShow() {
        return serviceShow;
    }

    public String getServiceDialogShow() {
        return serviceDialogShow;
    }

    public String getSaleCount() {
        return saleCount;
    }

    public ProductTextInfo getDisinfectTag() {
        return disinfectTag;
    }
}
