/*
 * Requests one product's detail and fills a single `Product` from the reply. `request` adds the
 * action, product id, image size and expand list to the map, then calls the base class. `hanler`
 * reads most fields from the `product_info_new` object. The Yuanbao-buy, shop, description,
 * sorted-description and attribute sections come from the top level of the reply instead.
 * `parseEbookInfo` is called partway through and `parsePromInfo` at the end. All parsing writes
 * into the one `product` field, so any section absent from the reply leaves the matching fields at
 * their earlier values.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.Gift;
import com.dangdang.model.Product;
import com.dangdang.model.Product.BookDetail;
import com.dangdang.model.Product.BookDetailBase;
import com.dangdang.model.ProductItem;
import com.dangdang.model.PromInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取商品详情
 */
public final class ProductDetailRequest2 extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent unchanged as the `expand` parameter on every request.
     */
    private final String expand = "1,2,3";
    private String productId = "";// 商品id
    /**
     * Created together with the request and filled in place by `hanler` and its helpers.
     * `getProduct` returns this same object.
     */
    private Product product = new Product();

    public ProductDetailRequest2(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    /**
     * @return the product
     */
    public Product getProduct() {
        return product;
    }

    @Override
    public void request(Map<String, String> params) {
        // When the PatchProxy hook reports the call as handled, the method returns without adding
        // any parameters.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32913, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "get_product_of_seckill");// 请求动作的名称
        params.put("product_id", productId);
        params.put("img_size", "b");
        params.put("expand", expand);
        // The base class is called only after all of these keys are in the map.
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32914, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject obj = json.optJSONObject("product_info_new");
        // Without `product_info_new`, nothing is parsed, not even the top-level sections below.
        if (obj == null || JSONObject.NULL.equals(obj)) {
            return;
        }
        JSONObject jsonObjectCategory = obj.optJSONObject("page_template");
        if (jsonObjectCategory != null) {
            // A `page_template` without a `code` gives category "3". If `page_template` itself is
            // absent, the category is not set at all.
            product.productCategory = jsonObjectCategory.optString("code", "3");
        }
        // Flags sent as strings count as true only for exactly "1"; anything else, including a
        // missing key, gives false.
        product.showDangdangSale = "1".equals(obj.optString("show_dangdangsale"));
        product.in_wishlist = "1".equals(obj.optString("in_wishlist"));
        product.templete_id = obj.optString("template_id", "");
        product.shareUrl = obj.optString("share_url", "");
        product.isShowSendTo = obj.optString("is_show_arrive", "");
        // `optString` returns an empty string for a missing key, so these fields become "" rather
        // than null.
        product.id = obj.optString("product_id");
        product.name = obj.optString("product_name");
        product.product_type = obj.optString("product_type");
        product.category_id = obj.optString("category_id");
        product.is_vip_discount = obj.optString("is_vip_discount");
        product.shop_id = obj.optString("shop_id");
        product.prom_type = obj.optString("promotion_type");
        product.seven_day = obj.optString("support_seven_days");
        product.is_support_mobile_buying = obj.optString("is_support_mobile_buying");// 是否支持手机专享价
        product.item_mobile_exclusive_price = obj.optString("item_mobile_exclusive_price");
        product.show_price_name = obj.optString("show_price_name");
        // Points are assigned only when the value is present and non-empty, so an absent key keeps
        // the earlier points instead of writing 0.
        if (!TextUtils.isEmpty(obj.optString("product_points")))
            product.product_points = obj.optInt("product_points");

        product.is_direct_buy = obj.optString("is_direct_buy");// 是否可以直接购买

        product.original_price = obj.optString("original_price");
        product.discount = obj.optString("discount");
        product.sale_price = obj.optString("sale_price");
        // `optInt` gives 0 when `pre_sale` is missing or not a number.
        product.pre_sale = obj.optInt("pre_sale");
        product.is_pub_product = obj.optString("is_pub_product", "0");
        product.is_yb_product = obj.optBoolean("is_yb_product", false);// 标记是否有元宝购买属性

        JSONObject outlet = obj.optJSONObject("outlets");
        if (outlet != null) {
            // An `outlets` object without `end_time` sets `wp_end_date` to an empty string.
            String endTime = outlet.optString("end_time", "");
            product.wp_end_date = endTime;
        }

        // `yb_buy_info` is read from the top level of the reply, not from `product_info_new`.
        // `JSONObject.NULL.equals` also matches null, so an absent section leaves the ingot fields
        // unchanged.
        JSONObject yb = json.optJSONObject("yb_buy_info");
        if (!JSONObject.NULL.equals(yb)) {
            int selected = yb.optInt("selected", 0);
            if (selected == 1) {// 表示商品有元宝购买属性
                product.is_ingot_buy = true;
                product.ingot_buy_msg = yb.optString("text_show", "");
                product.ingot_cost = yb.optInt("yb_cost", 0);
            } else {
                // Any `selected` value other than 1 clears the flag, but the message and cost keep
                // their earlier values.
                product.is_ingot_buy = false;
            }
        }

        // Runs between the basic fields and the publish info. It writes only the ebook,
        // paper-book, `bd_promo_price` and banner fields.
        parseEbookInfo(obj);// 处理电子书相关信息

        final String tmp = "publish_info";
        JSONObject publishObj = obj.optJSONObject(tmp);
        // These product-level publish fields are filled here. The same object is read again
        // further down into a separate `PublicInfo`.
        if (publishObj != null && !JSONObject.NULL.equals(publishObj)) {
            product.publisher = publishObj.optString("publisher");
            product.standard_id = publishObj.optString("standard_id");
            product.author_name = publishObj.optString("author_name");
            product.binding = publishObj.optString("binding");
            product.publish_date = publishObj.optString("publish_date");
            product.number_of_pages = publishObj.optString("number_of_pages");
            product.singer = publishObj.optString("singer");
            product.director = publishObj.optString("director");
            product.actors = publishObj.optString("actors");
            product.prod_length = publishObj.optString("prod_length");
            product.effective_period = publishObj.optString("effective_period");
            product.subtitle_language = publishObj.optString("subtitle_language");
            product.manufacture_format = publishObj.optString("manufacture_format");

            // The author list is replaced only when the array is present and non-empty; otherwise
            // `author_arr` keeps its earlier value.
            JSONArray jsonArrayAuthor = publishObj.optJSONArray("author_arr");
            if (!JSONObject.NULL.equals(jsonArrayAuthor) && jsonArrayAuthor.length() > 0) {
                int length = jsonArrayAuthor.length();
                List<String> mAuthorArr = new ArrayList<String>();
                for (int i = 0; i < length; i++) {
                    mAuthorArr.add(jsonArrayAuthor.optString(i));
                }
                product.author_arr = mAuthorArr;
            }
        }

        // An `spuinfo` object without `num` or `spus_id` sets those fields to empty strings.
        JSONObject spuObj = obj.optJSONObject("spuinfo");
        if (spuObj != null) {
            product.spuNum = spuObj.optString("num");
            product.spuId = spuObj.optString("spus_id");
        }

        JSONObject categoryObj = obj.optJSONObject("category_info");
        if (categoryObj != null && !JSONObject.NULL.equals(categoryObj)) {
            product.category_path = categoryObj.optString("category_path");
            JSONArray full_categorys = categoryObj.optJSONArray("full_categorys");
            // Only the first entry of `full_categorys` supplies the main category. If that entry
            // is not an object, the exception is swallowed and `mainCategory` stays unchanged.
            if (full_categorys != null && full_categorys.length() > 0) {
                try {
                    JSONObject mainCategoryObj = full_categorys.getJSONObject(0);
                    product.mainCategory = mainCategoryObj.optString("category_path");
                } catch (JSONException e) {

                }
            }
        }

        JSONObject stockObj = obj.optJSONObject("stock_info");
        if (stockObj != null && !JSONObject.NULL.equals(stockObj)) {
            try {
                product.stock_status = stockObj.optInt("stock_status");
                product.areas = stockObj.optString("provincies_str");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        JSONArray jsonArraySmallImage = obj.optJSONArray("images");
        // Small and big images are copied separately, and each list is replaced only when its own
        // array is non-empty.
        if (!JSONObject.NULL.equals(jsonArraySmallImage) && jsonArraySmallImage.length() > 0) {
            int length = jsonArraySmallImage.length();
            List<String> mSmallImages = new ArrayList<String>();
            for (int i = 0; i < length; i++) {
                mSmallImages.add(jsonArraySmallImage.optString(i));
            }
            product.smallImages = mSmallImages;
        }
        JSONArray jsonArrayBigImage = obj.optJSONArray("images_big");
        if (!JSONObject.NULL.equals(jsonArrayBigImage) && jsonArrayBigImage.length() > 0) {
            int length = jsonArrayBigImage.length();
            ArrayList<String> mBigImages = new ArrayList<String>();
            for (int i = 0; i < length; i++) {
                mBigImages.add(jsonArrayBigImage.optString(i));
            }
            product.bigImages = mBigImages;
        }
        JSONObject objStars = obj.optJSONObject("stars");
        // A missing `full_star` yields NaN from `optDouble`, and a missing `has_half_star` yields
        // false.
        if (objStars != null && !JSONObject.NULL.equals(objStars)) {
            product.full_star = objStars.optDouble("full_star");
            product.has_half_star = objStars.optBoolean("has_half_star");
        }
        JSONArray jsonArrayPre = obj.optJSONArray("promo_model");
        if (!JSONObject.NULL.equals(jsonArrayPre) && jsonArrayPre.length() > 0) {
            List<PromInfo> promList = new ArrayList<PromInfo>();
            PromInfo pi;
            JSONObject objProm;
            // Every promotion is parsed, but only those whose `promotion_expire` is true are added
            // to `proList` (see the check at the bottom of the loop).
            for (int i = 0; i < jsonArrayPre.length(); i++) {
                objProm = jsonArrayPre.optJSONObject(i);
                pi = new PromInfo();
                pi.end_time = objProm.optString("end_date");
                pi.promotion_id = objProm.optString("promotion_id");
                pi.promotion_type = objProm.optString("promotion_type");
                pi.promotion_name = objProm.optString("promotion_name");
                // `promotion_expire` and `is_strike` are read only when their string form is
                // non-empty, so missing keys leave the `PromInfo` defaults.
                if (!TextUtils.isEmpty(objProm.optString("promotion_expire")))
                    pi.promotion_expire = objProm.optBoolean("promotion_expire");
                pi.word = objProm.optString("word");
                if (!TextUtils.isEmpty(objProm.optString("is_strike"))) {
                    pi.is_strike = objProm.optBoolean("is_strike");
                    if (objProm.optBoolean("is_strike")) {// 是否购满立减（true
                        // 是; false 否），只要有一个促销为true就可以处理
                        product.is_strike = true;
                    }
                }

                if (!TextUtils.isEmpty(objProm.optString("limit_buy_num")))
                    pi.limit_buy_num = objProm.optString("limit_buy_num");
                if (!TextUtils.isEmpty(objProm.optString("min_buy_n")))
                    pi.min_buy_n = objProm.optString("min_buy_n");

                // A promotion's red-marked words are copied only when its `red` array is
                // non-empty.
                JSONArray redJson = objProm.optJSONArray("red");
                if (!JSONObject.NULL.equals(redJson) && redJson.length() > 0) {
                    int length = redJson.length();
                    List<String> reds = new ArrayList<String>();
                    for (int j = 0; j < length; j++) {
                        reds.add(redJson.optString(j));
                    }
                    pi.reds = reds;
                }
                JSONArray gifts = objProm.optJSONArray("gift_list");
                if (!JSONObject.NULL.equals(gifts) && gifts.length() > 0) {
                    int length = gifts.length();
                    List<Gift> giftList = new ArrayList<Gift>();
                    JSONObject giftJson;
                    Gift gift;
                    for (int j = 0; j < length; j++) {
                        giftJson = gifts.optJSONObject(j);
                        gift = new Gift();
                        // `gift_img_url` feeds `gift_image_url`; the other keys map to fields of
                        // the same name.
                        gift.gift_id = giftJson.optString("gift_id");
                        gift.gift_name = giftJson.optString("gift_name");
                        gift.gift_original_price = giftJson.optString("gift_original_price");
                        gift.gift_sale_price = giftJson.optString("gift_sale_price");
                        gift.promotion_id = giftJson.optString("promotion_id");
                        gift.gift_image_url = giftJson.optString("gift_img_url");
                        gift.exchange_img_url = giftJson.optString("exchange_img_url");

                        JSONObject giftStockJson = giftJson.optJSONObject("stock");
                        // Stock counts as available when `stock_status` is "1" or "2". A stock
                        // object without the key reads as "0", which gives false. A missing stock
                        // object leaves `isStock` at its default.
                        if (!JSONObject.NULL.equals(giftStockJson)) {
                            String stock_status = giftStockJson.optString("stock_status", "0");
                            gift.isStock = stock_status.equals("1") || stock_status.equals("2");
                        }
                        giftList.add(gift);
                    }
                    pi.giftList = giftList;
                }
                // `product.is_strike` may already have been set true by a promotion that this
                // check then drops.
                if (pi.promotion_expire)
                    promList.add(pi);
            }
            // `proList` is replaced whenever `promo_model` is non-empty, even when no promotion
            // passed the check; in that case it becomes an empty list.
            product.proList = promList;
        }
        // `shop_info` comes from the top level, and its `shop_id` overwrites the one read earlier
        // from `product_info_new`.
        JSONObject shopObj = json.optJSONObject("shop_info");
        if (shopObj != null && !JSONObject.NULL.equals(shopObj)) {
            product.shop_id = shopObj.optString("shop_id");
            product.shop_name = shopObj.optString("shop_name");
            product.shop_is_cod = shopObj.optString("shop_is_cod");
            product.shop_address = shopObj.optString("area");
            product.delivery_address = shopObj.optString("delivery_address");
            product.shopLogoUrl = shopObj.optString("shop_logo");
            product.isShopCollected = shopObj.optBoolean("is_collected");
        }
        JSONObject introObj = json.optJSONObject("product_desc");
        if (introObj != null && !JSONObject.NULL.equals(introObj)) {
            product.abs = introObj.optString("abstract");
            product.authorIntro = introObj.optString("authorintro");
            product.content = introObj.optString("content");
            product.catalog = introObj.optString("catalog", "");
            product.beautiful_image = introObj.optString("beautiful_image");
            product.mediafeeback = introObj.optString("mediafeeback");
            product.extract = introObj.optString("extract");

        }

        JSONArray jsonArrayDetail = json.optJSONArray("product_desc_sorted");
        JSONObject detailObj = null;
        if (jsonArrayDetail != null && jsonArrayDetail.length() > 0) {
            int length = jsonArrayDetail.length();
            // `bookDetail` is reset to a new list only when `product_desc_sorted` has entries.
            product.bookDetail = new ArrayList<BookDetail>();
            for (int i = 0; i < length; i++) {
                try {
                    detailObj = jsonArrayDetail.getJSONObject(i);
                    BookDetail bookDetail = new BookDetail();
                    bookDetail.format = detailObj.optString("format");
                    bookDetail.title = detailObj.optString("name");
                    // The "publisinfo" format carries an array of name/content pairs; every other
                    // format keeps a single `content` string.
                    if ("publisinfo".equals(bookDetail.format)) {
                        JSONObject objDetailObj;
                        BookDetailBase b;
                        JSONArray array = detailObj.optJSONArray("content");
                        bookDetail.item = new ArrayList<BookDetailBase>();
                        int len = array.length();
                        for (int index = 0; index < len; index++) {
                            objDetailObj = array.optJSONObject(index);
                            b = new BookDetailBase();
                            b.content = objDetailObj.optString("content");
                            b.name = objDetailObj.optString("name");
                            bookDetail.item.add(b);
                        }
                    } else {
                        bookDetail.content = detailObj.optString("content");
                    }
                    product.bookDetail.add(bookDetail);
                } catch (Exception e) {
                    // Any failure in an entry stops the loop, such as a non-object element or a
                    // "publisinfo" entry without a `content` array. Entries added before the
                    // failure are kept.
                    break;
                }

            }
        }
        // Colour and size variants come from the top-level `product_attr`. Each array entry
        // becomes one `ProductItem`, and the list is replaced only when the array is non-empty.
        JSONObject objAttr = json.optJSONObject("product_attr");
        if (objAttr != null && !JSONObject.NULL.equals(objAttr)) {
            product.cs_attr1_name = objAttr.optString("attr1_name");
            product.cs_attr2_name = objAttr.optString("attr2_name");
            JSONArray arrayAttr = objAttr.optJSONArray("product");
            if (!JSONObject.NULL.equals(arrayAttr) && arrayAttr.length() > 0) {
                int length = arrayAttr.length();
                JSONObject objAttrProduct;
                List<ProductItem> list = new ArrayList<ProductItem>();
                ProductItem item;
                for (int i = 0; i < length; i++) {
                    objAttrProduct = arrayAttr.optJSONObject(i);
                    item = new ProductItem();
                    item.itemId = objAttrProduct.optString("itemid");
                    item.color = objAttrProduct.optString("color");
                    item.size = objAttrProduct.optString("size");
                    item.price = objAttrProduct.optString("salePrice");
                    item.promo_price = objAttrProduct.optString("promoPrice");
                    item.itemImgUrl = objAttrProduct.optString("image", "");
                    item.show_price_name = objAttrProduct.optString("show_price_name");
                    item.item_mobile_exclusive_price = objAttrProduct
                            .optString("item_mobile_exclusive_price");
                    list.add(item);
                }
                product.productItems = list;
            }

            // `objAttr` is reused here for the nested `mainproduct` object, and below for
            // `bang_rank` and `publish_info` from `product_info_new`.
            objAttr = objAttr.optJSONObject("mainproduct");
            if (objAttr != null && !JSONObject.NULL.equals(objAttr)) {// 主产品
                product.colorName = objAttr.optString("colorName");
                product.sizeName = objAttr.optString("sizeName");
            }
        }
        final String tmp1 = "bang_rank";
        objAttr = obj.optJSONObject(tmp1);
        // An absent `bang_rank` leaves `book_bang_rank` unchanged; when it is present, a new
        // `BookBangRank` replaces it.
        if (!JSONObject.NULL.equals(objAttr)) {
            Product.BookBangRank bangRank = new Product.BookBangRank();
            bangRank.catPath = objAttr.optString("catPath");
            bangRank.path_name = objAttr.optString("path_name");
            bangRank.rank = objAttr.optString("rank");
            bangRank.word = objAttr.optString("word");
            product.book_bang_rank = bangRank;
        }
        objAttr = obj.optJSONObject("publish_info");
        // A new `PublicInfo` is always assigned, even when `publish_info` is missing. In that case
        // its fields keep their defaults.
        Product.PublicInfo publicInfo = new Product.PublicInfo();
        if (!JSONObject.NULL.equals(objAttr)) {
            publicInfo.author_name = objAttr.optString("author_name");
            publicInfo.binding = objAttr.optString("binding");
            publicInfo.number_of_pages = objAttr.optString("number_of_pages");
            publicInfo.publish_date = objAttr.optString("publish_date");
            publicInfo.publisher = objAttr.optString("publisher");
        }
        product.publicInfo = publicInfo;

        // The shop-level promotion is parsed last, from the top-level `shop_promo`.
        parsePromInfo(json);

    }

    /**
     * Fills the ebook and paper-book fields from `product_info_new`. String flags become true only
     * for "1", and a missing key reads as "0".
     */
    private void parseEbookInfo(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32916, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        product.is_ebook = obj.optString("is_ebook", "0").equals("1");
        product.has_ebook = obj.optString("has_ebook", "0").equals("1");

        JSONObject ebookObj = obj.optJSONObject("ebook_info");

        // `bd_promo_price` is copied whether or not `ebook_info` is present.
        product.bd_promo_price = obj.optString("bd_promo_price");
        if (ebookObj != null) {
            String ebookUrl = ebookObj.optString("read_ebook_at_h5_url", "");
            boolean readEBookAtH5 = ebookObj.optBoolean("read_ebook_at_h5", false);
            product.read_ebook_at_h5 = readEBookAtH5;
            product.ebook_url = ebookUrl;
            product.ebook_price = ebookObj.optString("sale_price", "");
            product.ebook_pid = ebookObj.optString("ebook_product_id", "");
            product.is_support_buy_ebook = ebookObj.optBoolean("is_client_buy", false);
        }

        JSONObject paperBook = obj.optJSONObject("paper_book_info");
        if (paperBook != null) {
            product.paper_book_pid = paperBook.optString("product_id", "");
            product.paper_book_price = paperBook.optString("sale_price", "");
            product.paper_book_shop_id = paperBook.optString("shop_id", "");

            JSONObject book_stock = paperBook.optJSONObject("stock_info");
            try {
                if (book_stock != null && !JSONObject.NULL.equals(book_stock)) {
                    product.paper_book_stock_status = book_stock.optInt("stock_status");
                }
                // `pre_sale` is read from `paper_book_info` itself, not from its `stock_info`.
                product.paper_book_pre_sale = paperBook.optInt("pre_sale");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // `ebookObj` is reused here for `platform_banner`. Without that object, the banner fields
        // keep their earlier values.
        ebookObj = obj.optJSONObject("platform_banner");
        if (ebookObj != null) {
            product.bannerImage = ebookObj.optString("banner", "");
            product.bannerLink = ebookObj.optString("link", "");
        }

    }

    /**
     * Sets `shopPromo` from the top-level `shop_promo` object, copying `promotion_name` into both
     * the name and the word. An absent section leaves `shopPromo` unchanged, since
     * `JSONObject.NULL.equals` also matches null.
     */
    private void parsePromInfo(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32915, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        JSONObject shopRoot = json.optJSONObject("shop_promo");
        if (!JSONObject.NULL.equals(shopRoot)) {
            PromInfo promInfo = new PromInfo();

            promInfo.promotion_id = shopRoot.optString("promotion_id", "");
            promInfo.promotion_type = shopRoot.optString("promotion_type");
            promInfo.promotion_name = shopRoot.optString("promotion_name");
            promInfo.word = shopRoot.optString("promotion_name");
            product.shopPromo = promInfo;
        }
    }
}
