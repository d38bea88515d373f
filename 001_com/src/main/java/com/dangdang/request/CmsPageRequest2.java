/*
 * Fetches one page of a CMS page's products with get_cms_page_products and turns each product
 * object into a NewLimitItemInfo tagged with the request's page id. Call setPageParams before
 * request, because page and page id are sent exactly as stored; the defaults are page 1 and an
 * empty page id. hanler builds a fresh SuperDanPinInfo and swaps it in only at the end. pageData
 * therefore holds just the last parsed page, and a null answer leaves the earlier page in place.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.NewLimitItemInfo;
import com.dangdang.model.SuperDanPinInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * 超级单品: one page of a CMS page's products (the super single products), with the page's name
 * and its count of pages.
 */
public final class CmsPageRequest2 extends ApiRequest {
    private String page = "1";
    private String pageId = "";
    private SuperDanPinInfo pageData = new SuperDanPinInfo();

    public CmsPageRequest2(Context context) {
        super(context);
    }

    /** The page (from 1) and the CMS page's id to ask for. */
    public final void setPageParams(String page, String pageId) {
        this.page = page;
        this.pageId = pageId;
    }

    /** The page last parsed; empty until an answer has come. */
    public final SuperDanPinInfo getPageData() {
        return pageData;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_cms_page_products");
        params.put("page_id", pageId);
        params.put("page", page);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        if (json == null) {
            return;
        }
        SuperDanPinInfo info = new SuperDanPinInfo();
        info.page_name = json.optString("page_name");
        // page_count reads as 0 when the answer has none.
        info.page_count = json.optInt("page_count");
        JSONArray products = json.optJSONArray("product_list");
        // A missing product_list leaves the new page with no items.
        for (int i = 0; products != null && i < products.length(); i++) {
            JSONObject obj = products.optJSONObject(i);
            NewLimitItemInfo item = new NewLimitItemInfo();
            // The page id comes from this request, not from the answer.
            item.page_id = pageId;
            item.product_id = obj.optString("product_id");
            item.product_name = obj.optString("product_name");
            item.img_url = obj.optString("img_url");
            item.original_price = obj.optString("original_price");
            item.sale_price = obj.optString("sale_price");
            item.stock_status = obj.optString("stock_status");
            item.discount = obj.optString("discount");
            item.section_type = obj.optString("section_type");
            item.ingot_amount = obj.optString("ingot_amount");
            item.yb_kill_price = obj.optString("yb_kill_price");
            // apply_id falls back to "-1" rather than the empty string used for the other fields,
            // so an absent apply id reads as -1.
            item.apply_id = obj.optString("apply_id", "-1");
            info.superDanpinItemInfoList.add(item);
        }
        pageData = info;
    }
}
