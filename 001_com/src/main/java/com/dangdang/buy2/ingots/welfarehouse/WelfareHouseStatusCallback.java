/*
 * Reports indexTask's outcome through one of two handler messages, using the success flag fixed at
 * construction.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.os.Message;

import com.dangdang.request.ApiRequest;

/**
 * Passes the result of the welfare index request on to the activity's handler.
 */
final class WelfareHouseStatusCallback implements ApiRequest.Callback {
    final ActivityWelfareHouse house;
    final boolean success;

    WelfareHouseStatusCallback(ActivityWelfareHouse house, boolean success) {
        this.house = house;
        this.success = success;
    }

    @Override
    public final void onFinished() {
        if (house.indexTask.isSuccessCode()) {
            Message msg = house.handler.obtainMessage();
            msg.what = -100003;
            // arg1 carries the constructor flag to the handler: true becomes 100 and false becomes
            // 101.
            msg.arg1 = success ? 100 : 101;
            house.handler.sendMessage(msg);

        }else if (success) {
            house.handler.sendEmptyMessage(-100004);
        }
    }
}
