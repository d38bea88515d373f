/*
 * Extends the shared product detail request with a page action and extra parsing for the product
 * start-up page. request adds page_action before delegating. hanler lets the parent parse the
 * response, then reads product_info_new for videos, display status, the GIF flag, the ranking and
 * the ddyouke flag, plus the priceInfo floor and productTips, into fields exposed through getters.
 * Video data is written onto the inherited product object. The price floor is created along with
 * the instance, so each response fills the same object in place.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.BookBangInfo;
import com.dangdang.buy2.magicproduct.model.ProductBannerFloor;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.Product;
import com.dangdang.request.ProductDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 详情启动请求1
 */
public final class ProductInfoRequest2 extends ProductDetailRequest {
    /**
     * When a patch registered here handles a call, the guarded method is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    // --------------- 后端返回数据字段值 ---------------
    private int ddyoukeFlag;
    private boolean displayStatus;
    // 价格信息
    private ProductPriceFloor priceFloor = new ProductPriceFloor();
    // 图书榜单信息
    private BookBangInfo bangInfo;
    // 商品顶部tips提示
    private ProductBannerFloor.ProductBannerTips tips;
    private boolean imagesGif;
    private String relationRequestId;
    private String pageAction;


    /**
     * enableAbTest is called on every instance right after the parent constructor.
     */
    public ProductInfoRequest2(Context context, String productId) {
        super(context, productId);
        enableAbTest();
    }


    @Override
    public void request(Map<String, String> requestMap, Map<String, org.apache.http.entity.mime.content.FileBody> fileMap) {
        if (PatchProxy.proxy(new Object[]{requestMap, fileMap}, this, patchRedirect, false, 19177, new Class[]{Map.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Put before the parent builds its request, even when the value is null.
        requestMap.put("page_action", pageAction);
        super.request(requestMap, fileMap);
    }

    @Override
    public void hanler(JSONObject responseObject) {
        if (PatchProxy.proxy(new Object[]{responseObject}, this, patchRedirect, false, 19178, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Parent parsing runs first; the helpers below then read other parts of the same response.
        super.hanler(responseObject);

        handleBookTag(responseObject);
        getProductImagesGifFlag(responseObject);
        relationRequestId = responseObject.optString(
                "relation_product_request_id");
    }

    /**
     * 图片gif动图标签
     */
    private void getProductImagesGifFlag(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 19179, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        final JSONObject justVbuyJsonObject = response.optJSONObject("product_info_new");
        if (!StringUtils.isEmpty(justVbuyJsonObject)) {
            // Only the exact string "1" sets the flag; without product_info_new the previous
            // value, false at first, stays.
            imagesGif = TextUtils.equals(justVbuyJsonObject.optString("images_gif_flag"), "1");
        }
    }

    // 解析商品视频、展示状态、价格、榜单及顶部提示
    private void handleBookTag(JSONObject responseObject) {
        if (PatchProxy.proxy(new Object[]{responseObject}, this, patchRedirect, false, 19180, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject productInfoNewJsonObject = responseObject.optJSONObject("product_info_new");

        // This check guards the whole block, so without product_info_new neither the videos nor
        // displayStatus change.
        if (productInfoNewJsonObject != null && !JSONObject.NULL.equals(productInfoNewJsonObject)) {
            JSONObject mediaJsonObject = productInfoNewJsonObject.optJSONObject("product_media");
            if (mediaJsonObject != null && !JSONObject.NULL.equals(mediaJsonObject)) {
                JSONObject detailVideo = mediaJsonObject.optJSONObject("detail_product_media");
                // Each video is built only when its object is present, replacing any earlier value
                // on the product; its length is read as an int, 0 when missing.
                if (!JSONObject.NULL.equals(detailVideo)) {
                    Product.VideoInfo detailVideoInfo = new Product.VideoInfo();
                    detailVideoInfo.videoUrl = detailVideo.optString("url");
                    detailVideoInfo.videoLength = detailVideo.optInt("mediaLength");
                    detailVideoInfo.videoImg = detailVideo.optString("coverImage");
                    product.detailVideo = detailVideoInfo;
                }
                JSONObject mainVideo = mediaJsonObject.optJSONObject("main_product_media");
                if (!JSONObject.NULL.equals(mainVideo)) {
                    Product.VideoInfo mainVideoInfo = new Product.VideoInfo();
                    mainVideoInfo.videoUrl = mainVideo.optString("url");
                    mainVideoInfo.videoLength = mainVideo.optInt("mediaLength");
                    mainVideoInfo.videoImg = mainVideo.optString("coverImage");
                    product.mainVideo = mainVideoInfo;
                }
            }

            // Any positive number counts as displayable: "2" gives true and "0" gives false.
            displayStatus = NumberParser.parseInt(productInfoNewJsonObject.optString("display_status")) > 0;
        }

        // The price floor is parsed whether or not product_info_new exists.
        handlePriceFloor(responseObject);

        JSONObject bangJsonObject = responseObject.optJSONObject("product_info_new");
        JSONObject bookBang = null;
        // The ranking and the ddyouke flag are read only when product_info_new is present;
        // otherwise both keep earlier values.
        if (!JSONObject.NULL.equals(bangJsonObject)) {
            bookBang = productInfoNewJsonObject.optJSONObject("bang_rank");
            ddyoukeFlag = productInfoNewJsonObject.optInt("is_ddyouke");
        }


        if (bookBang != null && !JSONObject.NULL.equals(bookBang)) {
            com.dangdang.buy2.magicproduct.model.BookBangInfo bangInfo = new com.dangdang.buy2.magicproduct.model.BookBangInfo();

            bangInfo.word = bookBang.optString("word");
            bangInfo.wordNew = bookBang.optString("word_new");
            JSONArray colorPosArray = bookBang.optJSONArray("colorPos");

            if (!JSONObject.NULL.equals(colorPosArray)) {
                bangInfo.colorPositions = new ArrayList<BookBangInfo.ColorPosition>();
                BookBangInfo.ColorPosition position;
                for (int i = 0; i < colorPosArray.length(); i++) {
                    JSONObject colorPosObject = colorPosArray.optJSONObject(i);
                    if (!JSONObject.NULL.equals(colorPosObject)) {
                        // The start is shifted down by one before it is stored: start 3 with len 2
                        // becomes ColorPosition(2, 2).
                        int start = colorPosObject.optInt("start") - 1;
                        int len = colorPosObject.optInt("len");
                        position = new com.dangdang.buy2.magicproduct.model.BookBangInfo.ColorPosition(start, len);
                        bangInfo.colorPositions.add(position);
                    }
                }
            }

            bangInfo.linkUrl = bookBang.optString("link");
            bangInfo.pathName = bookBang.optString("path_name");
            bangInfo.rank = bookBang.optString("rank");
            // Assigned only once it is fully built, replacing any earlier ranking; without
            // bang_rank the previous value stays.
            this.bangInfo = bangInfo;
        }

        handleProductTips(responseObject);
    }

    private void handlePriceFloor(JSONObject responseObject){
        // 价格信息
        JSONObject priceObject = responseObject.optJSONObject("priceInfo");
        // priceFloor is created with the object, so it is parsed here without a null check; a
        // missing priceInfo leaves it unchanged.
        if (priceObject != null) {
            priceFloor.parse(priceObject);
        }
    }
    private void handleProductTips(JSONObject responseObject) {
        JSONObject topJsonObject = responseObject.optJSONObject("productTips");
        // A new tips object replaces the old one only when productTips is present and non-empty.
        if (!StringUtils.isEmpty(topJsonObject)) {
            tips = new ProductBannerFloor.ProductBannerTips();
            tips.parser(topJsonObject);
        }
    }

    public ProductPriceFloor getPriceFloor() {
        return priceFloor;
    }

    public BookBangInfo getBangInfo() {
        return bangInfo;
    }

    public ProductBannerFloor.ProductBannerTips getTips() {
        return tips;
    }

    public boolean isImagesGif() {
        return imagesGif;
    }

    public boolean isDisplayStatus() {
        return displayStatus;
    }

    public boolean isDdyouke() {
        // Any positive is_ddyouke value counts; a missing key reads as 0 and gives false.
        return ddyoukeFlag > 0;
    }

    public String getRelationRequestId() {
        return relationRequestId;
    }
}
