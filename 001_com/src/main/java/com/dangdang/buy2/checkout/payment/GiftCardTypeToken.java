/*
 * Gson TypeToken that captures GiftCardEntity, so UseGiftCardRequest can deserialize the reply's
 * giftCard object.
 */
package com.dangdang.buy2.checkout.payment;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.google.gson.reflect.TypeToken;

public final class GiftCardTypeToken extends TypeToken<GiftCardEntity> {
    final UseGiftCardRequest outer;

    GiftCardTypeToken(UseGiftCardRequest outer) {
        super();
        this.outer = outer;
    }
}
