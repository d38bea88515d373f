/*
 * Fetches the shopping cart's products and turns each one into a product card message for the
 * chat. request adds device and source parameters, and hanler parses a response whose errorCode is
 * 0, appending one wrapped card to cards for each entry of result.
 */
package com.dangdang.buy2.im.ui.mine.card;

import android.content.Context;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.dangdang.buy2.im.sdk.socket.message.body.data.CardData;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CartProductCards extends CardListRequest {

    /**
     * Filled by hanler; nothing here clears it, so a reused instance keeps earlier entries.
     */
    public ArrayList<MessageItem<DDMessage>> cards = new ArrayList<>();

    private String sessionId;

    public CartProductCards(Context context, String sessionId) {
        super(context);
        this.sessionId = sessionId;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        params.put("udid", CommonUtils.getDeviceToken(mContext));
        params.put("source", "im");
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/shoppingcart/mobile/get_cart_products?";
    }

    @Override
    public final void hanler(JSONObject body) {
        super.hanler(body);
        if (isNullJSONObject(body)) return;
        // A missing errorCode defaults to -1, so only an explicit 0 produces cards.
        int errorCode = body.optInt("errorCode", -1);
        if (errorCode != 0) return;
        JSONArray result = body.optJSONArray("result");
        if (isNullJSONArray(result)) return;
        int count = result.length();
        for (int i = 0; i < count; i++) {
            JSONObject product = result.optJSONObject(i);

            String productId = product.optString("productId");
            String productName = product.optString("productName");
            String productPrice = product.optString("productPrice");
            String productImgUrl = product.optString("productImgUrl");

            CardData cardData = new CardData();
            cardData.cardType = "product";
            cardData.bizId = productId;
            cardData.picUrl = productImgUrl;
            cardData.price = productPrice;
            cardData.desc = productName;


            // The sender and timestamp set on the base class are shared by every card built from
            // this response.
            DDMessage message = MessageFactory.card(sessionId, cardData, timestamp, sender);

            // This is the same type value that FavoriteCards uses for its product cards, while
            // OrderCards uses 55.
            MessageItem<DDMessage> item = wrapperFactory.createWithType(message, 53);
            cards.add(item);
        }
    }

}
