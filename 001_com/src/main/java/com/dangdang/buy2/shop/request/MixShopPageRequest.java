/*
 * Requests one page of a shop's mixed data, identified by shop id and page id, and parses the
 * response into an ordered list of display blocks. request adds the fixed query parameters and
 * hands them to the base class; hanler reads the default tab indexes, then maps each entry of the
 * "content" array to a BlockJsonParser result by its "name" and appends it to items. Each method
 * first lets a Robust patch take over the call, returning at once when the patch reports it
 * supported. Compared with the lazy request, this one sends page_id instead of the lazy flag and
 * also handles "phone_tab_product200".
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.block.parser.BlockJsonParser;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 店铺主页新接口
 */
public final class MixShopPageRequest extends ApiRequest {
    /**
     * Patch redirect checked by PatchProxy.proxy at the start of each method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String shopId;
    private String pageId;
    
    /**
     * Blocks in "content" order; hanler only appends, so repeated responses accumulate here.
     */
    public ArrayList<ShopLinkInfo> items = new ArrayList<ShopLinkInfo>();
    /**
     * Filled from "default_tab", falling back to 0 when the key is missing or not numeric.
     */
    public int defaultTab = 0;
    public int categoryDefaultTab = 0;
    
    public MixShopPageRequest(final Context context, final String shopId,
            final String pageId) {
        super(context);
        this.shopId = shopId;
        this.pageId = pageId;
    }
    
    @Override
	public final void request(final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect,
                false, 19695, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        // These puts must precede super.request, which sends the map; page_id selects which page
        // of the shop is returned.
        params.put("action", "get_mixshop_data");
        params.put("shop_id", this.shopId);
        params.put("page_id", this.pageId);
        params.put("img_size", "e");
        super.request(params);
    }
    
    @Override
	public final void hanler(final JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect,
                false, 19696, new Class[] { JSONObject.class }, Void.TYPE)
                .isSupported) {
            return;
        }
        // The base handler runs even for a null response, before the early return.
        super.hanler(json);
        if (this.isNullJSONObject(json)) {
            return;
        }
        
        // The tab values are set before "content" is checked, so they survive an empty block list.
        this.defaultTab = json.optInt("default_tab", 0);
        this.categoryDefaultTab = json.optInt("category_default_tab", 0);
        
        JSONArray array = json.optJSONArray("content");
        // A missing or empty "content" array leaves items as it was.
        if (this.isNullJSONArray(array)) {
            return;
        }
        
        int count = array.length();
        // Entries that are not objects come back null from optJSONObject and are skipped, so gaps
        // in the array add no block.
        for (int i = 0; i < count; i++) {
            JSONObject item = array.optJSONObject(i);
            if (this.isNullJSONObject(item)) {
                continue;
            }
            final String blockType = item.optString("name");
            // Only "phone_slide" is matched here; "phone_slide2" adds nothing in this request.
            if ("phone_slide".equals(blockType)) {
                this.items.add(BlockJsonParser.parseCommendBlock(item));
            } else if ("phone_imagemap".equals(blockType)) {
                this.items.add(BlockJsonParser.parseImageBannerBlock(item));
            } else if ("phone_product2".equals(blockType)) {
                // The product group is parsed with flag false, while the lazy request passes true.
                this.items.add(BlockJsonParser.parseProductGroupBlock(item,
                        false));
            } else if ("phone_ad1".equals(blockType)) {
                this.items.add(BlockJsonParser.parseSingleImageBlock(item));
            } else if ("phone_shop_custom".equals(blockType)) {
                this.items.add(BlockJsonParser.parseCustomTemplateBlock(item));
            } else if ("phone_coupon".equals(blockType)) {
                this.items.add(BlockJsonParser.parseCouponBlock(item));
            } else if ("phone_commend".equals(blockType)) {
                this.items.add(BlockJsonParser.parseProductListBlock(item));
            } else if ("phone_category".equals(blockType)) {
                this.items.add(BlockJsonParser.parseImageListBlock(item));
            } else if ("phone_ad2_2".equals(blockType)
                    || "phone_ad4".equals(blockType)
                    || "phone_ad3".equals(blockType)) {
                // The three ad layouts share one parser that also receives the block name.
                this.items.add(BlockJsonParser.parseTitledProductBlock(item,
                        blockType));
            } else if ("phone_seckill".equals(blockType)) {
                this.items.add(BlockJsonParser.parseCountdownBlock(item));
            } else if ("phone_ad2".equals(blockType)) {
                this.items.add(BlockJsonParser.parsePicHeightBlock(item));
            } else if ("phone_subcatepic".equals(blockType)) {
                this.items.add(BlockJsonParser.parseLinkListBlock(item));
            } else if ("phone_tab_product10".equals(blockType)) {
                this.items.add(BlockJsonParser.parseNavBlock(item));
            } else if ("phone_tab_product200".equals(blockType)) {
                // This block type is matched only here; unmatched names, such as "video", add no
                // block.
                this.items.add(BlockJsonParser.parseNavGridBlock(item));
            }
        }
    }
}
