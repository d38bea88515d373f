/*
 * Parses a coupon floor's answer into a header and a list of CouponInfo entries, and serves as its
 * own single item for a list binder that always uses ItemSilverCouponVH. createPresenter and
 * parser first ask the Robust PatchProxy for a patched result and return it when one is supported.
 * Each coupon copies the floor's layoutKey and bgStyle, which ModelRedirect sets after
 * construction, so parsing must come after those fields are filled.
 */
package com.dangdang.buy2.silver.model;

import com.dangdang.buy2.silver.loader.SilverLoader;
import com.dangdang.buy2.silver.loader.SilverListLoader;
import com.dangdang.buy2.silver.view.FloorContext;
import com.dangdang.buy2.silver.vh.ItemSilverCouponVH;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优惠券数据
 */
public class CouponModel extends BaseModel implements ItemBinder {
    public static ChangeQuickRedirect redirect11;
    public ModelHeader header;
    /**
     * Stays null until a parse finds a non-empty products array; each parse that has products
     * replaces the whole list.
     */
    public List<CouponInfo> coupons;

    @Override
    public final SilverLoader createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect11, false, 20129, new Class[0], SilverLoader.class);
        if (result.isSupported) {
            return (SilverLoader) result.result;
        }
        return new SilverListLoader();
    }

    @Override
    public BaseModel parser(JSONObject toJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{toJson}, this, redirect11, false, 20130, new Class[]{JSONObject.class}, BaseModel.class);
        if (result.isSupported) {
            return (BaseModel) result.result;
        }
        if (toJson == null) {
            return null;
        }
        JSONObject data = toJson.optJSONObject("data");
        if (CommonUtils.isNullJson(data)) {
            return this;
        }

        // Only a null header is skipped here, so an empty header object still yields a ModelHeader
        // whose fields are empty strings.
        JSONObject optJSONObject = data.optJSONObject("header");
        if (optJSONObject != null) {
            header = new ModelHeader();
            header.title = optJSONObject.optString("main_title");
            header.titleLink = optJSONObject.optString("main_title_link");
            header.titlePic = optJSONObject.optString("main_title_pic");
            header.subtitle = optJSONObject.optString("subtitle");
            header.subtitleLink = optJSONObject.optString("subtitle_link");
        }
        JSONArray jsonArray = data.optJSONArray("products");
        if (jsonArray != null && jsonArray.length() > 0) {
            coupons = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                CouponInfo info = new CouponInfo();
                info.price = object.optString("price");
                info.title = object.optString("title");
                info.desc = object.optString("desc");
                info.time = object.optString("time");
                // useLink, popupTag and couponApplyMoneyType are per-coupon values, separate from
                // the BaseModel floor fields with the same names.
                info.useLink = object.optString("useLink");
                info.popupTag = object.optString("popupTag");
                info.couponApplyMoneyType = object.optString("couponApplyMoneyType");
                info.layoutKey = layoutKey;
                info.bgStyle = bgStyle;
                // optBoolean accepts true or the string "true" in any case; anything else,
                // including 1, gives false.
                info.hasGetCoupon = object.optBoolean("hasGetCoupon");
                info.silverValue = object.optString("silverValue");
                info.tag = object.optString("tag");
                // A missing or non-numeric tagType becomes 0.
                info.tagType = object.optInt("tagType");
                info.activityEveryoneRecNum = object.optString("activityEveryoneRecNum");
                info.activitySerialNum = object.optString("activitySerialNum");
                coupons.add(info);
            }
        }
        return this;
    }

    @Override
    public Class<?> bindVHClass(int position) {
        return ItemSilverCouponVH.class;
    }

    @Override
    public Object bindModel(int i, Object data) {
        return this;
    }

    @Override
    public int getItemType(int i, Object o) {
        // Only one item type, 0, is reported.
        return 0;
    }

    public CouponModel(FloorContext context) {
        super(context);
    }
}
