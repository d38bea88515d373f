/*
 * Loads the order list from the resolved IM server and turns each order into an order card
 * message. request adds the session and tenant and sets the domain from the server host. hanler
 * accepts only code 0 and reads the data array. For each order it builds a card with the total,
 * the status, the formatted creation date and the name and picture of the first product object,
 * then appends it to cards.
 */
package com.dangdang.buy2.im.ui.mine.card;

import android.content.Context;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.dangdang.buy2.im.sdk.socket.message.body.data.CardData;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.util.ServerHostResolver;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OrderCards extends CardListRequest {

    public ArrayList<MessageItem<DDMessage>> cards = new ArrayList<>();

    private String sessionId;
    private String tenantId;

    public OrderCards(Context context, String sessionId, String tenantId) {
        super(context);

        this.sessionId = sessionId;
        this.tenantId = tenantId;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        params.put("sessionId", sessionId);
        params.put("tenantId", tenantId);

        setDomain(ServerHostResolver.getServerHost(mContext));
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return basePath + "/outerService/queryOrderList?";
    }

    @Override
    public final void hanler(JSONObject body) {
        super.hanler(body);
        if (isNullJSONObject(body)) return;
        int code = body.optInt("code", -1);
        if (code != 0) return;
        // Unlike the favorites response, data is the order array itself, with no paging info.
        JSONArray cardList = body.optJSONArray("data");
        if (isNullJSONArray(cardList)) return;
        int count = cardList.length();
        for (int i = 0; i < count; i++) {
            JSONObject card = cardList.optJSONObject(i);
            String orderId = card.optString("orderId");
            String orderStatusName =  card.optString("orderStatusName");
            String total = card.optString("total");
            // A missing creation date reads as 0, so the card shows the epoch instant in the
            // device's time zone.
            long orderCreationDate = card.optLong("orderCreationDate");

            // the card shows the first valid product of the order
            String productName = "";
            String productImgUrl = "";
            JSONArray productList = card.optJSONArray("productList");
            if (!isNullJSONArray(productList)) {
                // Entries that are not JSON objects are skipped; if none is an object, name and
                // picture stay empty strings.
                for (int j = 0; j < productList.length(); j++) {
                    JSONObject product = productList.optJSONObject(j);
                    if (!isNullJSONObject(product)) {
                        productName = product.optString("productName");
                        productImgUrl = product.optString("productPicture");
                        break;
                    }
                }
            }

            CardData cardData = new CardData();
            cardData.cardType = "order";
            cardData.bizId = orderId;
            cardData.picUrl = productImgUrl;
            cardData.price = total;
            cardData.desc = productName;
            // Minute precision: the seconds of the creation time are dropped.
            cardData.orderDate = dateFormat.format(new Date(orderCreationDate));
            cardData.orderStatus = orderStatusName;

            DDMessage message = MessageFactory.card(sessionId, cardData, timestamp, sender);

            // Order cards use type 55, distinct from the 53 used for product cards.
            MessageItem<DDMessage> item = wrapperFactory.createWithType(message, 55);
            cards.add(item);
        }
    }

}
