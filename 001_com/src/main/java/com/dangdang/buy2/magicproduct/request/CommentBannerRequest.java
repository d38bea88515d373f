/*
 * Requests the comment banner for a product and keeps it as a ProductCommentBannerEntity. The
 * product id and medium given to the constructor go into the map, together with fixed c and a
 * values, before ApiRequest2 sends it. hanler copies img_url, banner_link and id from the data
 * object into a new entity, which getBanner returns. getBanner returns null while no data object
 * has been parsed.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.ProductCommentBannerEntity;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 评论banner接口
 */

public final class CommentBannerRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String imgUrl;
    private String bannerLink;
    private String productId;
    private String productMedium;
    private ProductCommentBannerEntity banner;

    public CommentBannerRequest(Context context ,String productId,String productMedium) {
        super(context);
        this.productId=productId;
        this.productMedium=productMedium;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19151, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("product_id", productId);
        params.put("product_medium", productMedium);
        params.put("c", "comment");
        params.put("a", "get-banner");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19152, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        // The null check and the JSONObject.NULL check together mean a missing data object leaves
        // banner unchanged.
        if (data != null && !JSONObject.NULL.equals(data)) {
            imgUrl=data.optString("img_url");
            bannerLink=data.optString("banner_link");
            banner=new ProductCommentBannerEntity();
            banner.setBannerLink(bannerLink);
            banner.setImgUrl(imgUrl);
            // An absent id becomes ""; img_url and banner_link already default to "" through
            // optString.
            banner.setId(data.optString("id",""));
        }

    }

    public ProductCommentBannerEntity getBanner() {
        return banner;
    }
}
