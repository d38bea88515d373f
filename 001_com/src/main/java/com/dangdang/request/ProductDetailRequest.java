/*
 * Builds the get_product API call for one product id and turns its JSON reply into a single
 * Product that callers read through getProduct. request fills the caller's parameter map with the
 * action, the pid, the image size, an A/B flag and an expand list chosen by expandMode, then
 * passes it on to ApiRequest. hanler receives the reply and copies fields from the
 * product_info_new object and from several top-level sibling objects into the shared product
 * field. Each helper parses one sub-structure and writes into that same Product, so the order of
 * steps inside hanler decides which value wins when two blocks set the same field. Every method
 * first offers its call to PatchProxy and skips its own body when the returned result reports
 * isSupported.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.model.StepEntity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Gift;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
import com.dangdang.model.ProductTag;
import com.dangdang.model.PromInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailRequest extends ApiRequest {

    /**
     * Shared by every instance. PatchProxy.proxy receives it on each call, and when the returned
     * result reports isSupported, the calling method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sent as the pid parameter. The constructor overwrites the empty default with the caller's
     * id, passed through unchanged.
     */
    private String productId = "";

    /**
     * Comma-separated expand list sent when expandMode is 0. request picks one of these three
     * strings and passes it as the expand parameter verbatim.
     */
    private final String expandAllTypes = "1,2,3,4,5,6";
    private final String expandBasicTypes = "1,3";
    private final String expandOtherTypes = "1,6";

    /**
     * Selects the expand string in request: 0 picks expandAllTypes, 1 picks expandBasicTypes, and
     * any other value picks expandOtherTypes. The constructor sets it to 0.
     */
    private int expandMode = 0;

    /**
     * Stays false until enableAbTest is called. request reads it once while building params and
     * sends abtest=1 or abtest=0, so enableAbTest must run before request for it to count.
     */
    private boolean abTestEnabled;

    /**
     * The one Product this request fills. It is created in the constructor, so getProduct does not
     * return null. hanler and every parse helper write into this same instance rather than
     * building a new one.
     */
    protected Product product;

    /**
     * Starts with an empty Product, so any field the reply never mentions keeps Product's own
     * default.
     */
    public ProductDetailRequest(Context context, String productId) {
        super(context);
        this.product = new Product();
        this.productId = productId;
        this.expandMode = 0;
    }

    public final void enableAbTest() {
        abTestEnabled = true;
    }

    /**
     * Returns the live instance that hanler fills. Read it after the reply is handled, since
     * before that it holds only Product's defaults.
     */
    public final Product getProduct() {
        return product;
    }

    /**
     * Maps the reply onto product. The base handler runs first, and everything else happens only
     * when product_info_new is an object; otherwise product keeps its defaults. Most fields come
     * from product_info_new, but yb_buy_info, relation_product, shop_info, product_desc,
     * product_desc_sorted, product_attr and shop_promo are read from the top-level json. Missing
     * keys become optString's empty string, optInt's 0, or the default stated in the call.
     */
    @Override
    public void hanler(JSONObject json) {
        // When the redirect reports it handled the call, the whole parse is skipped, including
        // super.hanler.
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32411, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject productInfo = json.optJSONObject("product_info_new");

        // JSONObject.NULL.equals returns true for a Java null as well as for JSON null. Checks of
        // this form throughout the method therefore also skip a missing key.
        if (productInfo != null && !JSONObject.NULL.equals(productInfo)) {
            JSONObject pageTemplate = productInfo.optJSONObject("page_template");
            if (pageTemplate != null) {
                // The category code defaults to "3" only when page_template exists but lacks a
                // code. Without page_template, productCategory is left untouched.
                product.productCategory = pageTemplate.optString("code", "3");
            }
            // Flags like this are true only for the exact string "1". Any other value, including
            // an absent key, gives false.
            product.showDangdangSale = productInfo.optString("show_dangdangsale")
                    .equals("1");

            product.in_wishlist = productInfo.optString("in_wishlist").equals(
                    "1");

            product.templete_id = productInfo.optString("template_id", "");
            product.product_medium = productInfo.optString("product_medium", "");
            product.main_product_id = productInfo.optString("main_product_id", "");

            product.shareUrl = productInfo.optString("share_url", "");
            product.wxMiniPath = productInfo.optString("mina_share_url", "");
            product.wxMiniUserName = productInfo.optString("mina_app_id", "");

            product.isShowSendTo = productInfo.optString("is_show_arrive", "");
            product.id = productInfo.optString("product_id");
            product.name = productInfo.optString("product_name");
            product.product_type = productInfo.optString("product_type");
            product.category_id = productInfo.optString("category_id");
            product.is_vip_discount = productInfo
                    .optString("is_vip_discount");
            product.shop_id = productInfo.optString("shop_id");
            product.prom_type = productInfo.optString("promotion_type");
            product.seven_day = productInfo
                    .optString("support_seven_days");
            product.is_support_mobile_buying = productInfo.optString("is_support_mobile_buying");
            product.item_mobile_exclusive_price = productInfo.optString("item_mobile_exclusive_price");
            product.show_price_name = productInfo.optString("show_price_name");
            product.login_note = productInfo.optString("login_note");
            product.login_url = productInfo.optString("login_url");
            product.product_tag_one = productInfo.optString("product_tag_one");
            // product_points is assigned only when the key has a non-empty string form. An absent
            // key leaves Product's own default instead of writing 0.
            if (!TextUtils.isEmpty(productInfo.optString("product_points"))) {
                product.product_points = productInfo.optInt("product_points");
            }
            product.is_direct_buy = productInfo.optString("is_direct_buy");
            product.original_price = productInfo
                    .optString("original_price");
            product.discount = productInfo.optString("discount");
            product.sale_price = productInfo.optString("sale_price");
            product.pre_sale = productInfo.optInt("pre_sale");
            product.is_pub_product = productInfo.optString("is_pub_product", "0");
            product.is_yb_product = productInfo.optBoolean("is_yb_product", false);
            product.is_overseas = productInfo.optString("is_overseas", "0").equals("1");
            product.is_gift_packaging = productInfo.optString("is_gift_packaging", "0").equals("1");
            // Tax and overseas service text are read only for overseas products. For other
            // products these fields keep their defaults, even if the keys are present.
            if (product.is_overseas) {
                product.tax_rate = productInfo.optString("tax_rate", "0");
                JSONObject overseas = productInfo.optJSONObject("overseas");
                if (overseas != null) {
                    product.service_info = overseas.optString("service_info");
                    product.law_info = overseas.optString("law_info");
                    product.tax_fee = overseas.optString("tax_fee");
                }
            }
            product.subname = productInfo.optString("subname", "");
            product.activity_type = productInfo.optString("activity_type", "");
            JSONArray product_activity = productInfo.optJSONArray("product_activity");
            // Only the first activity's start_date is used. An empty array, or a first element
            // that is not an object, makes the chained call throw; the empty catch then leaves
            // shoufa_start_date unchanged.
            if (product_activity != null && !JSONObject.NULL.equals(product_activity)) {
                try {
                    product.shoufa_start_date = product_activity.optJSONObject(0).optString("start_date", "");
                } catch (Exception e) {

                }
            }

            product.product_manual_label = productInfo.optString("product_manual_label", "");
            // is_sold_out becomes true only when the key holds 0. An absent key defaults to 1,
            // which yields false.
            product.is_sold_out = productInfo.optInt("is_sold_out", 1) == 0;
            JSONObject outlets = productInfo.optJSONObject("outlets");
            if (outlets != null && !JSONObject.NULL.equals(outlets)) {
                String wp_end_date = outlets.optString("end_time", "");
                product.wp_end_date = wp_end_date;

                // This applies inside the outlets block only. With shop_id "0" and product_type
                // "88" or "90", isShowPromo is forced to false, and no branch in this method sets
                // it back to true.
                if ("0".equals(product.shop_id) && ("88".equals(product.product_type) || "90".equals(product.product_type))) {
                    product.isShowPromo = false;
                }
            }

            JSONObject judge = productInfo.optJSONObject("baby_book_judge");
            // Relies on NULL.equals(null) being true, so a missing baby_book_judge is skipped
            // without a separate null check.
            if (!JSONObject.NULL.equals(judge)) {
                product.isBabyInBook = judge.optInt("baby_in_book", 0) == 1;
                product.baby_in_book_url = judge.optString("baby_in_book_url", "");
            }

            // 商品是否支持元宝买
            JSONObject ybbuyinfo = json.optJSONObject("yb_buy_info");
            // yb_buy_info is read from the top-level reply, not product_info_new, yet it is
            // handled only when product_info_new exists. With selected=1 the text and cost are
            // copied. Any other value clears is_ingot_buy and leaves the text and cost as they
            // were.
            if (!JSONObject.NULL.equals(ybbuyinfo)) {
                if (ybbuyinfo.optInt("selected", 0) == 1) {
                    product.is_ingot_buy = true;
                    product.ingot_buy_msg = ybbuyinfo.optString("text_show",
                            "");
                    product.ingot_cost = ybbuyinfo.optInt("yb_cost", 0);
                } else {
                    product.is_ingot_buy = false;
                }
            }

            // Each price tier and its label are assigned only when new_price exists. An absent
            // new_price leaves all of them at their previous values.
            JSONObject newprice = productInfo.optJSONObject("new_price");
            if (newprice != null) {
                product.price_1 = newprice.optString("price_1");
                product.price_2 = newprice.optString("price_2");
                product.price_3 = newprice.optString("price_3");
                product.vip_name = newprice.optString("vip_name");
                product.price1_name = newprice.optString("price1_name");
                product.price2_name = newprice.optString("price2_name");
                product.price3_name = newprice.optString("price3_name");
                product.is_show_discount = newprice.optString("is_show_discount");
                product.is_show_dimesion = newprice.optString("is_show_dimesion");
            }

            product.is_have_dimesion = productInfo.optString("is_have_dimesion");
            product.relation_title = productInfo.optString("relation_title");

            JSONArray relation_product = json.optJSONArray("relation_product");
            // Related products come from the top-level reply. Non-object elements are skipped, so
            // the list can be shorter than the array. When the key is absent, relationproducts is
            // not replaced.
            if (relation_product != null
                    && !JSONObject.NULL.equals(relation_product)) {
                int length = relation_product.length();
                List<BaseProductInfo> baseProducts = new ArrayList<BaseProductInfo>();
                for (int i = 0; i < length; i++) {
                    JSONObject object = relation_product.optJSONObject(i);
                    if (object != null && !JSONObject.NULL.equals(object)) {
                        BaseProductInfo info = new BaseProductInfo();
                        info.id = object.optString("product_id");
                        // shop_id falls back to 9999 when absent, unlike the string fields beside
                        // it, which fall back to empty.
                        info.shop_id = object.optInt("shop_id",9999);
                        info.name = object.optString("product_name");
                        info.price = object.optString("sale_price");
                        info.image_url = object.optString("img_url");
                        info.image_l_url = object.optString("img_l_url");
                        info.label_promotion = object.optString("promo_flag");
                        info.requestId = object.optString("request_id");
                        // Tags are attached to each related product from that product's own
                        // product_tags array.
                        parseProductTags(info, object);

                        baseProducts.add(info);
                    }
                }
                product.relationproducts = baseProducts;
            }


            product.sup_id = productInfo.optString("sup_id");

            // is_bought and pod_type become true only for the integer 1. Other values and absent
            // keys give false.
            product.is_bought = productInfo.optInt("is_bought", 0) == 1;

            product.pod_type = productInfo.optInt("pod_type", 0) == 1;
            product.pod_product_id = productInfo.optString("pod_product_id");

            product.is_presale = productInfo.optInt("is_presale", 0);
            JSONObject presale_model = productInfo.optJSONObject("presale_model");
            // Presale defaults when a key is absent: activity_status falls back to 2,
            // presale_rule_time to 24, and the other integer fields to 0.
            if (presale_model != null && !JSONObject.NULL.equals(presale_model)) {
                product.presale_text = presale_model.optString("presale_text");
                product.presale_send_date = presale_model.optString("send_date");
                product.presale_activity_status = presale_model.optInt("activity_status", 2);
                product.deposit_amount = presale_model.optString("deposit_amount");
                product.presale_start_date = presale_model.optString("start_date");
                product.presale_end_date = presale_model.optString("end_date");
                product.pay_begin_date = presale_model.optString("pay_begin_date");
                product.pay_end_date = presale_model.optString("pay_end_date");
                product.presale_rank_num = presale_model.optInt("rank_num");
                product.presale_order_count = presale_model.optInt("presale_order_count");
                product.presale_limit_buy_num = presale_model.optInt("limit_buy_num");
                product.presale_rule_time = presale_model.optInt("presale_rule_time", 24);

                JSONArray rankList = presale_model.optJSONArray("rank_list");
                if (rankList != null && !JSONObject.NULL.equals(rankList)) {
                    // A fresh list replaces any earlier rank_list, and its entries keep the
                    // array's order.
                    product.rank_list = new ArrayList<StepEntity>();
                    int length = rankList.length();
                    for (int i = 0; i < length; i += 1) {
                        JSONObject obj = rankList.optJSONObject(i);
                        int rank_min_num = obj.optInt("rank_min_num");
                        String rank_price = obj.optString("rank_price");
                        // The step label puts the threshold count and the price on two lines. For
                        // rank_min_num 3 and rank_price "19.9" it reads 满3件, a newline, then
                        // ￥19.9. The price and count are also passed to StepEntity as separate
                        // arguments.
                        StepEntity stepEntity = new StepEntity("满" + rank_min_num + "件\n￥" + rank_price, rank_price, rank_min_num);
                        product.rank_list.add(stepEntity);
                    }
                }
            }

            JSONObject promo_title = productInfo.optJSONObject("promo_title");
            if (promo_title != null && !JSONObject.NULL.equals(promo_title)) {
                product.app_word = promo_title.optString("app_word");
                product.app_url = promo_title.optString("app_url");
            }

            product.is_virtual_bind_product = productInfo.optInt("is_virtual_bind_product") == 1;

            JSONArray promo_array = productInfo.optJSONArray("promo_label");
            if (promo_array != null && !JSONObject.NULL.equals(promo_array)) {
                int length = promo_array.length();
                for (int i = 0; i < length; i += 1) {
                    JSONObject obj = promo_array.optJSONObject(i);
                    // The first label whose channel_num is 1 or 3 supplies the banner and
                    // promotion fields and ends the loop, so later matches are ignored. An absent
                    // channel_num reads as -1 and never matches.
                    int channel_num = obj.optInt("channel_num", -1);
                    if (channel_num == 1 || channel_num == 3) {
                        product.banner_image = obj.optString("banner_image");
                        product.promotion_image = obj.optString("promotion_image");
                        product.promotion_word = obj.optString("promotion_word");
                        break;
                    }
                }
            }

            // parseCoupons returns null when coupon_model is absent, so mCoupons can be null as
            // well as empty.
            product.mCoupons = parseCoupons(productInfo);

            // parseEbook writes the ebook, paper book and platform banner fields directly into
            // product rather than returning them.
            parseEbook(productInfo);

            JSONObject publishInfo = productInfo.optJSONObject("publish_info");
            if (publishInfo != null && !JSONObject.NULL.equals(publishInfo)) {
                product.publisher = publishInfo.optString("publisher");
                product.standard_id = publishInfo.optString("standard_id");
                product.author_name = publishInfo.optString("author_name");
                product.binding = publishInfo.optString("binding");
                product.publish_date = publishInfo.optString("publish_date");
                product.number_of_pages = publishInfo.optString("number_of_pages");

                // 音像数据
                // 唱片
                product.singer = publishInfo.optString("singer");
                // 影视
                product.director = publishInfo.optString("director");
                product.actors = publishInfo.optString("actors");
                product.prod_length = publishInfo.optString("prod_length");
                product.effective_period = publishInfo
                        .optString("effective_period");
                product.subtitle_language = publishInfo
                        .optString("subtitle_language");
                product.manufacture_format = publishInfo
                        .optString("manufacture_format");
                JSONArray authorarr = publishInfo
                        .optJSONArray("author_arr");
                // A missing author_arr is skipped because NULL.equals(null) is true. An empty
                // array also leaves author_arr untouched.
                if (!JSONObject.NULL.equals(authorarr) && authorarr.length() > 0) {
                    int length = authorarr.length();
                    List<String> authorlist = new ArrayList<String>();
                    for (int i = 0; i < length; i++) {
                        authorlist.add(authorarr.optString(i));
                    }
                    product.author_arr = authorlist;
                }
                // parseAuthorList returns null when author_list is missing, and that null is
                // assigned to authorList.
                product.authorList = parseAuthorList(publishInfo.optJSONArray("author_list"));
            }

            JSONObject spuinfo = productInfo.optJSONObject("spuinfo");
            if (spuinfo != null) {
                product.spuNum = spuinfo.optString("num");
                product.spuId = spuinfo.optString("spus_id");
            }

            JSONObject category_info = productInfo
                    .optJSONObject("category_info");
            if (category_info != null && !JSONObject.NULL.equals(category_info)) {
                product.book_detail_category = category_info
                        .optString("book_detail_category");
                product.category_path = category_info.optString("category_path");
                product.path_name = category_info.optString("path_name");
                JSONArray full_categorys = category_info
                        .optJSONArray("full_categorys");
                // The first entry's path goes to mainCategory. The second entry's path and name
                // are read only when at least two entries exist. A non-object entry makes
                // getJSONObject throw JSONException, which is swallowed, keeping whatever was
                // assigned before it.
                if (full_categorys != null && full_categorys.length() > 0) {
                    try {
                        product.mainCategory = full_categorys.getJSONObject(0)
                                .optString("category_path");
                        if (full_categorys.length() > 1) {
                            product.secondCategory = full_categorys
                                    .getJSONObject(1).optString("category_path");
                            product.secondName = full_categorys
                                    .getJSONObject(1).optString("path_name");
                        }
                    } catch (JSONException e) {
                        // do nothing
                    }
                }
            }

            JSONObject stockinfo = productInfo.optJSONObject("stock_info");
            if (stockinfo != null && !JSONObject.NULL.equals(stockinfo)) {
                try {
                    // The stock_status set here can be replaced later: a non-empty product array
                    // under product_attr sets it to 1.
                    product.stock_status = stockinfo.optInt("stock_status");
                    product.areas = stockinfo.optString("provincies_str");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            JSONArray images = productInfo.optJSONArray("images");
            // Each image array is copied element by element with optString, keeping the reply's
            // order. An empty or missing array leaves the existing list in place.
            if (!JSONObject.NULL.equals(images) && images.length() > 0) {
                int length = images.length();
                List<String> smallImages = new ArrayList<String>();
                for (int i = 0; i < length; i++) {
                    smallImages.add(images.optString(i));
                }
                product.smallImages = smallImages;
            }

            JSONArray images_big = productInfo.optJSONArray("images_big");
            if (!JSONObject.NULL.equals(images_big)
                    && images_big.length() > 0) {
                int length = images_big.length();
                ArrayList<String> bigImages = new ArrayList<String>();
                for (int i = 0; i < length; i++) {
                    bigImages.add(images_big.optString(i));
                }
                product.bigImages = bigImages;
            }

            JSONObject stars = productInfo.optJSONObject("stars");
            if (stars != null && !JSONObject.NULL.equals(stars)) {
                // optDouble yields NaN when full_star is absent, and has_half_star defaults to
                // false.
                product.full_star = stars.optDouble("full_star");
                product.has_half_star = stars.optBoolean("has_half_star");
            }

            JSONArray promo_array_new = productInfo.optJSONArray("promo_model");
            // Each promo_model entry becomes a PromInfo, but only entries whose promotion_expire
            // is true at the end are added to proList. The product-wide is_strike is raised by any
            // entry marked is_strike, even one the filter leaves out, and it is never cleared
            // here.
            if (!JSONObject.NULL.equals(promo_array_new)
                    && promo_array_new.length() > 0) {
                List<PromInfo> proList = new ArrayList<PromInfo>();
                for (int i = 0; i < promo_array_new.length(); i++) {
                    JSONObject jsonObject = promo_array_new.optJSONObject(i);
                    PromInfo promInfo = new PromInfo();
                    promInfo.end_time = jsonObject.optString("end_date");

                    promInfo.promotion_id = jsonObject.optString("promotion_id");
                    promInfo.promotion_type = jsonObject
                            .optString("promotion_type");
                    promInfo.promotion_name = jsonObject
                            .optString("promotion_name");
                    promInfo.promotion_tag = jsonObject.optString("promotion_tag");

                    // Optional keys are tested by their string form first. A missing key therefore
                    // leaves the PromInfo default rather than being assigned optBoolean's false or
                    // an empty string.
                    if (!TextUtils.isEmpty(jsonObject.optString("promotion_expire"))) {
                        promInfo.promotion_expire = jsonObject.optBoolean("promotion_expire");
                    }
                    promInfo.word = jsonObject.optString("word");

                    if (!TextUtils.isEmpty(jsonObject.optString("is_strike"))) {
                        promInfo.is_strike = jsonObject.optBoolean("is_strike");
                        if (jsonObject.optBoolean("is_strike")) {
                            product.is_strike = true;
                        }
                    }

                    if (!TextUtils.isEmpty(jsonObject.optString("limit_buy_num"))) {
                        promInfo.limit_buy_num = jsonObject.optString("limit_buy_num");
                    }
                    if (!TextUtils.isEmpty(jsonObject.optString("min_buy_n"))) {
                        promInfo.min_buy_n = jsonObject.optString("min_buy_n");
                    }

                    JSONArray red = jsonObject.optJSONArray("red");
                    if (!JSONObject.NULL.equals(red) && red.length() > 0) {
                        int length = red.length();
                        List<String> reds = new ArrayList<String>();
                        for (int j = 0; j < length; j++) {
                            reds.add(red.optString(j));
                        }
                        promInfo.reds = reds;
                    }

                    JSONArray giftList = jsonObject.optJSONArray("gift_list");
                    if (!JSONObject.NULL.equals(giftList)
                            && giftList.length() > 0) {
                        int gift_len = giftList.length();
                        List<Gift> gifts = new ArrayList<Gift>();
                        for (int k = 0; k < gift_len; k++) {
                            JSONObject gift_json = giftList.optJSONObject(k);
                            Gift gift = new Gift();
                            gift.gift_id = gift_json.optString("gift_id");
                            gift.gift_name = gift_json.optString("gift_name");
                            gift.gift_original_price = gift_json.optString("gift_original_price");
                            gift.gift_sale_price = gift_json.optString("gift_sale_price");
                            gift.promotion_id = gift_json.optString("promotion_id");
                            gift.exchange_price = gift_json
                                    .optString("exchange_price");
                            gift.gift_image_url = gift_json
                                    .optString("gift_img_url");
                            String admin_modify_gift_image_url = gift_json.optString("exchange_img_url");
                            // A non-empty exchange_img_url replaces gift_img_url as the gift
                            // image, and it is also kept separately in exchange_img_url.
                            if (!CommonUtils.isEmptyString(admin_modify_gift_image_url)) {
                                gift.gift_image_url = admin_modify_gift_image_url;
                            }
                            gift.isSpu = gift_json.optInt("is_spu", 0) == 1;
                            gift.isEbook = gift_json.optInt("is_ebook", 0) == 1;
                            gift.exchange_img_url = gift_json.optString("exchange_img_url");
                            gift.exchange_text = gift_json.optString("exchange_text");
                            JSONObject stockInfo = gift_json.optJSONObject("stock");
                            if (!JSONObject.NULL.equals(stockInfo)) {
                                // A gift counts as in stock when stock_status is "1" or "2". A
                                // missing status defaults to "0", which counts as not in stock.
                                // With no stock object, isStock keeps the Gift default.
                                String stock_status = stockInfo.optString("stock_status","0");
                                gift.isStock =  stock_status.equals("1") || stock_status.equals("2");
                            }
                            gifts.add(gift);
                        }
                        promInfo.giftList = gifts;
                    }
                    if (promInfo.promotion_expire) {
                        proList.add(promInfo);
                    }
                }
                product.proList = proList;
            }

            // Shop data, description data and sorted description data come from the top-level
            // reply, not from product_info_new.
            JSONObject shopinfo = json.optJSONObject("shop_info");
            if (shopinfo != null && !JSONObject.NULL.equals(shopinfo)) {
                product.shop_name = shopinfo.optString("shop_name");
                product.shop_is_cod = shopinfo.optString("shop_is_cod");
                product.shop_address = shopinfo.optString("area");
                product.delivery_address = shopinfo.optString("delivery_address");
                product.shopLogoUrl = shopinfo.optString("shop_logo");
                product.app_shop_url = shopinfo.optString("app_shop_url");
                product.isShopCollected = shopinfo.optBoolean("is_collected");
                product.dd_shop_id = shopinfo.optString("dd_shop_id", "");
                product.shop_type = shopinfo.optString("shop_type");
            }

            JSONObject product_desc = json.optJSONObject("product_desc");
            if (product_desc != null
                    && !JSONObject.NULL.equals(product_desc)) {
                product.abs = product_desc.optString("abstract");
                product.authorIntro = product_desc
                        .optString("authorintro");
                product.content = product_desc.optString("content");
                product.catalog = product_desc.optString("catalog", "");
                product.beautiful_image = product_desc
                        .optString("beautiful_image");
                product.mediafeeback = product_desc
                        .optString("mediafeeback");
                product.extract = product_desc.optString("extract");
            }

            JSONArray product_desc_sorted = json
                    .optJSONArray("product_desc_sorted");
            // Builds bookDetail in reply order. A format of "publisinfo" carries an array of
            // name/content pairs; every other format keeps content as a single string. Any
            // exception ends the loop through break, so entries already added stay and the rest
            // are not added.
            if (product_desc_sorted != null
                    && product_desc_sorted.length() > 0) {
                int len = product_desc_sorted.length();
                product.bookDetail = new ArrayList<Product.BookDetail>();
                for (int i = 0; i < len; i++) {
                    try {
                        JSONObject itemObj = product_desc_sorted
                                .getJSONObject(i);
                        Product.BookDetail bookDetail = new Product.BookDetail();
                        bookDetail.format = itemObj.optString("format");
                        bookDetail.title = itemObj.optString("name");
                        if ("publisinfo".equals(bookDetail.format)) {
                            JSONArray arr = itemObj.optJSONArray("content");
                            bookDetail.item = new ArrayList<Product.BookDetailBase>();
                            int size = arr.length();
                            for (int j = 0; j < size; j++) {
                                JSONObject jsonObject = arr.optJSONObject(j);
                                Product.BookDetailBase base = new Product.BookDetailBase();
                                base.content = jsonObject
                                        .optString("content");
                                base.name = jsonObject.optString("name");
                                bookDetail.item.add(base);
                            }
                        } else {
                            bookDetail.content = itemObj
                                    .optString("content");
                        }
                        product.bookDetail.add(bookDetail);
                    } catch (Exception e) {
                        break;
                    }
                }
            }

            JSONObject productAttr = json.optJSONObject("product_attr");
            if (productAttr != null
                    && !JSONObject.NULL.equals(productAttr)) {
                product.cs_attr1_name = productAttr.optString("attr1_name");
                product.cs_attr2_name = productAttr.optString("attr2_name");

                // A non-empty product array sets stock_status to 1, replacing the value from
                // stock_info, and builds one ProductItem per entry.
                JSONArray productArray = productAttr.optJSONArray("product");
                if (!JSONObject.NULL.equals(productArray)
                        && productArray.length() > 0) {
                    product.stock_status = 1;
                    int len = productArray.length();
                    List<ProductItem> pItems = new ArrayList<ProductItem>();
                    for (int i = 0; i < len; i++) {
                        JSONObject itemObj = productArray.optJSONObject(i);
                        ProductItem item = new ProductItem();
                        // main_product_id is overwritten by each entry's prdid. After the loop it
                        // holds the last entry's value, replacing the one read from
                        // product_info_new, and isShowSKUName below uses this value.
                        product.main_product_id = itemObj.optString("prdid");
                        item.itemId = itemObj.optString("itemid");
                        item.color = itemObj.optString("color");
                        item.size = itemObj.optString("size", "");
                        item.product_name = itemObj.optString("product_name", "");
                        item.is_sold_out = itemObj.optInt("is_sold_out", 1) == 0;
                        item.itemImgUrl = itemObj.optString("image", "");
                        item.itemImgLUrl = itemObj.optString("image_l", "");
                        item.show_price_name = itemObj.optString("show_price_name");
                        item.price_3 = itemObj.optString("price_3");
                        item.price_name_3 = itemObj.optString("price_name_3");
                        item.stock_status = itemObj.optInt("stock_status");
                        item.login_note = itemObj.optString("login_note");
                        item.login_url = itemObj.optString("login_url");
                        // The price key is named by the item's own show_price_name. For
                        // show_price_name "price_3", the item's price_3 value is copied into
                        // price.
                        item.price = itemObj.optString(item.show_price_name);
                        item.promo_price = itemObj.optString("promoPrice");
                        pItems.add(item);
                    }
                    product.productItems = pItems;
                    // The item whose itemId matches default_pid becomes colorSizeItem. When none
                    // matches, the first item is used; index 0 exists because the array length was
                    // checked to be above zero.
                    String itemid = productAttr.optString("default_pid", "");
                    for (ProductItem item : product.productItems) {
                        if (itemid.equals(item.itemId)) {
                            product.colorSizeItem = item;
                            break;
                        }
                    }
                    if (product.colorSizeItem == null) {
                        product.colorSizeItem = product.productItems.get(0);
                    }
                }

                JSONObject mainProduct = productAttr
                        .optJSONObject("mainproduct");
                if (mainProduct != null && !JSONObject.NULL.equals(mainProduct)) {
                    product.colorName = mainProduct.optString("colorName");
                    product.sizeName = mainProduct.optString("sizeName");
                }
                // isShowSKUName becomes true only when main_product_id is non-empty, is not "0"
                // and differs from the product id. This is checked only when product_attr exists,
                // and the flag is never set to false here. For example, id "100" with
                // main_product_id "200" gives true.
                if (!TextUtils.isEmpty(product.main_product_id) && !TextUtils.equals("0", product.main_product_id)
                        && !TextUtils.equals(product.id, product.main_product_id)) {
                    product.isShowSKUName = true;
                }

            }

            JSONObject bang_rankJson = productInfo
                    .optJSONObject("bang_rank");
            // A missing bang_rank is skipped through NULL.equals(null). When it is present, a new
            // BookBangRank replaces book_bang_rank.
            if (!JSONObject.NULL.equals(bang_rankJson)) {
                Product.BookBangRank bang_rank = new Product.BookBangRank();
                bang_rank.catPath = bang_rankJson.optString("catPath");
                bang_rank.path_name = bang_rankJson.optString("path_name");
                bang_rank.rank = bang_rankJson.optString("rank");
                bang_rank.word = bang_rankJson.optString("word");
                product.book_bang_rank = bang_rank;
            }

            JSONObject publish_infoJson = productInfo
                    .optJSONObject("publish_info");
            // publish_info is read a second time, into a separate PublicInfo. Unlike the earlier
            // block, publicInfo is always assigned, so without publish_info product.publicInfo
            // becomes an empty PublicInfo.
            Product.PublicInfo publicInfo = new Product.PublicInfo();
            if (!JSONObject.NULL.equals(publish_infoJson)) {
                publicInfo.author_name = publish_infoJson
                        .optString("author_name");
                publicInfo.binding = publish_infoJson
                        .optString("binding");
                publicInfo.number_of_pages = publish_infoJson
                        .optString("number_of_pages");
                publicInfo.publish_date = publish_infoJson
                        .optString("publish_date");
                publicInfo.publisher = publish_infoJson
                        .optString("publisher");
            }

            product.publicInfo = publicInfo;

            // The last two steps read shop_promo from the top-level reply and product_media from
            // product_info_new.
            parseShopPromo(json);

            parseMedia(productInfo.optJSONArray("product_media"));
        }

    }

    /**
     * Fills the ebook flags, the ebook_info and paper_book_info fields, and the platform banner.
     * is_ebook and has_ebook are true only for "1" and default to "0".
     */
    private void parseEbook(JSONObject productInfo) {
        if (PatchProxy.proxy(new Object[]{productInfo}, this, patchRedirect, false, 32415, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        //电子书商品属性查询
        //是否是电子书
        product.is_ebook = productInfo.optString("is_ebook", "0").equals("1");
        //是否有导读电子书
        product.has_ebook = productInfo.optString("has_ebook", "0").equals("1");

        JSONObject ebookinfo = productInfo.optJSONObject("ebook_info");
        // bd_promo_price is copied whether or not ebook_info exists.
        product.bd_promo_price = productInfo.optString("bd_promo_price");
        if (ebookinfo != null) {
            String ebook_url_path = ebookinfo
                    .optString("read_ebook_at_h5_url", "");
            String device_type =ebookinfo.optString("device_type", "");
            // H5 reading is enabled when device_type contains the lowercase text android.
            // String.contains is case-sensitive, so a value holding only "Android" does not match.
            product.read_ebook_at_h5 = device_type.contains("android");
            product.ebook_url = ebook_url_path;
            product.ebook_price = ebookinfo.optString("sale_price", "");
            product.ebook_pid = ebookinfo
                    .optString("ebook_product_id", "");
            product.is_support_buy_ebook = ebookinfo.optBoolean(
                    "is_client_buy", false);
            product.ebook_download_url = ebookinfo
                    .optString("ebook_download_url", "");
            product.ebook_download_app_url = ebookinfo.optString("ebook_download_app_url");
            product.ddreader_download_url = ebookinfo.optString("ddreader_download_url");
        }

        JSONObject paperBookInfo = productInfo
                .optJSONObject("paper_book_info");
        if (paperBookInfo != null) {
            product.paper_book_pid = paperBookInfo.optString("product_id",
                    "");
            product.paper_book_price = paperBookInfo.optString("sale_price",
                    "");
            product.paper_book_shop_id = paperBookInfo.optString("shop_id", "");
            JSONObject stockInfo = paperBookInfo.optJSONObject("stock_info");
            // Only stock_status and pre_sale sit inside the try. If either throws, the catch
            // prints the stack trace and keeps the paper book fields already set above.
            try {
                if (stockInfo != null && !JSONObject.NULL.equals(stockInfo)) {
                    product.paper_book_stock_status = stockInfo
                            .optInt("stock_status");
                }
                product.paper_book_pre_sale = paperBookInfo.optInt("pre_sale");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        JSONObject platformBanner = productInfo.optJSONObject("platform_banner");
        // Banner and link default to empty strings when platform_banner exists without them.
        // Without platform_banner, both keep Product's defaults.
        if(platformBanner != null){
            product.bannerImage = platformBanner.optString("banner", "");
            product.bannerLink = platformBanner.optString("link","");
        }
    }

    /**
     * Builds product.shopPromo from the top-level shop_promo object. A missing object is skipped
     * through NULL.equals(null), leaving shopPromo as it was.
     */
    private void parseShopPromo(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32414, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject promModel = json.optJSONObject("shop_promo");
        if (!JSONObject.NULL.equals(promModel)) {
            PromInfo info = new PromInfo();
            info.promotion_id = promModel.optString("promotion_id", "");
            info.promotion_type = promModel.optString("promotion_type");
            info.promotion_tag = promModel.optString("promotion_tag");
            info.promotion_name = promModel.optString("promotion_name");
            info.word = promModel.optString("word");
            // An empty word falls back to promotion_name, so a promo that carries only a name
            // still has display text.
            if (TextUtils.isEmpty(info.word)) {
                info.word = promModel.optString("promotion_name");
            }
            product.shopPromo = info;
        }
    }

    /**
     * Assigns videos by type: "1" goes to mainVideo and every other type, including an absent one,
     * goes to detailVideo. When several entries map to the same slot, the last one wins.
     */
    private void parseMedia(JSONArray mediaList) {
        if (PatchProxy.proxy(new Object[]{mediaList}, this, patchRedirect, false, 32413, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // The NULL.equals test also covers a Java null, so length() is reached only for a real
        // array.
        if (JSONObject.NULL.equals(mediaList) || mediaList.length() == 0) {
            return;
        }
        for (int i = 0; i < mediaList.length(); i++) {
            JSONObject jsonObject = mediaList.optJSONObject(i);
            if (!JSONObject.NULL.equals(jsonObject)) {
                String type = jsonObject.optString("type");
                Product.VideoInfo info = new Product.VideoInfo();
                info.videoUrl = jsonObject.optString("url");
                info.videoLength = jsonObject.optInt("mediaLength");
                info.videoImg = jsonObject.optString("coverImage");
                if (type.equals("1")) {
                    product.mainVideo = info;
                } else {
                    product.detailVideo = info;
                }
            }
        }
    }

    /**
     * 解析优惠卷
     */
    public static List<MyCoupon> parseCoupons(JSONObject productinfo) {
        // Static, so the proxy receives null in place of this. A handled call returns the
        // redirect's list directly.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{productinfo}, null, patchRedirect, true, 32412, new Class[]{JSONObject.class}, List.class);
        if (proxyResult.isSupported) return (List<MyCoupon>)proxyResult.result;
        // Keeps only coupons whose activity_display_terminal contains "Android"; the test is
        // case-sensitive. For "Android,iOS" the coupon is kept, and for "iOS" it is dropped.
        // Returns null when coupon_model is absent and an empty list when the array exists but
        // nothing matches.
        JSONArray coupon_model = productinfo
                .optJSONArray("coupon_model");
        List<MyCoupon> coupons = null;
        if (coupon_model != null && !JSONObject.NULL.equals(coupon_model)) {
            int length = coupon_model.length();
            coupons = new ArrayList<MyCoupon>();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = coupon_model.optJSONObject(i);
                if (jsonObject != null && !JSONObject.NULL.equals(jsonObject)) {
                    String activity_display_terminal = jsonObject.optString(
                            "activity_display_terminal");
                    //只需要展示安卓端的优惠券
                    if(!TextUtils.isEmpty(activity_display_terminal) && activity_display_terminal.contains("Android")){
                        MyCoupon coupon = new MyCoupon();
                        coupon.activitySerialNum = jsonObject.optString("activity_serial_num");
                        coupon.apply_id = jsonObject.optString("coupon_apply_id");
                        coupon.face_value = jsonObject.optString("coupon_value");
                        coupon.type = jsonObject.optString("coupon_apply_money_type");
                        coupon.end_date = jsonObject.optString("coupon_end_date");
                        coupon.remark = jsonObject.optString("coupon_use_scope_desc");
                        coupon.remark_href = jsonObject.optString("coupon_app_url");
                        coupon.valid_date = jsonObject.optString("coupon_expiry_date");
                        coupon.name = jsonObject.optString("coupon_limit_amount_str");
                        coupon.simple_name = jsonObject.optString("coupon_label");
                        coupon.use_channel = jsonObject.optString("activity_received_lowest_user_level");
                        coupon.activityUserRecNum = jsonObject.optInt("activity_everyone_rec_num");
                        coupon.couponShortLabel = jsonObject.optString("coupon_short_label");
                        coupons.add(coupon);
                    }
                }
            }
        }
        return coupons;
    }

    private List<Product.AuthorModel> parseAuthorList(JSONArray aboutAuthorArray) {
        // Turns author_list into AuthorModel entries. It returns null when isNullJson reports the
        // array as null and skips each element for which isNullJson reports true, so the result
        // can be shorter than the array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aboutAuthorArray}, this, patchRedirect, false, 32417, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) return (List<Product.AuthorModel>)proxyResult.result;
        if (isNullJson(aboutAuthorArray)) {
            return null;
        }
        List<Product.AuthorModel> list = new ArrayList<>();
        int len = aboutAuthorArray.length();
        for(int i =0;i<len;++i){
            JSONObject objJson = aboutAuthorArray.optJSONObject(i);
            if (isNullJson(objJson)) {
                continue;
            }
            Product.AuthorModel author = new Product.AuthorModel();
            author.linkUrl = objJson.optString("linkURL");
            author.authorName = objJson.optString("author_name");
            author.hasAuthorDetail = objJson.optBoolean("has_author_detail",
                    false);
            list.add(author);
        }
        return list;
    }

    /**
     *
     * 要展示的产品标签
     */
    private void parseProductTags(BaseProductInfo productData, JSONObject jsonObject){
        // Replaces productTags with a new list whenever product_tags is present, even when the
        // array is empty; an absent array leaves productTags unchanged. Non-object entries are
        // skipped, and type reads as 0 when absent.
        if (PatchProxy.proxy(new Object[]{productData, jsonObject}, this, patchRedirect, false, 32416, new Class[]{BaseProductInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (JSONObject.NULL.equals(jsonObject)) {
            return;
        }
        JSONArray product_tags = jsonObject.optJSONArray("product_tags");
        if (product_tags != null && !JSONObject.NULL.equals(product_tags)) {
            productData.productTags = new ArrayList<ProductTag>();
            for (int i =0;i<product_tags.length();++i){
                JSONObject obj = product_tags.optJSONObject(i);
                if (!JSONObject.NULL.equals(obj)) {
                    ProductTag tag = new ProductTag();
                    tag.name = obj.optString("name");
                    tag.type = obj.optInt("type");
                    productData.productTags.add(tag);
                }
            }
        }
    }

    /**
     * Adds the get_product parameters to the caller's map in place, replacing any keys of the same
     * names, then hands the map to ApiRequest.request. Putting the keys first means the base call
     * sees all of them.
     */
    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32410, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "get_product");
        params.put("pid", productId);
        params.put("img_size", "h");
        params.put("abtest",abTestEnabled ? "1" : "0");

        // With the constructor's expandMode of 0, the expand value sent is "1,2,3,4,5,6".
        if (expandMode == 0) {
            params.put("expand", expandAllTypes);
        } else if(expandMode == 1) {
            params.put("expand", expandBasicTypes);
        } else {
            params.put("expand", expandOtherTypes);
        }

        super.request(params);
    }

}
