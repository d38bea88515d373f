package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/**
 * Runs when the colour and size data of the goods to exchange arrive: the data is cached by
 * product id, the entry for the exchanged product becomes current and the screen is refreshed,
 * which shows the colour and size row when there is something to choose.
 */
public final class ExchangeColorSizeCallback implements ApiRequest.RequestCallback2 {
    final RXProductSaleSupportActivity activity;

    ExchangeColorSizeCallback(RXProductSaleSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (activity.isFinishing() || !activity.exchangeRequest.checkResponse()) {
            return;
        }
        if (activity.exchangeRequest.getColorSizeForReturnMap() != null) {
            activity.returnDataCache.putAll(activity.exchangeRequest.getColorSizeForReturnMap());
        }
        if (activity.exchangeRequest.getColorSizeEntities() != null) {
            activity.colorSizeCache.putAll(activity.exchangeRequest.getColorSizeEntities());
        }
        activity.colorSizeReturnData = activity.returnDataCache.get(activity.exchangeProductId);
        activity.colorSizeEntity = activity.colorSizeCache.get(activity.exchangeProductId);
        activity.refreshView();
    }
}
