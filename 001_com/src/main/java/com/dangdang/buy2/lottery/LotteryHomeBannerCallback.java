/*
 * Handles the reply to a notice request raised from a banner on the lottery home page. It drops
 * the reply if the home activity is no longer alive. On a failed check it writes the captured
 * position into the banner's warnStatus and rebinds only that row. On success it opens the lottery
 * alert dialog, but only when the captured type is 0. Every input is captured at construction, so
 * each instance serves a single request.
 */
package com.dangdang.buy2.lottery;

import com.dangdang.buy2.lottery.fragment.LotteryAlertFragment;
import com.dangdang.buy2.lottery.model.LotteryBanner;
import com.dangdang.buy2.lottery.request.LotteryNoticeRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LotteryHomeBannerCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final LotteryHomeActivity activity;
    final LotteryNoticeRequest response;
    final LotteryBanner banner;
    final int position;
    final int changedIndex;
    final int type;

    LotteryHomeBannerCallback(LotteryHomeActivity activity, LotteryNoticeRequest response, LotteryBanner banner, int position, int changedIndex, int type) {
        this.activity = activity;
        this.response = response;
        this.banner = banner;
        this.position = position;
        this.changedIndex = changedIndex;
        this.type = type;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14873, new Class[0], Void.TYPE).isSupported) {
            if (!LotteryHomeActivity.isActivityAlive(activity)) {
                return;
            }
            if (!response.checkResponse()) {
                banner.warnStatus = position;
                // Passing the "banner" payload asks the adapter for a partial rebind of row
                // changedIndex rather than a full rebind of that row.
                activity.adapter.notifyItemChanged(changedIndex, "banner");
                return;
            }
            if (type == 0) {
                LotteryAlertFragment.newInstance().show(activity.getSupportFragmentManager(), "lottery");
            }
        }
    }
}
