/*
 * Gson TypeToken subclass whose getType yields GiftCardEntity for GiftCardUseRequest; the owner
 * request is only kept in a field.
 */
package com.dangdang.buy2.checkout.request;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.google.gson.reflect.TypeToken;

public final class GiftCardUseTypeToken extends TypeToken<GiftCardEntity> {

    final GiftCardUseRequest owner;

    GiftCardUseTypeToken(GiftCardUseRequest request) {
        super();
        this.owner=request;
    }
}
