/*
 * Adds location, order count, page action and a stored feature flag to the product detail request.
 * After the parent parses the response, it fills the floors and extra data this page needs. The
 * price, presale, group timer, banner and group info objects come in through setters and are
 * parsed in place, so callers keep their own references and see the results after hanler; the
 * price floor is also posted on the default EventBus once parsing ends. Promotions become a list
 * of parent entries with children, and the gift and promo ids of the last gift-type promotion seen
 * are kept. Bottom bar buttons, coupons, service texts, sale count and a disinfect tag are read
 * into fields exposed through getters.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.DisinfectTag;
import com.dangdang.buy2.magicproduct.model.GroupBannerFloor;
import com.dangdang.buy2.magicproduct.model.GroupInfo;
import com.dangdang.buy2.magicproduct.model.ProductBottomModel;
import com.dangdang.buy2.magicproduct.model.ProductGroupTimerFloor;
import com.dangdang.buy2.magicproduct.model.ProductPreSaleInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 详情页异步请求
 */
public final class ProductDetailRequest extends ProductInfoRequest {

    /**
     * When a patch registered here handles a call, the guarded method or block is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private List<ProductPromo> promoList;
    /**
     * Set from the last promotion, parent or child, whose promoType is "3"; null if none has
     * appeared.
     */
    private String giftId;
    private String promoId;
    //价格信息
    private ProductPriceFloor priceFloor;
    //拼团
    private ProductGroupTimerFloor groupTimerFloor;
    private GroupBannerFloor bannerFloor;
    private GroupInfo groupInfo;
    private ProductBottomModel bottomModel;
    private String atmosphereImage;
    private List<MyCoupon> coupons;
    // 该商品是否支持降价通知
    private boolean hasDownNotify;
    /**
     * service
     */
    private String serviceShow;
    /**
     * serviceDialog
     */
    private String serviceDialogShow;
    /**
     * 总销量
     */
    private String saleCount;
    /**
     * 商品消毒标签
     */
    private DisinfectTag disinfectTag;
    /**
     * Sent as page_action only when it is non-empty.
     */
    private String pageAction;
    public void setPageAction(String pageAction) {
        this.pageAction = pageAction;
    }
    /**
     * 已下单量
     */
    private String orderCount;
    /**
     * Sent as order_count whatever its value, unlike pageAction, which is left out when empty.
     */
    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }
    /**
     * The floor given here is parsed in place by hanler and then posted on EventBus, so it must be
     * set before a response carrying priceInfo is handled.
     */
    public void setPriceFloor(ProductPriceFloor mPriceFloor) {
        this.priceFloor = mPriceFloor;
    }

    /**
     * Filled in place when presale_info is present; if no floor was set, that part of the response
     * is ignored.
     */
    public void setPresaleInfo(ProductPreSaleInfoFloor presaleInfo) {
        this.presaleInfo = presaleInfo;
    }

    /**
     * Like the group timer floor and group info, it is filled in place by hanler only when it has
     * been set; unset ones are skipped.
     */
    public void setBannerFloor(GroupBannerFloor bannerFloor) {
        this.bannerFloor = bannerFloor;
    }

    public void setGroupTimerFloor(ProductGroupTimerFloor groupTimerFloor) {
        this.groupTimerFloor = groupTimerFloor;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    //预售商品
    private ProductPreSaleInfoFloor presaleInfo;

    public ProductDetailRequest(Context context, String productId) {
        super(context, productId);
    }

    @Override
    public void request(Map<String, String> requestMap) {
        if (PatchProxy.proxy(new Object[]{requestMap}, this, patchRedirect, false, 19166, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // These entries go into the map before the parent's request runs.
        requestMap.put("order_count",orderCount);
        if (!StringUtils.isEmpty(pageAction)){
            requestMap.put("page_action",pageAction);
        }
        // The flag is sent only when the stored boolean is true; otherwise the key is left out
        // rather than sent with another value.
        if (KvStore.getInstance().getBoolean("product_spot_price_android")){
            requestMap.put("product_spot_price_android","1");
        }
        // Location ids from ProvinceStore are added to the same map.
        ProvinceStore.putLocationIds(mContext, requestMap);
        super.request(requestMap);
    }

    @Override
    public void hanler(JSONObject responseObject) {
        if (PatchProxy.proxy(new Object[]{responseObject}, this, patchRedirect, false, 19167, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parent parses first, so the fields below are filled only after its own parsing has
        // run.
        super.hanler(responseObject);
        final JSONArray promoJsonArray = responseObject.optJSONArray("promoInfo");
        // promoList is created only for a non-empty promoInfo array; otherwise it keeps its
        // earlier value, possibly null.
        if (promoJsonArray != null && promoJsonArray.length() > 0) {
            promoList = new ArrayList<>();

            int i = 0;
            // All entries but the last are parsed with isLast false, and the last with true: for
            // three entries, indices 0 and 1 get false and index 2 gets true. A single entry skips
            // the loop and is parsed as last.
            for (; i < promoJsonArray.length() - 1; i++) {
                parsePromo(promoJsonArray, i, false);
            }
            parsePromo(promoJsonArray, i, true);
        }
        if (responseObject.has("presale_info")) {
            JSONObject presaleJsonObject = responseObject.optJSONObject("presale_info");
            if (presaleJsonObject != null && presaleInfo != null) {
                presaleInfo.parse(presaleJsonObject);
            }
        }
        // 价格信息
        JSONObject priceObject = responseObject.optJSONObject("priceInfo");
        if (priceObject != null) {
            priceFloor.parse(priceObject);
        }
        JSONObject groupTimeObject = responseObject.optJSONObject("pintuan_info");
        if (groupTimeObject != null && groupTimerFloor != null) {
            groupTimerFloor.parse(groupTimeObject);
        }
        // Only the exact string "1" turns the flag on; a missing key gives false.
        hasDownNotify = TextUtils.equals(responseObject.optString("has_down_notify"), "1");
        JSONObject bottomJsonObject = responseObject.optJSONObject("bottomBarInfo");
        // GroupBannerFloor.parse reads from the whole response, not from a sub-object.
        if (bannerFloor != null) {
            GroupBannerFloor.parse(bannerFloor, responseObject);
        }
        // The bottom bar block is skipped when a patch handles it, and also when bottomBarInfo is
        // missing, because JSONObject.NULL.equals matches a Java null too.
        if (!PatchProxy.proxy(new Object[]{bottomJsonObject}, this, patchRedirect, false, 19169, new Class[]{JSONObject.class}, Void.TYPE).isSupported
                && !JSONObject.NULL.equals(bottomJsonObject)) {
            ProductBottomModel bottomModel1 = new ProductBottomModel();
            bottomModel1.setBarType(bottomJsonObject.optString("barType"));
            // Each side button is set only when its object is present, so a bar can end up with
            // two, one or no buttons.
            if (!JSONObject.NULL.equals(bottomJsonObject.optJSONObject("leftBtnInfo"))) {
                bottomModel1.setLeftBtnInfo(parseActivityModels(bottomJsonObject.optJSONObject("leftBtnInfo")));
            }
            if (!JSONObject.NULL.equals(bottomJsonObject.optJSONObject("rightBtnInfo"))) {
                bottomModel1.setRightBtnInfo(parseActivityModels(bottomJsonObject.optJSONObject("rightBtnInfo")));
            }

            // Assigned only after both buttons are parsed, so getBottomModel returns either the
            // earlier model or a complete new one.
            bottomModel = bottomModel1;
        }
        if (groupInfo != null) {
            groupInfo.parse(responseObject);
        }
        atmosphereImage = responseObject.optString("atmosphere_image");
        // 解析优惠券列表
        coupons = com.dangdang.request.ProductDetailRequest.parseCoupons(responseObject);
        if (!PatchProxy.proxy(new Object[]{responseObject}, this, patchRedirect, false, 19168, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            JSONObject serviceObject = responseObject.optJSONObject("service");
            // The two service texts are read only when the service object is present and
            // non-empty; otherwise they keep earlier values.
            if (!StringUtils.isEmpty(serviceObject)) {
                serviceShow = serviceObject.optString("serviceShow");
                serviceDialogShow = serviceObject.optString("serviceDialogShow");
            }
        }

        saleCount = responseObject.optString("saleCount");

        JSONObject disinfectTagJson = responseObject.optJSONObject("disinfectTag");
        if (!isNullJson(disinfectTagJson)) {
            disinfectTag = new DisinfectTag();
            disinfectTag.color = disinfectTagJson.optString("color");
            disinfectTag.icon = disinfectTagJson.optString("icon");
            disinfectTag.title = disinfectTagJson.optString("title");
            disinfectTag.background = disinfectTagJson.optString("bgImg");
        }
        // Posted last, so subscribers get the price floor after every other field of this request
        // has been filled; it is the same instance given to setPriceFloor.
        EventBus.getDefault().post(priceFloor);
    }

    /**
     * 解析底部栏按钮信息
     */
    private ProductBottomModel.ButtonInfo parseActivityModels(JSONObject jsonObject) {
        // Copies five string fields into a new ButtonInfo; missing keys become empty strings, and
        // styleId is stored as the button id.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 19170, new Class[]{JSONObject.class}, ProductBottomModel.ButtonInfo.class);
        if (result.isSupported) {
            return (ProductBottomModel.ButtonInfo) result.result;
        }
        ProductBottomModel.ButtonInfo buttonInfo = new ProductBottomModel.ButtonInfo();
        buttonInfo.setMainTitle(jsonObject.optString("mainTitle"));
        buttonInfo.setSubTitle(jsonObject.optString("subTitle"));
        buttonInfo.setLinkUrl(jsonObject.optString("linkUrl"));
        buttonInfo.setActionType(jsonObject.optString("actionType"));
        buttonInfo.setBtnId(jsonObject.optString("styleId"));
        return buttonInfo;
    }

    /**
     * Parses the promotion at pos into promoList along with its children, recording gift ids on
     * the way; promoList must already exist, which hanler ensures before calling.
     */
    private void parsePromo(JSONArray parentPromoJsonArray, int pos, boolean isLast) {
        if (PatchProxy.proxy(new Object[]{parentPromoJsonArray, pos, isLast ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 19171, new Class[]{JSONArray.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        JSONObject parentPromoJsonObject = parentPromoJsonArray.optJSONObject(pos);
        // A null or non-object entry adds nothing to promoList.
        if (parentPromoJsonObject == null || parentPromoJsonObject.equals(JSONObject.NULL)) {
            return;
        }

        final ProductPromo promo = new ProductPromo();
        promo.parser(parentPromoJsonObject);
        // A parent of type "3" records its ids first; any child of type "3" parsed after it
        // replaces them.
        if (!TextUtils.isEmpty(promo.promoType) && "3".equals(promo.promoType)) {
            giftId = parentPromoJsonObject.optString("giftId");
            promoId = parentPromoJsonObject.optString("promoId");
        }
        JSONArray promoJsonArray = parentPromoJsonObject.optJSONArray("promoList");

        // Children
        if (!StringUtils.isEmpty(promoJsonArray)) {
            promo.promoList = new ArrayList<>();
            // Each child comes from one object in the parent's promoList array; entries that are
            // not objects are dropped.
            for (int j = 0; j < promoJsonArray.length(); j++) {
                JSONObject promoJsonObject = promoJsonArray.optJSONObject(j);
                if (!StringUtils.isEmpty(promoJsonObject)) {
                    ProductPromo childrenProductPromo = new ProductPromo();
                    // Tags are copied in array order before parser runs on the child.
                    JSONArray tagListJsonArray = promoJsonObject.optJSONArray("tagList");
                    if (!StringUtils.isEmpty(tagListJsonArray)) {
                        childrenProductPromo.tagList = new ArrayList<String>();
                        for (int k = 0; k < tagListJsonArray.length(); k++) {
                            String childTag = tagListJsonArray.optString(k);
                            childrenProductPromo.tagList.add(childTag);
                        }
                    }

                    childrenProductPromo.parser(promoJsonObject);
                    childrenProductPromo.handlerPromoEvent();

                    // 这一句必须等上面的优惠类型解析完了之后再调用
                    if (!TextUtils.isEmpty(childrenProductPromo.promoType) && "3".equals(childrenProductPromo.promoType)) {
                        giftId = promoJsonObject.optString("giftId");
                        promoId = promoJsonObject.optString("promoId");
                    }

                    promo.promoList.add(childrenProductPromo);
                }
            }
        }
        // Called on the parent only after all children are attached.
        promo.handlerPromoEvent();
        // add promo to list
        promoList.add(promo);

        // The flag is set after the promo is added, which still marks the listed entry because the
        // same object is stored. If the last array entry is not an object, the early return means
        // no promo is flagged.
        if (isLast) {
            promo.isLast = true;
        }
    }

    /**
     * Null until a response with a non-empty promoInfo array has been handled.
     */
    public List<ProductPromo> getPromoList() {
        return promoList;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getPromoId() {
        return promoId;
    }

    public ProductBottomModel getBottomModel() {
        return bottomModel;
    }

    public GroupInfo getGroupInfo() {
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

    public DisinfectTag getDisinfectTag() {
        return disinfectTag;
    }

    public ProductPreSaleInfoFloor getPresaleInfo() {
        return presaleInfo;
    }

    public ProductPriceFloor getPriceFloor() {
        return priceFloor;
    }
}
