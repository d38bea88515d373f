/*
 * When welfareTask's response succeeds, sends message -100002 to the house activity's handler; a
 * failed response sends nothing.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import com.dangdang.request.ApiRequest;

final class WelfareHouseSecondCallback implements ApiRequest.Callback {
    final ActivityWelfareHouse house;

    WelfareHouseSecondCallback(ActivityWelfareHouse house) {
        this.house = house;
    }

    @Override
    public final void onFinished() {
        if (house.welfareTask.isSuccessCode()) {
            house.handler.sendEmptyMessage(-100002);
        }
    }
}
