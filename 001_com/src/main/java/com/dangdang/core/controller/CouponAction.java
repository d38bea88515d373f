/*
 * Builds the extras for a coupon route. It logs the request and always stores page_id. When the
 * url has a value after its first "=", it adds that value, cut at the first "&", as the coupon
 * serial number. It overrides buildBundle from BaseTransferAction rather than createExtras.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponAction extends BaseTransferAction {

    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackKey;

    CouponAction(PagerTransferAction transferAction, Context context, String url, Context targetContext, String trackKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = targetContext;
        this.trackKey = trackKey;
    }

    @Override
    public final Bundle buildBundle(String loc_address, String readerIdV, int pageId, String trackId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loc_address, readerIdV, pageId, trackId}, this, patchRedirect, false, 23685, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, pageId, 6830, this.trackKey, trackId, 0, loc_address);
        Bundle args = new Bundle();
        // page_id is set even when no serial number can be read, so the result is never null
        // unless a patch returns otherwise.
        args.putInt("page_id", pageId);
        //红包的序列号
        if (!TextUtils.isEmpty(this.url)) {
            String[] split = this.url.split("=");
            if (split.length > 1) {
                // The -1 limit keeps empty pieces, so a value like "&x" gives an empty serial
                // string rather than failing.
                args.putString("coupon_serial_num", split[1].split("&", -1)[0]);
            }
        }
        return args;
    }
}
