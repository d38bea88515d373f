/*
 * UserInfoRequest.hanler calls getType() on a new instance to get DataWrapper<List<HundredItem>>,
 * so Gson builds each list element as a HundredItem.
 */
package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.HundredItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic response type for Gson.
public final class UserInfoTypeToken extends TypeToken<DataWrapper<List<HundredItem>>> {
    final UserInfoRequest owner;

    UserInfoTypeToken(UserInfoRequest request) {
        super();
        this.owner = request;
    }
}
