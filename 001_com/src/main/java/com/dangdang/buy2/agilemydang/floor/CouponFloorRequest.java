/*
 * Fetches one coupon floor of the account page and turns the JSON reply into a header, a footer, a
 * more-link and a list of voucher items. request adds the floor-detail query keys, the floor's
 * enName and a discount-coupon flag, then delegates to ApiRequest. When the reply arrives, hanler
 * unwraps "data" and runs the three section parsers before passing the whole reply to the base
 * handler. Each section is optional: an absent section leaves its field null, so every getter may
 * return null and callers must check.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileVoucherModel;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CouponFloorRequest extends ApiRequest {

    /**
     * Hot-patch hook read by each PatchProxy.proxy call below; when a call reports isSupported,
     * the method returns at once and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FloorHeader header;
    private ModuleInfo footer;
    private List<AgileVoucherModel.VoucherItem> items;
    private String enName;
    /**
     * Scratch reference reused by parseBody's loop; after parsing it points at the last item added
     * to items.
     */
    private AgileVoucherModel.VoucherItem currentItem;
    private String moreLink;

    public CouponFloorRequest(Context context, String enName) {
        super(context);
        this.enName = enName;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 6537, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // These keys are written into the caller's map before super.request, so they overwrite any
        // same-named entries the caller already put there.
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("isSupportDiscountCoupon", "1");
        params.put("enName", enName);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 6538, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        // JSONObject.NULL.equals also returns true for a Java null, so a reply without a "data"
        // object ends here, without calling super.hanler and without touching any field.
        if (JSONObject.NULL.equals(data)) {
            return;
        }
        // Each parser writes only its own fields, and all of them finish before super.hanler, so
        // the getters already hold parsed values when the base handler runs.
        parseHeader(data.optJSONObject("header"));
        parseFooter(data.optJSONObject("footer"));
        parseBody(data.optJSONObject("body"));
        super.hanler(jsonObject);
    }

    private void parseHeader(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        header = new FloorHeader();
        header.title = jsonObject.optString("main_title", "");
        header.titleLink = jsonObject.optString("main_title_link", "");
        header.titlePic = jsonObject.optString("main_title_pic", "");
        header.subtitle = jsonObject.optString("subtitle", "");
        header.subtitleLink = jsonObject.optString("subtitle_link", "");
        header.backgroundColor = jsonObject.optString("background_color", "");
    }

    private void parseFooter(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        footer = new ModuleInfo();
        footer.bottomTitle = jsonObject.optString("bottom_title", "");
        footer.bottomLink = jsonObject.optString("bottom_link", "");
    }

    private void parseBody(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // moreLink is read before the items check, so a body with only "more_link" yields a link
        // while items stays null.
        moreLink = jsonObject.optString("more_link", "");
        JSONArray itemArray = jsonObject.optJSONArray("items");
        // An empty array leaves items null rather than an empty list; for example, "items": []
        // gives getItems() == null.
        if (itemArray == null || itemArray.length() <= 0) {
            return;
        }
        int len = itemArray.length();
        items = new ArrayList<>();
        for (int idx = 0; idx < len; idx++) {
            currentItem = new AgileVoucherModel.VoucherItem();
            JSONObject item = itemArray.optJSONObject(idx);
            // Missing string keys fall back to "", and count falls back to -1 when "type" is
            // absent or not numeric. An array of three objects yields three VoucherItems in array
            // order.
            currentItem.rule = item.optString("activitySerialNum", "");
            currentItem.condition = item.optString("defineAppUrl", "");
            currentItem.validDate = item.optString("useFlag", "");
            currentItem.voucherId = item.optString("couponValue", "");
            currentItem.url = item.optString("couponApplyMoneyType", "");
            currentItem.remark = item.optString("discountLimit", "");
            currentItem.amount = item.optString("couponUseScopeDesc", "");
            currentItem.status = item.optString("couponNums", "");
            currentItem.name = item.optString("couponDescription", "");
            currentItem.count = item.optInt("type", -1);
            items.add(currentItem);
        }
    }

    public final FloorHeader getHeader() {
        return header;
    }

    public final ModuleInfo getFooter() {
        return footer;
    }

    public final List<AgileVoucherModel.VoucherItem> getItems() {
        return items;
    }

    public final String getMoreLink() {
        return moreLink;
    }
}
