/*
 * Queries the favorites list as a POST to the resolved IM server host and converts each returned
 * item into a product card message. request fills the session, tenant and city parameters, fixes
 * activity type and category to 0 and drops the token. hanler accepts only a code of 0, records
 * from pageInfo whether this is the last page, then appends one card per resList entry to cards.
 */
package com.dangdang.buy2.im.ui.mine.card;

import android.content.Context;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.dangdang.buy2.im.sdk.socket.message.body.data.CardData;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.util.ServerHostResolver;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FavoriteCards extends CardListRequest {

    public ArrayList<MessageItem<DDMessage>> cards = new ArrayList<>();

    private String tenantId;

    private String sessionId;

    private String cityCode;

    /**
     * Set only when the response carries pageInfo; otherwise it keeps its earlier value, which is
     * false for a fresh instance.
     */
    public boolean lastPage;

    public FavoriteCards(Context context, String sessionId, String tenantId, String cityCode) {
        super(context);

        setRequestPost(true);

        this.sessionId = sessionId;
        this.tenantId = tenantId;
        this.cityCode = cityCode;
    }

    @Override
    public final void request(Map<String, String> params) {
        super.request(params);
        params.put("sessionId", sessionId);
        params.put("tenantId", tenantId);
        params.put("cityCode", cityCode);

        params.put("activityType", "0");
        params.put("categoryId", "0");
        // Removes any token already in the map, so this query is sent without a token parameter.
        params.remove("token");

        // The domain is resolved from the context each time the request parameters are built.
        setDomain(ServerHostResolver.getServerHost(mContext));
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return basePath + "/outerService/queryFavorite?";
    }

    @Override
    public final void hanler(JSONObject body) {
        super.hanler(body);
        if (isNullJSONObject(body)) return;
        int code = body.optInt("code", -1);
        if (code != 0) return;
        JSONObject data = body.optJSONObject("data");
        if (isNullJSONObject(data)) return;
        JSONObject pageInfo = data.optJSONObject("pageInfo");
        if (!isNullJSONObject(pageInfo)) {
            int pageIndex = pageInfo.optInt("pageIndex");
            int pageSize = pageInfo.optInt("pageSize");
            int totalCount = pageInfo.optInt("totalCount");
            int pageCount = pageInfo.optInt("pageCount");

            // Example: pageIndex 3 with pageCount 3 marks the last page, and pageIndex 2 does not.
            // A pageInfo with no pageCount reads it as 0, so any non-negative index counts as
            // last.
            if (pageIndex >= pageCount) {
                lastPage = true;
            } else {
                lastPage = false;
            }
        }

        JSONArray cardList = data.optJSONArray("resList");
        if (isNullJSONArray(cardList)) return;
        int count = cardList.length();
        for (int i = 0; i < count; i++) {
            JSONObject card = cardList.optJSONObject(i);
            String productId =  card.optString("productId");
            String productName = card.optString("productName");
            // Price comes from salePrice and the picture from productPicture, unlike the field
            // names of the cart response.
            String productPrice = card.optString("salePrice");
            String productImgUrl = card.optString("productPicture");

            CardData cardData = new CardData();
            cardData.cardType = "product";
            cardData.bizId = productId;
            cardData.picUrl = productImgUrl;
            cardData.price = productPrice;
            cardData.desc = productName;

            DDMessage message = MessageFactory.card(sessionId, cardData, timestamp, sender);

            MessageItem<DDMessage> item = wrapperFactory.createWithType(message, 53);
            cards.add(item);
        }
    }


}
