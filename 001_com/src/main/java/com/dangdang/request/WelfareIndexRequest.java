/*
 * Fetches the welfare home index with the action get_welfare_index. It fills a fresh
 * WelfareIndexInfo from four optional arrays: marquee, image_list, super_products and
 * liquan_products. Each array feeds its own list in the info, and an absent array just leaves that
 * section empty. The new info replaces welfareIndex only after all four sections are built.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.model.NewLimitItemInfo;
import com.dangdang.model.WelfareIndexInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * 福利首页: the welfare home's index: the news marquee, the picture gallery, the super single
 * products and the zero-price coupon products.
 */
public final class WelfareIndexRequest extends ApiRequest {
    private WelfareIndexInfo welfareIndex = new WelfareIndexInfo();

    public WelfareIndexRequest(Context context) {
        super(context);
    }

    /** The index last parsed; an empty index until an answer has come. */
    public final WelfareIndexInfo getWelfareIndex() {
        return welfareIndex;
    }

    @Override
    public final void request(Map<String, String> params) {
        params.put("action", "get_welfare_index");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        // A null answer keeps the previous index.
        if (json == null) {
            return;
        }
        WelfareIndexInfo info = new WelfareIndexInfo();
        JSONArray marquee = json.optJSONArray("marquee");
        // The loop condition also covers a missing array, which then adds nothing.
        for (int i = 0; marquee != null && i < marquee.length(); i++) {
            JSONObject obj = marquee.optJSONObject(i);
            EntryView.EntryViewTextLink link = new EntryView.EntryViewTextLink();
            link.linkWord = obj.optString("link_word");
            link.pageId = obj.optString("page_id");
            // Marquee links are appended in server order to the text marquee's link list.
            info.entryViewTextMarquee.getLinkList().add(link);
        }
        JSONArray images = json.optJSONArray("image_list");
        for (int i = 0; images != null && i < images.length(); i++) {
            JSONObject obj = images.optJSONObject(i);
            EntryView.EntryViewImageSkip image = new EntryView.EntryViewImageSkip();
            image.imageUrl = obj.optString("image_url");
            image.linkUrl = obj.optString("link_url");
            image.pageId = obj.optString("page_id");
            // Gallery pictures go to the image tile's list, with the page id kept for the jump.
            info.entryViewImageTile.getImageList().add(image);
        }
        // super_products become NewLimitItemInfo entries carrying the page id, product id, name
        // and picture.
        JSONArray limits = json.optJSONArray("super_products");
        for (int i = 0; limits != null && i < limits.length(); i++) {
            JSONObject obj = limits.optJSONObject(i);
            NewLimitItemInfo item = new NewLimitItemInfo();
            item.page_id = obj.optString("page_id");
            item.product_id = obj.optString("product_id");
            item.product_name = obj.optString("product_name");
            item.img_url = obj.optString("img_url");
            info.newLimitItemInfoList.add(item);
        }
        // liquan_products keep the picture, the link and the apply_id of each coupon product.
        JSONArray products = json.optJSONArray("liquan_products");
        for (int i = 0; products != null && i < products.length(); i++) {
            JSONObject obj = products.optJSONObject(i);
            WelfareIndexInfo.LiquanProductInfo product = new WelfareIndexInfo.LiquanProductInfo();
            product.img_url = obj.optString("img_url");
            product.link_url = obj.optString("link_url");
            product.apply_id = obj.optString("apply_id");
            info.liquanProductInfoList.add(product);
        }
        // The swap comes after every section has been read, so getWelfareIndex never returns a
        // half-built index.
        welfareIndex = info;
    }
}
