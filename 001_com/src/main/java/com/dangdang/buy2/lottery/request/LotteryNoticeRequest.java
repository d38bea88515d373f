/*
 * Sends the lottery notice setting to the setLotteryNotice path: the status given at construction,
 * plus the device token as udid. The response is handled only by the inherited errorCode mapping.
 */
package com.dangdang.buy2.lottery.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 社交抽奖-消息通知提醒设置
 */
public final class LotteryNoticeRequest extends BaseLotteryRequest {

    public static ChangeQuickRedirect changeQuickRedirect;
    private int status;

    public LotteryNoticeRequest(Context appContext, int status) {
        super(appContext);
        this.status = status;
    }

    @Override
    public final void request(Map<String, String> stringStringMap) {
        if (PatchProxy.proxy(new Object[]{stringStringMap}, this, changeQuickRedirect, false, 14930, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(stringStringMap);
        // status is sent as its decimal string, so 1 becomes "1". udid is taken using the
        // inherited mContext.
        stringStringMap.put("status", String.valueOf(status));
        stringStringMap.put("udid", CommonUtils.getDeviceToken(mContext));
    }

    @Override
    public final String getGatewayUrl(final Map<String, String> params) {
        return "/socialnetwork/applottery/setLotteryNotice?";
    }
}
