/*
 * Tracks a share activity on the product page. The activity number is kept on the shared product.
 * queryShareStatus asks the server about it, ShareActivityCallback sets shareSuccessPending on a
 * good reply, and onStop shows the success toast once and clears the flag. isShareEligible and
 * isWeixinChannel are separate checks for callers.
 */
package com.dangdang.buy2.magicproduct.button;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.buy2.product.comment.WeiMengShareRequest;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShareActivityPresenter extends BaseMagicPresenter implements ShareActivityActions {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the callback or by updateShareStatus, and consumed by onStop.
     */
    boolean shareSuccessPending;

    public ShareActivityPresenter(MagicPageView pageView) {
        super(pageView);
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isShareEligible(String actNum) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{actNum}, this, patchRedirect, false, 18913, new Class[]{String.class}, Boolean.TYPE);
        // Eligible only with a logged-in user, a stored activity number and an actNum starting
        // with "3": "301" passes and "201" fails.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : DataHelper.isUserLoggedIn(getContext()) && !TextUtils.isEmpty(product.shareActivityNum) && actNum.startsWith("3");
    }

    @Override
    public final boolean isWeixinChannel(String channel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{channel}, this, patchRedirect, false, 18915, new Class[]{String.class}, Boolean.TYPE);
        // Matches "wx" or "WeiXin" exactly, with case.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : TextUtils.equals(channel, "wx") || TextUtils.equals(channel, "WeiXin");
    }

    @Override
    public final void queryShareStatus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Queries with the stored number, so setShareActivityNum must be called first.
        WeiMengShareRequest request = new WeiMengShareRequest(getContext(), product.shareActivityNum);
        request.setShowLoading(false);
        request.asyncJsonRequest(new ShareActivityCallback(this, request));
    }

    /**
     * A share is being set up: its status (non-zero once the share counted) replaces the pending
     * flag, so an earlier success is not announced for a new share.
     */
    public final void updateShareStatus(int status) {
        shareSuccessPending = status != 0;
    }

    @Override
    public final void setShareActivityNum(String actNum) {
        product.shareActivityNum = actNum;
    }

    @Override
    public final void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18917, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean needNotify = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18914, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            needNotify = ((Boolean) proxy.result).booleanValue();
        } else if (shareSuccessPending && DataHelper.isUserLoggedIn(getContext()) && !TextUtils.isEmpty(product.shareActivityNum)) {
            shareSuccessPending = false;
            needNotify = true;
        }
        if (needNotify) {
            ToastManager.getInstance(getContext()).show("分享成功，请在我的示例商城查看您的租阅,\n一次活动仅赠送一次");
        }
    }

}
