/*
 * Gives Gson the generic type DataWrapper<List<ActivityInfo2>> for ActivityRequest.hanler; the
 * owner field only stores the request that created it.
 */
package com.dangdang.buy2.paycenter.request;

import com.dangdang.buy2.paycenter.model.ActivityInfo2;
import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ActivityToken extends TypeToken<DataWrapper<List<ActivityInfo2>>> {
    final ActivityRequest owner;

    ActivityToken(ActivityRequest request) {
        owner = request;
    }
}
