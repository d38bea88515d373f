/*
 * Extends the shared product detail request with top-of-page data: videos, price, ranking badge,
 * tips, GIF and display flags, and the id used for related-product requests. hanler lets the
 * parent parse first, then parseMainMediaInfo reads product_info_new and priceInfo and in turn
 * calls parseBangRank and parseProductTips, after which parseImageGifFlag and the relation id
 * follow. The video fields are written onto the inherited product object, so they rely on the
 * parent having set it during super.hanler.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.BannerItem;
import com.dangdang.buy2.magicproduct.model.Highlight;
import com.dangdang.buy2.magicproduct.model.ProductPriceModel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.Product;
import com.dangdang.request.ProductDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品顶层信息请求，包括：视频、价格、榜单等
 */
public final class ProductDetailInfoRequest extends ProductDetailRequest {

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Created up front so getPriceInfo never returns null; a response only refreshes its fields
     * when priceInfo is present.
     */
    private ProductPriceModel priceInfo = new ProductPriceModel();
    private Highlight bangRank;
    private BannerItem.BannerTip productTips;
    private boolean imagesGifFlag;
    private boolean displayStatus;
    private String pageAction;
    private int ddYoukeStatus;
    private String relationRequestId;

    public ProductDetailInfoRequest(Context context, String productId) {
        super(context, productId);
        enableAbTest();
    }

    @Override
    public void request(Map<String, String> params, Map<String, org.apache.http.entity.mime.content.FileBody> files) {
        // When the redirect on changeRedirect reports the call as handled, the body below does not
        // run; the same pattern recurs across these requests.
        if (PatchProxy.proxy(new Object[]{params, files}, this, changeRedirect, false, 16226, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // page_action is added before the parent fills in the rest of the map.
        params.put("page_action",pageAction);
        super.request(params, files);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 16227, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        parseMainMediaInfo(json);
        parseImageGifFlag(json);
        relationRequestId = json.optString("relation_product_request_id");
    }

    private void parseMainMediaInfo(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 16229, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject json2 = json.optJSONObject("product_info_new");
        // Without product_info_new, no video or display status is set.
        if (json2 != null && !JSONObject.NULL.equals(json2)) {
            JSONObject mediaObj = json2.optJSONObject("product_media");
            if (mediaObj != null && !JSONObject.NULL.equals(mediaObj)) {
                JSONObject videoObj = mediaObj.optJSONObject("detail_product_media");
                // NULL.equals also matches a Java null, so an absent detail_product_media leaves
                // detailVideo untouched.
                if (!JSONObject.NULL.equals(videoObj)) {
                    Product.VideoInfo video = new Product.VideoInfo();
                    video.videoUrl = videoObj.optString("url");
                    video.videoLength = videoObj.optInt("mediaLength");
                    video.videoImg = videoObj.optString("coverImage");
                    product.detailVideo = video;
                }
                videoObj = mediaObj.optJSONObject("main_product_media");
                if (!JSONObject.NULL.equals(videoObj)) {
                    Product.VideoInfo video = new Product.VideoInfo();
                    video.videoUrl = videoObj.optString("url");
                    video.videoLength = videoObj.optInt("mediaLength");
                    video.videoImg = videoObj.optString("coverImage");
                    product.mainVideo = video;
                }
            }
            // display_status becomes true only when it parses to a positive number: 1 gives true
            // and 0 gives false.
            displayStatus = NumberParser.toInt(json2.optString("display_status")) > 0;
        }
        JSONObject priceInfoObj = json.optJSONObject("priceInfo");
        if (priceInfoObj != null) {
            priceInfo.parseFields(priceInfoObj);
        }
        // These run whether or not product_info_new was found; each looks up its own keys from the
        // top-level response.
        parseBangRank(json);
        parseProductTips(json);
    }

    private void parseImageGifFlag(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeRedirect, false, 16228, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject productInfoNew = json.optJSONObject("product_info_new");
        if (CommonUtils.isNullJson(productInfoNew)) {
            return;
        }
        // Only the exact string 1 sets the flag; any other value or a missing key gives false.
        imagesGifFlag = TextUtils.equals(productInfoNew.optString("images_gif_flag"), "1");
    }

    private void parseProductTips(JSONObject json) {
        JSONObject productTip = json.optJSONObject("productTips");
        // productTips stays null unless the response carries a productTips object.
        if (CommonUtils.isNullJson(productTip)) {
            return;
        }
        productTips = new BannerItem.BannerTip();
        productTips.parseJson(productTip);
    }

    private void parseBangRank(JSONObject json) {
        JSONObject json2 = json.optJSONObject("product_info_new");
        JSONObject rankObj = null;
        if (!JSONObject.NULL.equals(json2)) {
            rankObj = json2.optJSONObject("bang_rank");
            // is_ddyouke is read here rather than in parseMainMediaInfo; isDdYouke treats any
            // positive value as true.
            ddYoukeStatus = json2.optInt("is_ddyouke");
        }
        if (rankObj == null || JSONObject.NULL.equals(rankObj))
            return;
        bangRank = new Highlight();
        bangRank.text = rankObj.optString("word");
        bangRank.color = rankObj.optString("word_new");
        JSONArray spans = rankObj.optJSONArray("colorPos");
        if (!JSONObject.NULL.equals(spans)) {
            // spans is created only when colorPos is an array, so it stays null otherwise and is
            // an empty list when colorPos is empty.
            bangRank.spans = new ArrayList<Highlight.Span>();
            for (int i = 0; i < spans.length(); i++) {
                JSONObject json1 = spans.optJSONObject(i);
                if (JSONObject.NULL.equals(json1))
                    continue;
                // 服务端的起始位置从 1 开始
                int start = json1.optInt("start") - 1;
                int len = json1.optInt("len");
                // For example, start 3 and len 2 from the server give Span(2, 2).
                Highlight.Span span1 = new Highlight.Span(start, len);
                bangRank.spans.add(span1);
            }
        }
        // link, path_name and rank are read whether or not colorPos existed.
        bangRank.url = rankObj.optString("link");
        bangRank.title = rankObj.optString("path_name");
        bangRank.subtitle = rankObj.optString("rank");
    }

    public ProductPriceModel getPriceInfo() {
        return priceInfo;
    }

    public Highlight getBangRank() {
        return bangRank;
    }

    public BannerItem.BannerTip getProductTips() {
        return productTips;
    }

    public boolean isImagesGifFlag() {
        return imagesGifFlag;
    }

    public boolean isDisplayStatus() {
        return displayStatus;
    }

    /**
     * 是否是有课商品
     */
    public boolean isDdYouke() {
        return ddYoukeStatus > 0;
    }

    public String getRelationRequestId() {
        return relationRequestId;
    }
}
