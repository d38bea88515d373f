/*
 * Builds the cart-fetch request and turns its JSON reply into a CartData object with a flat list
 * of display rows. request adds fixed parameters, the optional encoded address and location data.
 * hanler first records the receive and server times, because each product parsed later copies
 * them. It then reads the top-level totals and parses the shops (plain products, collections,
 * stockout products, coupons, shop promotion) and the invalid products. After that it reads the
 * coupon, favor and price details, and buildItems finally flattens everything into ordered
 * CartNode rows with styles and separators. Most methods first call PatchProxy with quickRedirect
 * and, when it reports isSupported, return its result instead of running their own body.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.model.CartData;
import com.dangdang.buy2.cart.model.CartFavorGroup;
import com.dangdang.buy2.cart.model.CartGiftItem;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.model.CartMerchantSummary;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartOrderInfo;
import com.dangdang.buy2.cart.model.CartPriceInfo;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.model.CartPromotion;
import com.dangdang.buy2.cart.model.CartRowItem;
import com.dangdang.buy2.cart.model.CartSectionHeader;
import com.dangdang.buy2.cart.model.CartSectionItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.CartAttribute;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.GiftEntity;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsing state lives in instance fields, so hanler and its helpers share receiveTime, serverTime,
 * itemCount and cartData instead of passing them as arguments.
 */
public final class NewCartRequest extends ApiRequest {
    /**
     * Static, so shared by all instances; it is passed into each PatchProxy.proxy call in this
     * class.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set once by the constructor; request sends it only when non-empty, and URL-encodes it first.
     */
    private String address;
    /**
     * Used only in parseShops to sort each shop's merged list of plain products and collections;
     * the comparator is given this request instance.
     */
    private Comparator<CartRowItem> productOrder = new CartItemComparator(this);
    /**
     * Stays null until hanler runs; each hanler call replaces it with a new CartData.
     */
    private CartData cartData;

    /**
     * Raised by buildItems by the number of product rows placed under shops, then copied to
     * cartData.selectedCount. For example, a shop with 2 plain products, one collection of 3 and 1
     * stockout product adds 2 + 3 + 1 = 6. Invalid products are never counted.
     */
    private int itemCount;

    /**
     * 收到数据的时间
     */
    private long receiveTime;
    /**
     * 服务器时间
     */
    private long serverTime;

    /**
     * The device token and session id headers are added once here, so every later request from
     * this instance carries the same values.
     */
    public NewCartRequest(Context context, String address) {
        super(context);
        this.address = address;

        // 设置请求头
        Map<String, String> headers = new HashMap<>();
        headers.put("udid", CommonUtils.getDeviceToken(context));
        headers.put("root-token", CommonUtils.getSessionId(context));
        addHeaders(headers);
    }

    /**
     * Runs super.request first, so any keys set below replace same-named keys the base class put
     * into params; params must therefore be a mutable, non-null map.
     */
    @Override
    public final void request(final Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 7689, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("action", "get_new_cart");
        params.put("isSupportDiscountCoupon", "1");
        params.put("img_size", "");
        if (!TextUtils.isEmpty(address)) {
            // Encoded before it goes into the map so the address text survives as a single query
            // value; an empty or null address leaves the key out entirely.
            params.put("address", URLEncoder.encode(address));
        }
        // Location parameters are added last, so any key they share with the entries above wins.
        LocationPrefs.addLocationParams(mContext, params);
    }

    /**
     * Order matters here: receiveTime and serverTime are assigned before any parsing, because
     * parseProduct2 copies both fields into each product it creates.
     */
    @Override
    public final void hanler(final JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 7690, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(result);
        receiveTime = System.currentTimeMillis();
        // optLong gives 0 when current_time is missing, and that 0 is then stored in
        // cartData.updatedAt and in each product.
        serverTime = result.optLong("current_time");

        {
            cartData = new CartData();
            cartData.updatedAt = serverTime;
            // Defaults to 0 when product_total is absent.
            cartData.count = result.optInt("product_total", 0);
            cartData.buyerName = result.optString("reduce_price_tips"); // 降价提示

            cartData.cartId = result.optString("m_pids");

            cartData.addressId = result.optString("free_shipping_money"); // 包邮金额
            cartData.couponCode = result.optString("free_shipping_lack_money");

            // 商品总体信息
            JSONObject price_json = result.optJSONObject("price");
            // When the price object is absent, totalPrice and discountAmount keep the defaults of
            // CartData.
            if (!isNullJson(price_json)) {
                // optDouble without a fallback returns NaN for a missing key, so a price object
                // lacking total yields NaN, not 0.
                cartData.totalPrice = price_json.optDouble("total"); // 总价
                cartData.discountAmount = price_json.optDouble("total_favor"); // 优惠价
            }

            // 赠送书信息
            JSONObject donateObject = result.optJSONObject("print_book_donate");
            // The gift entry exists only when print_book_donate is present; otherwise
            // cartData.giftInfo is left unset.
            if (!isNullJson(donateObject)) {
                CartGiftItem giftInfo = new CartGiftItem();
                giftInfo.giftName = donateObject.optString("description");
                giftInfo.giftImage = donateObject.optString("uri");
                // The gift id is taken from the server time, not from any field of the donate
                // object.
                giftInfo.giftId = serverTime;
                cartData.giftInfo = giftInfo;
            }
        }

        // These three top-level values are copied onto each parsed shop in parseShops as link,
        // notice and checked.
        String productLink = result.optString("shiping_freight_default_tips");
        String productNotice = result.optString("shop_shiping_freight");
        // True only when the value reads exactly "1"; a missing key gives the empty string and so
        // false.
        boolean hasCoupon = "1".equals(result.optString("is_show_shop_fight_entrance"));

        // 1.解析购物车商品列表
        List<CartMerchant> shops;
        {
            JSONArray shopsArray = result.optJSONArray("");
            // parseShops returns null when the array is absent; buildItems and filterCouponShops
            // both accept a null list.
            shops = parseShops(shopsArray, productLink, productNotice, hasCoupon);
        }

        // 2.解析购物车失效商品列表
        List<CartProduct2> invalidProducts;
        {
            JSONArray productsArray = result.optJSONArray("invalid_products");
            // Invalid products are parsed without shop ids or a shop kind, since they are not tied
            // to any shop here.
            invalidProducts = parseProducts(productsArray, "", "");
        }

        // 3.解析其他业务信息
        CartMerchantSummary pointInfo = new CartMerchantSummary();
        {
            // Defaults to 0 when coupon_not_take_tips is absent.
            pointInfo.totalAmount = result.optDouble("coupon_not_take_tips", 0);
            // Must run after parseShops, because it reads each shop's editable flag and coupon
            // list.
            pointInfo.merchants = filterCouponShops(shops);
        }

        // 4.解析凑单优惠信息
        {
            cartData.remark = productNotice;
            // Null when reduce_product is absent; only its reduce_tips text is kept.
            cartData.favorInfo = parseFavors(result.optJSONObject("reduce_product"));
            cartData.hasCoupon = hasCoupon;
            // Null when coupon_preferential_detail is absent.
            cartData.priceInfo = parsePriceInfo(result.optJSONObject("coupon_preferential_detail"));
        }

        // 5.填充购物车条目内容(商家、商品、失效商品)
        cartData.items = buildItems(shops, invalidProducts);
        cartData.selectedCount = itemCount;
        cartData.pointInfo = pointInfo; // 其他业务信息-商品列表
    }

    /**
     * Flattens shops into display rows. For each kept shop the order is: the shop node; then for
     * each row either a single product or a collection header plus its products, each followed by
     * the shop's separator; then an optional selected-gift row and separator; then stockout
     * products and a separator. For a shop with product P and collection C[a, b] the output is
     * shop, P, sep, C, a, b, sep. Invalid products come at the very end behind a type-11 node.
     */
    private List<CartNode> buildItems(List<CartMerchant> shops, List<CartProduct2> invalidProducts) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shops, invalidProducts}, this, quickRedirect, false, 7691, new Class[]{List.class, List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<CartNode> items = new ArrayList<>();

        if (!ListUtils.isEmpty(shops)) {
            for (CartMerchant shop : shops) {
                // A shop with neither rows nor stockout products is dropped entirely, so it
                // produces no shop node and no separator.
                if (!(ListUtils.isEmpty(shop.items) && ListUtils.isEmpty(shop.products))) {
                    // The shop node points at itself as merchant, matching the rows below, which
                    // all point at the same shop.
                    shop.setMerchant(shop);
                    items.add(shop);

                    // One separator node is created per shop, and the same object is inserted
                    // after each group, so any change made to it shows at every position where it
                    // appears.
                    CartNode cartItem = CartHelper.createCartItem(10);
                    cartItem.setMerchant(shop);

                    if (!ListUtils.isEmpty(shop.items)) {
                        for (CartRowItem rowItem : shop.items) {
                            if (rowItem instanceof CartProduct2) {
                                rowItem.setMerchant(shop);
                                // A lone product gets style 3, the same value markEdges gives a
                                // one-element list.
                                rowItem.setStyle(3);
                                items.add(rowItem);

                                items.add(cartItem);
                                itemCount++;
                            } else if (rowItem instanceof CartPromotion) {
                                CartPromotion promotion = (CartPromotion) rowItem;
                                // Collections with no products are skipped: no header, no
                                // separator and no count.
                                if (!ListUtils.isEmpty(promotion.products)) {
                                    promotion.setMerchant(shop);
                                    promotion.setStyle(1);
                                    items.add(promotion);

                                    for (CartProduct2 product : promotion.products) {
                                        product.setMerchant(shop);
                                    }

                                    // size is at least 1 here because of the isEmpty check above,
                                    // so size - 1 is a valid index.
                                    int size = promotion.products.size();
                                    // Only in this case does the last product get style 0 and a
                                    // style-2 section row carrying the promotion follow the
                                    // products. Otherwise the last product gets style 2 and no
                                    // section row is added. Earlier products in the collection are
                                    // not restyled here.
                                    if (promotion.giftSign && "201".equals(promotion.promotionType)) {
                                        promotion.products.get(size - 1).setStyle(0);
                                        items.addAll(promotion.products);

                                        CartSectionItem sectionItem = new CartSectionItem();
                                        sectionItem.setMerchant(shop);
                                        sectionItem.setStyle(2);
                                        sectionItem.product = promotion;
                                        items.add(sectionItem);
                                    } else {
                                        promotion.products.get(size - 1).setStyle(2);
                                        items.addAll(promotion.products);
                                    }
                                    items.add(cartItem);
                                    // Counts every product of the collection, including any
                                    // gift-section case above.
                                    itemCount += size;
                                }
                            }
                        }

                        // Checked only inside the rows branch, so a shop holding only stockout
                        // products never gets a selected-gift row.
                        CartSectionItem item = findSelectedGift(shop);
                        if (item != null) {
                            items.add(item);
                            items.add(cartItem);
                        }
                    }

                    // Stockout products come after all rows of the shop and are styled by
                    // markEdges as one group.
                    if (!ListUtils.isEmpty(shop.products)) {
                        markEdges(shop.products);
                        for (CartProduct2 product : shop.products) {
                            product.setMerchant(shop);
                        }
                        items.addAll(shop.products);

                        items.add(cartItem);
                        itemCount += shop.products.size();
                    }
                }
            }
        }

        // The invalid block gets a header node but no trailing separator, and it adds nothing to
        // itemCount.
        if (!ListUtils.isEmpty(invalidProducts)) {
            CartNode giftCart = CartHelper.createCartItem(11);
            items.add(giftCart);

            markEdges(invalidProducts);
            items.addAll(invalidProducts);
        }
        return items;
    }

    /**
     * Sets edge styles only. A one-element list gets 3; for two or more, the first gets 1 and the
     * last gets 2, and middle items are left as they are. For 3 items the styles are 1, unchanged,
     * 2. A null or empty list is left alone.
     */
    private void markEdges(List<CartProduct2> products) {
        if (!PatchProxy.proxy(new Object[]{products}, this, quickRedirect, false, 7692, new Class[]{List.class}, Void.TYPE).isSupported && !ListUtils.isEmpty(products)) {
            int size = products.size();
            if (size == 1) {
                products.get(0).setStyle(3);
            } else {
                products.get(0).setStyle(1);
                products.get(size - 1).setStyle(2);
            }
        }
    }

    /**
     * Returns null for a null or empty input. Otherwise it returns a new list, possibly empty,
     * keeping input order and holding only shops whose editable flag is true and whose coupon list
     * is non-empty.
     */
    private List<CartMerchant> filterCouponShops(List<CartMerchant> shops) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shops}, this, quickRedirect, false, 7693, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (!ListUtils.isEmpty(shops)) {
            List<CartMerchant> merchants = new ArrayList<>();

            for (CartMerchant shop : shops) {
                if (shop.editable && !ListUtils.isEmpty(shop.coupons)) {
                    merchants.add(shop);
                }
            }
            return merchants;
        }
        return null;
    }

    /**
     * Yields a row only for a shop promotion of type "12" that has at least one gift marked
     * isSelected. It stops at the first such gift and returns a new style-3 section row carrying
     * the whole promotion; in all other cases, including a null promotion, it returns null.
     */
    private CartSectionItem findSelectedGift(CartMerchant shop) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{shop}, this, quickRedirect, false, 7694, new Class[]{CartMerchant.class}, CartSectionItem.class);
        if (proxyResult.isSupported) {
            return (CartSectionItem) proxyResult.result;
        }
        if (shop.promotion != null) {
            if ("12".equals(shop.promotion.promotionType) && !ListUtils.isEmpty(shop.promotion.gifts)) {
                for (GiftEntity gift : shop.promotion.gifts) {
                    if (gift.isSelected) {
                        CartSectionItem sectionItem = new CartSectionItem();
                        sectionItem.setMerchant(shop);
                        sectionItem.setStyle(3);
                        sectionItem.product = shop.promotion;
                        return sectionItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the array is absent, and otherwise a list holding one CartMerchant per
     * non-null object entry, in array order. Each shop receives the shared top-level link, notice
     * and checked values before its own fields are read.
     */
    private List<CartMerchant> parseShops(JSONArray array, String link, String notice, boolean hasCoupon) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array, link, notice, Byte.valueOf(hasCoupon ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 7695,
                new Class[]{JSONArray.class, String.class, String.class, Boolean.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<CartMerchant> list = null;
        if (!isNullJson(array)) {
            list = new ArrayList<>();

            for (int n = 0, len = array.length(); n < len; n++) {
                JSONObject object = array.optJSONObject(n);
                if (!isNullJson(object)) {
                    CartMerchant shop = new CartMerchant();
                    shop.link = link;
                    shop.notice = notice;
                    shop.checked = hasCoupon;
                    shop.kind = object.optString("show_type"); // 店铺类型
                    shop.allCheck = object.optBoolean("is_all_check"); // 店铺是否全选
                    shop.editable = object.optBoolean("all_coupon_not_take"); // 店铺优惠券是否都未领取
                    // Only the first shop promotion is kept; see parsePromotions.
                    shop.promotion = parsePromotions(object.optJSONArray("shop_promotions")); // 店铺营销
                    {
                        JSONArray basics = object.optJSONArray("shop_basics");
                        if (!isNullJson(basics)) {
                            // Only the first element of shop_basics is read, and any further
                            // entries are ignored.
                            JSONObject basic = basics.optJSONObject(0);
                            shop.merchantId = basic.optString("shop_id"); // 店铺id
                            shop.logo = basic.optString("shop_name"); // 店铺名称
                        }
                    }

                    // Stays null when shop_ids is absent, and that null is then passed as shopIds
                    // to every product of this shop.
                    String merchantName = null;
                    JSONArray ids = object.optJSONArray("shop_ids"); // 店铺所包含的店铺id
                    if (!isNullJson(ids)) {
                        // Each id is followed by a comma, including the last, so ids ["a", "b"]
                        // give "a,b,".
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0, size = ids.length(); i < size; i++) {
                            sb.append(ids.optString(i));
                            sb.append(",");
                        }
                        merchantName = sb.toString();
                        shop.merchantName = merchantName;
                    }

                    // Plain products and collections share one list so they can be sorted
                    // together; stockout products are kept apart in shop.products.
                    List<CartRowItem> items = new ArrayList<>();
                    {
                        {
                            JSONArray array2 = object.optJSONArray("products");
                            List<CartProduct2> products = parseProducts(array2, merchantName, shop.kind); // 普通商品
                            if (!ListUtils.isEmpty(products)) {
                                items.addAll(products);
                            }

                            List<CartPromotion> collections = parseCollections(object.optJSONArray("collections"),
                                    merchantName, shop.kind); // 特殊商品组
                            if (!ListUtils.isEmpty(collections)) {
                                items.addAll(collections);
                            }

                            // Stockout products are neither merged into items nor sorted.
                            shop.products = parseProducts(object.optJSONArray("shop_stockout_products"),
                                    merchantName, shop.kind); // 售罄商品

                            shop.coupons = parseCouponList(object.optJSONArray("coupon_vo_list")); // 优惠券

                            // Runs after shop_basics was read, so for this kind it overrides both
                            // values: merchantId is cleared and, when collections exist, logo
                            // takes the first collection's name.
                            if ("SELF_MERCHANT_OR_EYES_ENO".equals(shop.kind)) {
                                shop.merchantId = "";
                                if (!ListUtils.isEmpty(collections)) {
                                    shop.logo = collections.get(0).name;
                                }
                            }
                        }

                        if (!ListUtils.isEmpty(items)) {
                            // Collections.sort is stable, so rows the comparator treats as equal
                            // keep the order in which they were added: plain products first, then
                            // collections. When both lists are empty, shop.items is left unset.
                            Collections.sort(items, productOrder);
                            shop.items = items;
                        }
                    }

                    list.add(shop);
                }
            }
        }
        return list;
    }

    /**
     * Returns null when the array is absent. Each object entry becomes a CartPromotion holding its
     * parsed products. The promotion fields are filled only when collection_promotion is present,
     * but the collection is added to the result either way.
     */
    private List<CartPromotion> parseCollections(JSONArray array, String merchantName, String shopKind) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array, merchantName, shopKind}, this, quickRedirect, false, 7696,
                new Class[]{JSONArray.class, String.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        if (isNullJson(array)) {
            return null;
        }

        List<CartPromotion> collections = new ArrayList<>();
        for (int n = 0, len = array.length(); n < len; n++) {
            JSONObject object = array.optJSONObject(n);
            if (!isNullJson(object)) {
                CartPromotion collection = new CartPromotion();
                collection.products = parseProducts(object.optJSONArray("products"), merchantName, shopKind);

                JSONObject object2 = object.optJSONObject("collection_promotion");
                if (!isNullJson(object2)) {
                    collection.promotionId = object2.optString("promotion_id"); // 营销id
                    collection.promotionType = object2.optString("promotion_type"); // 营销类型
                    collection.title = object2.optString("promotion_title", ""); // 营销抬头
                    collection.tips = object2.optString("promotion_tips", ""); // 营销提示语

                    collection.name = object2.optString("promotion_name"); // 营销名称
                    collection.countDown = object2.optLong("count_down_time"); // 倒计时
                    collection.desc = object2.optString("promotion_desc");
                    // -1 when absent, the same default parseProduct2 uses for a product's own
                    // limit.
                    collection.maxLimitBuy = object2.optInt("max_limit_buy", -1);
                    collection.giftSign = "".equals(object2.optString("promotion_gift_sign"));
                    collection.gifts = parseGifts(object2.optJSONArray("gifts"), collection.promotionId,
                            collection.promotionType);

                    if (!ListUtils.isEmpty(collection.products)) {
                        // The collection takes the add-to-cart date of its first product.
                        collection.cartDate = collection.products.get(0).cartDate; // 第一个商品的加车日期

                        // Each product is tagged with the collection's promotion id and type, so a
                        // product can be traced back to its group.
                        for (CartProduct2 product : collection.products) {
                            product.promotionId = collection.promotionId;
                            product.promotionType = collection.promotionType;

                            // Only for type "225" does the collection limit overwrite each
                            // product's own maxLimitBuy, including a -1 default.
                            if ("225".equals(collection.promotionType)) {
                                product.maxLimitBuy = collection.maxLimitBuy;
                            }
                        }
                    }
                }

                collections.add(collection);
            }
        }
        return collections;
    }

    /**
     * Returns null when the array is absent. Entries without a coupon_model object are skipped.
     * corresponding_good_massage and coupon_product_list come from the outer entry, while all
     * other fields come from coupon_model.
     */
    private List<MyCoupon> parseCouponList(JSONArray array) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array}, this, quickRedirect, false, 7697, new Class[]{JSONArray.class},
                List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        if (isNullJson(array)) {
            return null;
        }
        List<MyCoupon> list = new ArrayList<>();
        for (int i = 0, size = array.length(); i < size; i++) {
            JSONObject object = array.optJSONObject(i);
            if (!isNullJson(object)) {
                JSONObject coupon_model = object.optJSONObject("coupon_model");
                if (!isNullJson(coupon_model)) {
                    MyCoupon coupon = new MyCoupon();

                    coupon.corresponding_good_massage = object.optString("corresponding_good_massage");
                    coupon.activitySerialNum = coupon_model.optString("activity_serial_num"); // 优惠券活动序列号
                    coupon.apply_id = coupon_model.optString("coupon_apply_id"); // 优惠券id
                    coupon.name = coupon_model.optString("coupon_limit_amount_str"); // 优惠券名字
                    coupon.remark = coupon_model.optString("coupon_desc"); // 优惠券描述
                    coupon.couponType = coupon_model.optString("coupon_type"); // 优惠券类型
                    coupon.couponAppUrl = coupon_model.optString("coupon_app_url"); // 优惠券点击跳转URL

                    coupon.valid_date = coupon_model.optString("coupon_expiry_date"); // 有效日期
                    coupon.face_value = coupon_model.optString("coupon_value"); // 面值
                    // Defaults to 0 when the key is absent.
                    coupon.activityUserRecNum = coupon_model.optInt("activity_everyone_rec_num"); // 每个人优惠券限领数
                    coupon.productList = parseCouponProducts(object.optJSONArray("coupon_product_list"));
                    coupon.coupon_discount_limit_desc = coupon_model.optString("coupon_discount_limit_desc");
                    coupon.coupon_date_desc = coupon_model.optString("coupon_date_desc");

                    list.add(coupon);
                }
            }
        }
        return list;
    }

    /**
     * Returns null when the array is absent; otherwise it returns one ProductInfo per object
     * entry, with item_count defaulting to 0 and is_checked to false.
     */
    private List<MyCoupon.ProductInfo> parseCouponProducts(JSONArray products) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{products}, this, quickRedirect, false, 7698, new Class[]{JSONArray.class},
                List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        if (isNullJson(products)) {
            return null;
        }
        List<MyCoupon.ProductInfo> products1 = new ArrayList<>();
        for (int i = 0, size = products.length(); i < size; i++) {
            JSONObject object = products.optJSONObject(i);
            if (!isNullJson(object)) {
                MyCoupon.ProductInfo item = new MyCoupon.ProductInfo();

                item.item_id = object.optString("item_id");
                item.product_id = object.optString("product_id");
                item.product_name = object.optString("product_name");
                item.product_image = object.optString("product_image");
                item.price = object.optString("price");
                item.item_count = object.optInt("item_count", 0);
                item.is_checked = object.optBoolean("is_checked", false);

                products1.add(item);
            }
        }
        return products1;
    }

    /**
     * Returns null for a missing array and a possibly empty list otherwise; callers test the
     * result with ListUtils.isEmpty, so both cases are handled the same way. Non-object entries
     * are skipped, and the shop ids and kind are attached to each product.
     */
    private List<CartProduct2> parseProducts(JSONArray array, String shopIds, String kind) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array, shopIds, kind}, this, quickRedirect, false, 7699,
                new Class[]{JSONArray.class, String.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        if (isNullJson(array)) {
            return null;
        }
        List<CartProduct2> products = new ArrayList<>();
        for (int i = 0, size = array.length(); i < size; i++) {
            JSONObject object = array.optJSONObject(i);
            if (!isNullJson(object)) {
                CartProduct2 item = parseProduct2(object, shopIds, kind);
                products.add(item);
            }
        }
        return products;
    }

    /**
     * Reads the receiveTime and serverTime fields, so it gives correct times only when called from
     * hanler after those fields have been set.
     */
    private CartProduct2 parseProduct2(JSONObject object, String shopIds, String kind) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object, shopIds, kind}, this, quickRedirect, false, 7700,
                new Class[]{JSONObject.class, String.class, String.class}, CartProduct2.class);
        if (proxyResult.isSupported) {
            return (CartProduct2) proxyResult.result;
        }

        if (isNullJson(object)) {
            return null;
        }

        CartProduct2 item = new CartProduct2();
        {
            item.shopIds = shopIds; // 店铺所包含的shopid
            item.kind = kind; // 店铺类型

            item.receiveTime = receiveTime; // 收到数据的时间
            item.serverTime = serverTime; // 服务器时间

            item.cartItemId = object.optString("cart_product_item_id"); // 购物车商品条目id
            item.batchId = object.optString("batch_id");
            item.shopId = object.optString("shop_id"); // 商品的shopid
            item.productId = object.optString("product_id"); // 商品ID
            item.productName = object.optString("product_name"); // 商品名称

            item.lowPrice = object.optString("low_price", ""); // 低价
            item.primePrice = object.optString("prime_price", ""); // 原价

            item.productImage = object.optString("product_image"); // 商品图片

            item.productCount = object.optInt("product_count"); // 商品数量
            // Starts equal to productCount, keeping the parsed count alongside the field that may
            // later change.
            item.originalCount = item.productCount;
            item.priceReminder = object.optString("price_reminder"); // 价格提醒语
            item.maxLimitBuyTips = object.optString("max_limit_buy_tips"); // 限购提示语

            item.showTag = object.optString("show_tag"); // 商品标签

            item.message = object.optString("message");
            item.cartDate = object.optString("add_cart_date"); // 加车日期
            // optInt gives 0 when stock is missing, which then marks the product unavailable on
            // the line below.
            item.stock = object.optInt("stock"); // 库存
            // -1 when absent; 0 would be a real limit.
            item.maxLimitBuy = object.optInt("max_limit_buy", -1); // 限购数
            item.spuLimitBuyNum = object.optInt("spu_limit_buy_num"); // spu限购数

            // 图片展示
            item.labelImage = parseLabelImage(object.optJSONArray("label_infos")); // 角标图片

            // These flags are true only for the exact string "1".
            item.checked = "1".equals(object.optString("is_checked")); // 是否选中
            item.allowCheck = "1".equals(object.optString("allow_check")); // 是否可选

            item.presale = "1".equals(object.optString("is_presale")); // 是否是预售商品
            item.ebook = "1".equals(object.optString("is_ebook")); // 是否电子书
            item.offline = "1".equals(object.optString("is_offline")); // 是否下架

            item.catalog = parseAttributes(object.optJSONArray("catalog")); // 商品属性

            // 下架或无库存时不可用
            item.unavailable = item.offline || item.stock == 0;

            // Besides returning a list, this call writes back into item (hasSelectPromotion,
            // selectPromotion, minLimitBuy, extraPromotion), and it needs item.cartItemId, which
            // is already set above.
            item.singlePromotions = parseSinglePromotions(object.optJSONArray("single_promotions"), item); // 单品营销活动
            JSONObject selects = object.optJSONObject("select_promotions"); // 可选营销活动
            item.selectPromotions = parseSelectPromotions(selects, item.cartItemId);
        }
        return item;
    }

    /**
     * Returns null when select_promotions is absent. Otherwise the header's title holds the cart
     * item id, and the nested promotion list is parsed with that same id.
     */
    private CartSectionHeader parseSelectPromotions(JSONObject object, String itemId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object, itemId}, this, quickRedirect, false, 7707,
                new Class[]{JSONObject.class, String.class}, CartSectionHeader.class);
        if (proxyResult.isSupported) {
            return (CartSectionHeader) proxyResult.result;
        }
        if (isNullJson(object)) {
            return null;
        }

        CartSectionHeader header = new CartSectionHeader();
        header.title = itemId;
        header.subtitle = object.optString("checked_promotion_tag");
        header.icon = object.optString("checked_promotion_desc");
        JSONArray promotions = object.optJSONArray("promotion_list");
        header.items = parsePromotionList(promotions, itemId);
        return header;
    }

    /**
     * Every entry is fully parsed, gifts included, but only types "3", "28", "30" and "229" go
     * into the returned list. Type "230" becomes the product's selectPromotion, "51" copies its
     * minimum into the product, and "232" becomes extraPromotion. Any other type is dropped. With
     * two "230" entries, the later one wins.
     */
    private List<CartPromotion> parseSinglePromotions(JSONArray array, CartProduct2 product) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array, product}, this, quickRedirect, false, 7702,
                new Class[]{JSONArray.class, CartProduct2.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        if (isNullJson(array)) {
            return null;
        }
        List<CartPromotion> sprs = new ArrayList<>();
        for (int n = 0, len = array.length(); n < len; n++) {
            JSONObject object = array.optJSONObject(n);
            if (!isNullJson(object)) {
                String promotionType = object.optString("promotion_type");
                CartPromotion promotion = new CartPromotion();

                promotion.cartItemId = product.cartItemId;
                promotion.promotionType = promotionType; // 营销类型
                promotion.promotionId = object.optString("promotion_id"); // 营销id
                promotion.name = object.optString("promotion_name"); // 营销名称
                promotion.desc = object.optString("promotion_desc"); // 营销描述

                promotion.minLimitBuy = object.optInt("min_limit_buy"); // 最少购买数
                // Defaults to 0 when count_down_time is absent.
                promotion.countDown = object.optLong("count_down_time", 0); // 倒计时
                promotion.tag = object.optString("promotion_tag");

                promotion.rule = object.optString("promotion_rule");
                promotion.usePoint = object.optBoolean("is_use_point"); // 是否能用积分
                promotion.gifts = parseGifts(object.optJSONArray("gifts"), promotion.promotionId, promotionType);

                if ("3".equals(promotionType)
                        || "28".equals(promotionType)
                        || "30".equals(promotionType)
                        || "229".equals(promotionType)) {
                    sprs.add(promotion);
                }

                if ("230".equals(promotionType)) {
                    product.hasSelectPromotion = true;
                    product.selectPromotion = promotion;
                }

                if ("51".equals(promotionType)) {
                    product.minLimitBuy = promotion.minLimitBuy;
                }

                if ("232".equals(promotionType)) {
                    product.extraPromotion = promotion;
                }
            }
        }
        return sprs;
    }

    /**
     * Returns null when the array is absent; otherwise it returns one name/value pair per object
     * entry, in order.
     */
    private List<CartAttribute> parseAttributes(JSONArray array) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array}, this, quickRedirect, false, 7703, new Class[]{JSONArray.class},
                List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        if (isNullJson(array)) {
            return null;
        }
        List<CartAttribute> list = new ArrayList<>();
        for (int i = 0, size = array.length(); i < size; i++) {
            JSONObject object = array.optJSONObject(i);
            if (!isNullJson(object)) {
                CartAttribute item = new CartAttribute();
                item.attributeName = object.optString("attribute_name");
                item.attributeValue = object.optString("attribute_value");

                list.add(item);
            }
        }
        return list;
    }

    /**
     * Returns null when the array is absent. Each gift is tagged with the given promotion id and
     * type, and price fields are filled only when a price object exists. stock defaults to 0.
     */
    private List<GiftEntity> parseGifts(JSONArray jsonArray, String promotionId, String promotionType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonArray, promotionId, promotionType}, this, quickRedirect, false, 7704,
                new Class[]{JSONArray.class, String.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        if (isNullJson(jsonArray)) {
            return null;
        }
        List<GiftEntity> entities = new ArrayList<>();

        for (int i = 0, size = jsonArray.length(); i < size; i++) {
            JSONObject data = jsonArray.optJSONObject(i);
            if (!isNullJson(data)) {
                GiftEntity entity = new GiftEntity();

                entity.promotion_id = promotionId;
                entity.promotion_type = promotionType;

                entity.cartGiftItemId = data.optString("cart_gift_item_id"); // 购物车赠品条目id
                entity.giftId = data.optString("gift_id");
                entity.giftName = data.optString("gift_name");
                entity.giftImage = data.optString("gift_image");
                entity.giftDesc = data.optString("buy_total_money_can_select");
                entity.isSpu = "1".equals(data.optString("")); // 是否spu赠品
                entity.isEBook = "1".equals(data.optString("is_ebook"));
                entity.isSelected = "1".equals(data.optString("is_selected")); // 是否已选
                entity.allowSelect = "1".equals(data.optString("allow_select")); // 是否可选
                entity.stock = data.optInt("stock", 0);

                JSONObject priceObj = data.optJSONObject("price");
                if (!isNullJson(priceObj)) {
                    entity.originalPrice = priceObj.optString("original_price"); // 原价
                    entity.dangdangPrice = priceObj.optString("dangdang_price"); // 当当价
                    entity.spotPrice = priceObj.optString("spot_price"); // 到手价
                }

                JSONArray styles = data.optJSONArray("sale_attributes"); // 颜色尺码数据
                if (!isNullJson(styles)) {
                    int count = styles.length();
                    ColorSizeEntity.CSProduct cs_product = new ColorSizeEntity.CSProduct();
                    cs_product.itemid = entity.giftId;
                    // One sale attribute fills only the color pair; two or more fill color from
                    // index 0 and size from index 1, and further entries are ignored. If the array
                    // has no entries, the CSProduct still gets attached with only itemid set.
                    if (count == 1) {
                        cs_product.color = styles.optJSONObject(0).optString("self_attribute_value");
                        cs_product.colorName = styles.optJSONObject(0).optString("attribute_name");
                    } else if (count > 1) {
                        cs_product.color = styles.optJSONObject(0).optString("self_attribute_value");
                        cs_product.colorName = styles.optJSONObject(0).optString("attribute_name");
                        cs_product.size = styles.optJSONObject(1).optString("self_attribute_value");
                        cs_product.sizeName = styles.optJSONObject(1).optString("attribute_name");
                    }
                    entity.product = cs_product;
                }

                entities.add(entity);
            }
        }
        return entities;
    }

    private String parseLabelImage(JSONArray imagesArray) {
        // Starts as the empty string, so that value is returned when there is no label or the
        // first entry is not an object.
        String image = "";
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imagesArray}, this, quickRedirect, false, 7701, new Class[]{JSONArray.class},
                String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Only the first label entry is read.
        if (!isNullJson(imagesArray)) {
            JSONObject data = imagesArray.optJSONObject(0);
            if (!isNullJson(data)) {
                image = data.optString("atmosphere_image_180x180");
            }
        }
        return image;
    }

    /**
     * Returns null when the array is absent. Each promotion receives the given cart item id and is
     * marked checked only when is_checked is "1".
     */
    private List<CartPromotion> parsePromotionList(JSONArray promotionsArray, String itemId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{promotionsArray, itemId}, this, quickRedirect, false, 7708,
                new Class[]{JSONArray.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        if (isNullJson(promotionsArray)) {
            return null;
        }
        List<CartPromotion> promotions = new ArrayList<>();
        for (int i = 0, size = promotionsArray.length(); i < size; i++) {
            JSONObject object = promotionsArray.optJSONObject(i);
            if (!isNullJson(object)) {
                CartPromotion promotion = new CartPromotion();
                promotion.cartItemId = itemId;
                // 营销相关
                promotion.promotionId = object.optString("promotion_id");
                promotion.promotionType = object.optString("promotion_type");
                promotion.name = object.optString("promotion_name");
                promotion.tag = object.optString("promotion_tag");
                promotion.desc = object.optString("promotion_desc");
                promotion.checked = "1".equals(object.optString("is_checked"));
                promotions.add(promotion);
            }
        }
        return promotions;
    }

    /**
     * Returns null when the array is absent or its first element is not an object; later elements
     * are never read.
     */
    private CartPromotion parsePromotions(JSONArray array) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array}, this, quickRedirect, false, 7706, new Class[]{JSONArray.class},
                CartPromotion.class);
        if (proxyResult.isSupported) {
            return (CartPromotion) proxyResult.result;
        }

        if (isNullJson(array)) {
            return null;
        }
        // 只取第一个店铺营销
        JSONObject object = array.optJSONObject(0);
        if (isNullJson(object)) {
            return null;
        }
        CartPromotion promotion = new CartPromotion();
        promotion.promotionId = object.optString("promotion_id"); // 营销id
        promotion.promotionType = object.optString("promotion_type"); // 营销类型
        promotion.title = object.optString("promotion_title", ""); // 营销抬头
        promotion.tips = object.optString("promotion_tips", ""); // 营销提示语
        promotion.shopId = object.optString("shop_id");
        promotion.gifts = parseGifts(object.optJSONArray("gifts"), promotion.promotionId, promotion.promotionType);
        return promotion;
    }

    /**
     * Returns null when the object is absent; the group keeps only the reduce_tips text.
     */
    private CartFavorGroup parseFavors(JSONObject object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, quickRedirect, false, 7705, new Class[]{JSONObject.class},
                CartFavorGroup.class);
        if (proxyResult.isSupported) {
            return (CartFavorGroup) proxyResult.result;
        }

        if (isNullJson(object)) {
            return null;
        }
        CartFavorGroup group = new CartFavorGroup();
        group.title = object.optString("reduce_tips");
        return group;
    }

    /**
     * Returns null when the object is absent. priceInfo is parsed from the same object. The coupon
     * lists are filled only when coupon_discount is present, with availableCoupons taken from
     * "coupons" and usedCoupons from "gapCoupons".
     */
    private CartOrderInfo parsePriceInfo(JSONObject object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, quickRedirect, false, 7709, new Class[]{JSONObject.class},
                CartOrderInfo.class);
        if (proxyResult.isSupported) {
            return (CartOrderInfo) proxyResult.result;
        }
        if (isNullJson(object)) {
            return null;
        }
        CartOrderInfo info = new CartOrderInfo();
        info.priceInfo = parsePriceInfo2(object);

        JSONObject object2 = object.optJSONObject("coupon_discount");
        if (!isNullJson(object2)) {
            info.message = object.optString("coupon_deduction");

            JSONArray array1 = object2.optJSONArray("coupons");
            info.availableCoupons = parseDiscountCoupons(array1);

            JSONArray array2 = object2.optJSONArray("gapCoupons");
            info.usedCoupons = parseDiscountCoupons(array2);
        }
        return info;
    }

    /**
     * Returns null when the object is absent. Each field uses optDouble without a fallback, so any
     * missing key gives NaN.
     */
    private CartPriceInfo parsePriceInfo2(JSONObject object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, quickRedirect, false, 7710, new Class[]{JSONObject.class},
                CartPriceInfo.class);
        if (proxyResult.isSupported) {
            return (CartPriceInfo) proxyResult.result;
        }
        if (isNullJson(object)) {
            return null;
        }
        CartPriceInfo info = new CartPriceInfo();
        info.totalPrice = object.optDouble("product_total_amount");
        info.discount = object.optDouble("promotional_concessions");
        info.shippingFee = object.optDouble("coupon_deduction");
        info.payable = object.optDouble("total_discount");
        info.savedAmount = object.optDouble("total_amount");
        return info;
    }

    /**
     * Returns null when the array is absent, and otherwise a list that skips non-object entries.
     * The gap count and gap price are kept as strings, exactly as received.
     */
    private List<MyCoupon> parseDiscountCoupons(JSONArray array) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array}, this, quickRedirect, false, 7711, new Class[]{JSONArray.class},
                List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        List<MyCoupon> list = null;
        if (!isNullJson(array)) {
            list = new ArrayList<>();
            for (int n = 0, len = array.length(); n < len; n++) {
                JSONObject object = array.optJSONObject(n);
                if (!isNullJson(object)) {
                    MyCoupon coupon = new MyCoupon();
                    coupon.face_value = object.optString("faceValue");
                    coupon.minPrice = object.optString("minPriceTip");
                    coupon.memo = object.optString("memo");
                    coupon.couponType = object.optString("couponType");
                    coupon.valid_date = object.optString("dateDesc");
                    coupon.linkUrl = object.optString("toCompleteBillUrl");

                    coupon.gapCount = object.optString("gapCount");
                    coupon.gapPrice = object.optString("gapPrice");

                    list.add(coupon);
                }
            }
        }
        return list;
    }

    /**
     * Null until hanler has run for this instance.
     */
    public final CartData getCartData() {
        return cartData;
    }

    /**
     * Ignores params and returns a fixed path; the matching action name is also sent as a
     * parameter by request.
     */
    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/shoppingcart/mobile/get_new_cart?";
    }

}
