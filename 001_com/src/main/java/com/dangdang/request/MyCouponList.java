/*
 * Fetches one page of the user's coupons and adds the parsed MyCoupon objects to a list that grows
 * across pages. Callers pick the page with setPage, which defaults to 1, before calling request().
 * hanler() reads total_page, appends each coupon, raises hasValidCoupon, and rewrites end_date
 * into the short pattern. The two comparators built in the constructor parse end_date with this
 * object's shortDateFormat, so the pattern written here and the one they read are the same
 * formatter.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的优惠券接口，获取当前用户已领取的优惠券
 */
public final class MyCouponList extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never cleared, so each handled page appends. Handling the same page twice duplicates its
     * coupons.
     */
    private List<MyCoupon> coupons;
    private int totalPage;
    private int page;
    /**
     * Only ever set to true. Once one qualifying coupon appears on any handled page, it stays
     * true.
     */
    public boolean hasValidCoupon;
    private Comparator<MyCoupon> ascComparator;
    private Comparator<MyCoupon> descComparator;
    /**
     * fullDateFormat reads the server's format. shortDateFormat is package-private so that the
     * comparators can read it. Both use the default locale and time zone, so the round trip keeps
     * the same wall-clock time.
     */
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    public MyCouponList(Context mContext) {
        super(mContext);
        coupons = new ArrayList<MyCoupon>();
        hasValidCoupon = false;
        page = 1;
        // Each comparator gets this list as its owner, which gives it access to shortDateFormat.
        ascComparator = new CouponAscComparator(this);
        descComparator = new CouponDescComparator(this);
    }

    @Override
    public final void request(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, changeQuickRedirect, false, 32169, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Action and page are put before super.request so the base class receives them.
        paramMap.put("action", "get_cust_coupon_v2");
        paramMap.put("page", String.valueOf(page));
        super.request(paramMap);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32170, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            // A supported patch handles the response instead of the body below.
            return;
        }
        super.hanler(data);
        JSONObject obj = data.optJSONObject("data");
        if (obj == null || JSONObject.NULL.equals(obj)) {
            return;
        }
        // The coupons are nested under "data". A missing total_page becomes 0.
        totalPage = obj.optInt("total_page");

        JSONArray couponListJson = obj.optJSONArray("coupon_list");
        // NULL.equals is also true for plain null, so a missing coupon_list returns here before
        // length() is called.
        if (JSONObject.NULL.equals(couponListJson) || couponListJson.length() == 0)
            return;
        int length = couponListJson.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = couponListJson.optJSONObject(i);
            if (JSONObject.NULL.equals(item)) {
                continue;
            }
            MyCoupon coupon = new MyCoupon();
            coupon.apply_id = item.optString("apply_id");
            coupon.face_value = item.optString("face_value");
            coupon.medium_scope_id = item.optString("medium_scope_id");
            coupon.money = item.optString("money");
            coupon.name = item.optString("name");
            coupon.remark = item.optString("remark");
            coupon.remark_href = item.optString("remark_href");
            // use_platform fills both use_channel and use_platform. start_date fills both
            // start_date and activityStartDate. activityEndDate keeps the raw end_date, while
            // end_date itself is reformatted below.
            coupon.use_channel = item.optString("use_platform");
            coupon.shop_id = item.optString("shop_id");
            coupon.shop_name = item.optString("shop_name");
            coupon.simple_name = item.optString("simple_name");
            coupon.source = item.optString("source");
            coupon.start_date = item.optString("start_date");
            coupon.type = item.optString("type");
            coupon.valid_date = item.optString("valid_date");
            coupon.linkUrl = item.optString("link_url");
            coupon.btnText = item.optString("btn_text");
            coupon.top10 = item.optString("top10");
            coupon.use_platform = item.optString("use_platform");
            coupon.couponMinUseValue = item.optString("minprice");
            coupon.activityStartDate = item.optString("start_date");
            coupon.activityEndDate = item.optString("end_date");
            coupon.send_source = item.optString("send_source");
            coupon.mark_pic_url = item.optString("mark_pic_url");
            coupon.sendType = item.optString("sendType");
            coupon.couponSource = item.optString("coupon_source");

            coupon.product_url = item.optString("product_url");
            coupon.flag = item.optString("flag");
            // For example, medium_scope_id "5" with flag "可用" or "即将到期" sets the flag. Any other
            // scope id, or any other flag, leaves it unchanged.
            if ("5".equals(coupon.medium_scope_id)
                    && ("可用".equals(coupon.flag) || "即将到期".equals(coupon.flag))) {
                hasValidCoupon = true;
            }
            // optString never returns null, so length() is safe here. A 12-character name marks
            // the coupon isSelf, and a 40-character name does not.
            if (coupon.name.length() < 40) {
                coupon.isSelf = true;
            } else {
                coupon.isSelf = false;
            }
            // 结束时间转换为 yyyy/MM/dd HH:mm 格式，解析失败时保留原值
            String end_date = item.optString("end_date");
            // The seconds are dropped, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy/MM/dd HH:mm". An
            // empty or differently shaped end_date is stored as received, and the comparators then
            // sort that coupon after the others.
            try {
                Date tempDate = fullDateFormat.parse(end_date);
                end_date = shortDateFormat.format(tempDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            coupon.end_date = end_date;
            coupons.add(coupon);
        }
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final int getTotalPage() {
        return totalPage;
    }

    public final List<MyCoupon> getCoupons() {
        return coupons;
    }
}
