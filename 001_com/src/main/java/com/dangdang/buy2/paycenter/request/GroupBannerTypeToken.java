/*
 * Gson TypeToken that supplies the PayResultLink type to GroupBannerRequest.hanler; owner only
 * keeps the request that created it.
 */
package com.dangdang.buy2.paycenter.request;

import com.dangdang.buy2.paycenter.model.PayResultLink;
import com.google.gson.reflect.TypeToken;

public final class GroupBannerTypeToken extends TypeToken<PayResultLink> {
    final GroupBannerRequest owner;

    GroupBannerTypeToken(GroupBannerRequest request) {
        this.owner = request;
    }
}
