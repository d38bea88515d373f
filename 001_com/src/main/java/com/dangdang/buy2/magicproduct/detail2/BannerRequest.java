/*
 * Requests the banner for one product, sending the product id and medium given at construction
 * with the comment/get-banner action, and keeps the parsed result as a LabelInfo read through
 * getBanner.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;

import com.dangdang.buy2.magicproduct.model.LabelInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class BannerRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    private LabelInfo banner;
    private String bannerLink;
    private String imgUrl;
    private String productId;
    private String productMedium;

    public BannerRequest(Context context, String productId, String productMedium) {
        super(context);
        this.productId = productId;
        this.productMedium = productMedium;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16207, new Class[]{Map.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        params.put("product_id", this.productId);
        params.put("product_medium", this.productMedium);
        params.put("c", "comment");
        params.put("a", "get-banner");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, quickRedirect, false, 16208, new Class[]{JSONObject.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        JSONObject dataObject = object.optJSONObject("data");
        // The check covers both a missing data key and an explicit JSON null; without data the
        // banner field is left as it was.
        if (dataObject != null && !JSONObject.NULL.equals(dataObject)) { // data为非空
            // 获取banner图片的url
            this.imgUrl = dataObject.optString("img_url");
            this.bannerLink = dataObject.optString("banner_link");
            // LabelInfo slots are reused here: label holds the link, value the image URL, and key
            // the id, or an empty string when id is absent.
            this.banner = new LabelInfo();
            this.banner.setLabel(this.bannerLink); // 记录banner链接
            this.banner.setValue(this.imgUrl); // 记录banner图片url
            this.banner.setKey(dataObject.optString("id", ""));
        }
    }

    /**
     * Null until a response with a data object has been handled.
     */
    public final LabelInfo getBanner() { // 返回banner
        return this.banner;
    }
}
