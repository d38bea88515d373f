/*
 * Parses a coupon block response into an optional header and a list of coupons. The model also
 * acts as a single-type list item: for any position it reports type 0, the ItemSilverCouponVH
 * holder and itself as the bound model. CouponBinder is the binder handed to the base class for
 * requesting data.
 */
package com.dangdang.buy2.silver.bellmodel;

import com.dangdang.buy2.silver.binder.CouponBinder;
import com.dangdang.buy2.silver.binder.ModuleBinder;
import com.dangdang.buy2.silver.host.SilverHost;
import com.dangdang.buy2.silver.vh.ItemSilverCouponVH;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 优惠券列表
 */
public class CouponListModel extends BaseSilverModel implements ItemBinder{
    public CouponListModel(SilverHost host){
        super(host);
    }

    public List<CouponItem> coupons;
    public HeaderInfo header;

    @Override
    public final ModuleBinder createBinder() {
        return new CouponBinder();
    }

    @Override
    public Class<?> bindVHClass(int dataType) {
        return ItemSilverCouponVH.class;
    }

    @Override
    public int getItemType(int position, Object dataObject) {
        return 0;
    }

    @Override
    public Object bindModel(int position, Object dataObject) {
        // Binds the whole module rather than one coupon, so the holder is given all coupons and
        // the header at once.
        return this;
    }

    @Override
    public BaseSilverModel parser(JSONObject json) {
        // Returns null only for a null response. Otherwise it returns this, and header and coupons
        // stay untouched when their JSON parts are missing.
        if(json == null){
            return null;
        }
        JSONObject dataJson = json.optJSONObject("data");
        if(StringUtils.isEmpty(dataJson) == false){
            JSONObject headerJson = dataJson.optJSONObject("header");
            if(headerJson != null){
                header = new HeaderInfo();
                header.mainTitle = headerJson.optString("main_title");
                header.mainTitleLink = headerJson.optString("main_title_link");
                header.mainTitlePic = headerJson.optString("main_title_pic");
                header.subtitle = headerJson.optString("subtitle");
                header.subtitleLink = headerJson.optString("subtitle_link");
            }
            JSONArray productsJson = dataJson.optJSONArray("products");
            // The list is rebuilt only for a non-empty products array, and entries that are not
            // JSON objects are skipped.
            if(productsJson != null && productsJson.length()>0){
                coupons = new ArrayList<CouponItem>();
                for (int i = 0; i < productsJson.length(); i++) {
                    JSONObject productJson = productsJson.optJSONObject(i);
                    if(productJson == null){
                        continue;
                    }
                    CouponItem couponInfo = new CouponItem();
                    couponInfo.price = productJson.optString("price");
                    couponInfo.title = productJson.optString("title");
                    couponInfo.desc = productJson.optString("desc");
                    couponInfo.time = productJson.optString("time");
                    couponInfo.useLink = productJson.optString("useLink");
                    couponInfo.popupTag = productJson.optString("popupTag");
                    couponInfo.couponApplyMoneyType = productJson.optString("couponApplyMoneyType");
                    // Copies this module's page tag and label, so they must be set before parsing
                    // or every coupon gets null for them.
                    couponInfo.pageTag = pageTag;
                    couponInfo.pageLabel = pageLabel;
                    // A missing key gives false here, 0 for tagType and an empty string for the
                    // text fields.
                    couponInfo.hasGetCoupon = productJson.optBoolean("hasGetCoupon");
                    couponInfo.silverValue = productJson.optString("silverValue");
                    couponInfo.tag = productJson.optString("tag");
                    couponInfo.tagType = productJson.optInt("tagType");
                    couponInfo.everyoneRecNum = productJson.optString("activityEveryoneRecNum");
                    couponInfo.serialNum = productJson.optString("activitySerialNum");
                    coupons.add(couponInfo);
                }
            }
        }
        return this;
    }

}
