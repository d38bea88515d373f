/*
 * Fetches the gifts a cart product line can exchange for. request sends the line id passed to the
 * constructor. hanler flattens the result array of promotion groups into one GiftEntity list,
 * copying each group's promotion id and type onto every gift in it and building colour and size
 * data from sale_attributes. Only gifts that are selected or selectable reach the list, which
 * getGifts returns; it stays null until a response with a result array is handled.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取购物车商品行可换购的赠品
 */
public final class ExchangeGiftsRequest extends CartBaseRequest {
    public static ChangeQuickRedirect patchRedirect;
    private List<GiftEntity> gifts;
    private String cartProductItemId;

    public ExchangeGiftsRequest(Context context, String cartProductItemId) {
        super(context);
        this.cartProductItemId = cartProductItemId;
    }

    @Override
    public void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, patchRedirect, false, 7687, new Class[]{Map.class}, Void.TYPE).isSupported) return;
        super.request(param);
        // These three keys are put after super.request, so they override any same-named entries
        // the base placed in the map.
        param.put("action", "get_exchange_gifts");
        param.put("img_size", "l");
        param.put("cart_product_item_id",cartProductItemId);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 7688, new Class[]{JSONObject.class}, Void.TYPE).isSupported) return;
        super.hanler(json);
        // Each element of result is one promotion group holding its own gifts array.
        JSONArray result = json.optJSONArray("result");
        if (!isNullJSONArray(result)) {
            // The list is created once the array exists, so a result whose gifts are all filtered
            // out gives an empty list rather than null.
            gifts = new ArrayList<>();
            int length = result.length();
            for (int i = 0; i < length; i++) {
                JSONObject giftItem = result.optJSONObject(i);
                //如果当前节点JSONObject对象为null则跳过继续解析下一个
                if (isNullJSONObject(giftItem)) continue;

                // Read once per group and shared by every gift the inner loop builds.
                String promotionId = giftItem.optString("promotion_id");
                String promotionType = giftItem.optString("promotion_type");

                JSONArray giftsGroup = giftItem.optJSONArray("gifts");
                // A group without a gifts array adds nothing but does not stop the outer loop.
                if (!isNullJSONArray(giftsGroup)) {
                    //组合列表的长度
                    int giftsGroupLength = giftsGroup.length();
                    for (int j = 0; j < giftsGroupLength; j++) {
                        JSONObject giftObject = giftsGroup.optJSONObject(j);
                        if (isNullJSONObject(giftObject)) continue;
                        // The flags below are true only for the exact string "1"; "0", "true" or a
                        // missing key give false, and a missing stock reads as 0.
                        GiftEntity gift = new GiftEntity();
                        //促销ID
                        gift.promotion_id = promotionId;
                        //促销类型
                        gift.promotion_type = promotionType;
                        //商品行id
                        gift.cartGiftItemId = giftObject.optString("cart_gift_item_id");
                        //商品id
                        gift.giftId = giftObject.optString("gift_id");
                        //商品名称
                        gift.giftName = giftObject.optString("gift_name");
                        //商品图片
                        gift.giftImage = giftObject.optString("gift_image");
                        //是否有spu
                        gift.isSpu = "1".equals(giftObject.optString("spu"));
                        //是否有电子书
                        gift.isEBook = "1".equals(giftObject.optString("is_ebook"));
                        //是否选中
                        gift.isSelected = "1".equals(giftObject.optString("is_selected"));
                        //是否可选
                        gift.allowSelect = "1".equals(giftObject.optString("allow_select"));
                        //库存
                        gift.stock = giftObject.optInt("stock", 0);
                        //价格
                        JSONObject priceObj = giftObject.optJSONObject("price");
                        // Without a price object, both price fields keep GiftEntity's defaults.
                        if (!isNullJSONObject(priceObj)) {
                            gift.originalPrice = priceObj.optString("original_price");
                            gift.dangdangPrice = priceObj.optString("dangdang_price");
                        }

                        JSONArray giftAttr = giftObject.optJSONArray("sale_attributes");
                        if (!isNullJSONArray(giftAttr)) {
                            int attrCnt = giftAttr.length();


                            // A product is attached whenever the array exists, even an empty one,
                            // in which case only itemid is set.
                            ColorSizeEntity.CSProduct product = new ColorSizeEntity.CSProduct();
                            product.itemid = gift.giftId;
                            // The first attribute is taken as colour and a second as size: with
                            // two entries, index 0 fills color/colorName and index 1 fills
                            // size/sizeName; any third entry is ignored.
                            if (attrCnt == 1) {//如果属性只有一个，默认是颜色属性
                                product.color = giftAttr.optJSONObject(0).optString("self_attribute_value");
                                product.colorName = giftAttr.optJSONObject(0).optString("attribute_name");
                            } else if (attrCnt > 1) {
                                product.color = giftAttr.optJSONObject(0).optString("self_attribute_value");
                                product.colorName = giftAttr.optJSONObject(0).optString("attribute_name");
                                product.size = giftAttr.optJSONObject(1).optString("self_attribute_value");
                                product.sizeName = giftAttr.optJSONObject(1).optString("attribute_name");
                            }
                            gift.product = product;
                        }

                        // Filtering happens after the gift is fully built: is_selected "0" with
                        // allow_select "1" is kept, while "0" for both drops the gift.
                        if (gift.isSelected || gift.allowSelect) {
                            //只取已选中或可选的赠品加入列表
                            gifts.add(gift);
                        }
                    }

                }
            }
        }

    }

    public List<GiftEntity> getGifts() {
        return gifts;
    }

    @Override
    public String getGatewayUrl(Map<String, String> params) {
        // params is ignored; the path is the same for every call.
        return "/shoppingcart/mobile/get_exchange_gifts?";
    }

}
