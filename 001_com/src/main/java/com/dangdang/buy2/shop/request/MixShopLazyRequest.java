/*
 * Requests a shop's mixed home-page data in lazy mode and turns the response into an ordered list
 * of display blocks. request adds fixed query parameters and passes them to the base class. hanler
 * then reads the two default tab indexes and walks the "content" array, sending each block by its
 * "name" to a BlockJsonParser method and appending the result to items. Each method first lets a
 * Robust patch take over the call; when a patch reports the call supported, the method returns at
 * once. hanler only appends, so a second response adds to the blocks already in items.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model2.ProductListBlock;
import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.block.parser.BlockJsonParser;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 店铺主页新接口
 */
public final class MixShopLazyRequest extends ApiRequest
{
    /**
     * Patch redirect that PatchProxy.proxy checks at the start of each method below; a supported
     * result makes that method return before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String shopId;
    
    /**
     * Parsed blocks in the order they appear in "content"; null entries and unmatched block names
     * add nothing.
     */
    public ArrayList<ShopLinkInfo> items = new ArrayList<ShopLinkInfo>();
    /**
     * Filled from "default_tab" by optInt, which yields 0 when the key is missing or not numeric.
     */
    public int defaultTab = 0;
    public int categoryDefaultTab = 0;
    
    public MixShopLazyRequest(Context context, String shopId)
    {
        super(context);
        this.shopId = shopId;
    }
    
    @Override
	public final void request(Map<String, String> params)
    {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19683, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the page request, this sends "lazy" and no page_id; all puts must come before
        // super.request so the base class sends them.
        params.put("action", "get_mixshop_data");
        params.put("shop_id", this.shopId);
        params.put("img_size", "e");
        params.put("lazy", "1");
        super.request(params);
    }
    
    @Override
	public final void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19684, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base handler runs before the null check, so it also sees a null or empty response.
        super.hanler(json);
        if (isNullJSONObject(json)) {
            return;
        }
        
        // Both tab values are read before "content" is checked, so they are set even when no
        // blocks follow.
        defaultTab = json.optInt("default_tab");
        categoryDefaultTab = json.optInt("category_default_tab");

        JSONArray array = json.optJSONArray("content");
        // A missing or empty "content" array leaves items unchanged.
        if (isNullJSONArray(array)) {
            return;
        }
        
        int count = array.length();
        // For example, content [{"name":"phone_slide"}, null, {"name":"x"}] adds one block: the
        // null entry is skipped and "x" matches no branch.
        for (int i = 0; i < count; i++) {
            JSONObject block = array.optJSONObject(i);
            if (isNullJSONObject(block)) {
                continue;
            }
            String name = block.optString("name");
            // Both slide variants share one parser here; the page request accepts only
            // "phone_slide".
            if ("phone_slide".equals(name) || "phone_slide2".equals(name)) {
                items.add(BlockJsonParser.parseCommendBlock(block));
            } else if ("phone_imagemap".equals(name)) {
                items.add(BlockJsonParser.parseImageBannerBlock(block));
            } else if ("phone_product2".equals(name)) {
                // patch hook of the parser's product group entry
                PatchProxyResult result = PatchProxy.proxy(new Object[]{block}, null,
                        BlockJsonParser.changeQuickRedirect, true, 19715, new Class[]{JSONObject.class},
                        ProductListBlock.class);
                // A patch on the parser's product-group entry may supply the ProductListBlock;
                // otherwise the block is parsed with flag true, where the page request passes
                // false.
                items.add(result.isSupported ? (ProductListBlock) result.result
                        : BlockJsonParser.parseProductGroupBlock(block, true));
            } else if ("phone_ad1".equals(name)) {
                items.add(BlockJsonParser.parseSingleImageBlock(block));
            } else if ("phone_shop_custom".equals(name)) {
                items.add(BlockJsonParser.parseCustomTemplateBlock(block));
            } else if ("phone_coupon".equals(name)) {
                items.add(BlockJsonParser.parseCouponBlock(block));
            } else if ("phone_commend".equals(name)) {
                items.add(BlockJsonParser.parseProductListBlock(block));
            } else if ("phone_category".equals(name)) {
                items.add(BlockJsonParser.parseImageListBlock(block));
            } else if ("phone_ad2_2".equals(name) || "phone_ad4".equals(name) || "phone_ad3".equals(name)) {
                // Three ad layouts share one parser, which also receives the block name.
                items.add(BlockJsonParser.parseTitledProductBlock(block, name));
            } else if ("phone_seckill".equals(name)) {
                items.add(BlockJsonParser.parseCountdownBlock(block));
            } else if ("phone_ad2".equals(name)) {
                items.add(BlockJsonParser.parsePicHeightBlock(block));
            } else if ("phone_subcatepic".equals(name)) {
                items.add(BlockJsonParser.parseLinkListBlock(block));
            } else if ("phone_tab_product10".equals(name)) {
                items.add(BlockJsonParser.parseNavBlock(block));
            } else if ("video".equals(name)) {
                // "video" is matched only here; the page request has no branch for it.
                items.add(BlockJsonParser.parseVideoBlock(block));
            }
        }
    }
}
