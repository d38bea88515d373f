/*
 * Runs a share flow through the CommentActionHandler methods. removeSelection stores the share
 * text, clearSelection sends it in a WeiMengShareRequest without a loading indicator, and
 * ShareCallback sets shareDone on success. onHide then shows a toast once and resets the flag,
 * provided the user is logged in and share text exists. isSelected and addSelection only answer
 * questions about the type string.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.product.comment.WeiMengShareRequest;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SharePresenter extends BasePresenter implements CommentActionHandler {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Written by ShareCallback and cleared by onHide.
     */
    boolean shareDone;

    public SharePresenter(MagicProductView host) {
        super(host);
    }

    @Override
    public final boolean isSelected(String type) {
        // With a Robust patch present, its returned value is used instead of the computation
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeRedirect, false, 15893, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True only when logged in, share text is set and type starts with "3". For example, "31"
        // qualifies but "13" does not.
        return AppPreferences.isUserLoggedIn(getContext()) && !TextUtils.isEmpty(this.productModel.shareText) && type.startsWith("3");
    }

    @Override
    public final boolean addSelection(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeRedirect, false, 15895, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Matches exactly "wx" or "WeiXin"; a null type compared with these literals gives false.
        return TextUtils.equals(type, "wx") || TextUtils.equals(type, "WeiXin");
    }

    @Override
    public final void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15896, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends the share text last stored by removeSelection, so removeSelection must run first
        // for the request to carry it.
        WeiMengShareRequest createWeimengShareResult = new WeiMengShareRequest(getContext(), this.productModel.shareText);
        createWeimengShareResult.setShowLoading(false);
        createWeimengShareResult.asyncJsonRequest(new ShareCallback(this, createWeimengShareResult));
    }

    @Override
    public final void release() {
    }

    @Override
    public final void removeSelection(String type) {
        // The argument is stored as the share text, not compared as a type.
        this.productModel.shareText = type;
    }

    @Override
    public final void onHide() {
        // Declared before the patch checks so the patched path and the normal path feed the same
        // toast decision.
        boolean showToast = false;
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15897, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reward notice is shown only once per successful share.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15894, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            showToast = (Boolean) result.result;
        } else if (this.shareDone && AppPreferences.isUserLoggedIn(getContext()) && !TextUtils.isEmpty(this.productModel.shareText)) {
            // Reset before the toast so a second onHide shows nothing until another share
            // succeeds.
            this.shareDone = false;
            showToast = true;
        }
        if (showToast) {
            // The toast says the share succeeded, tells the user where to view the rental, and
            // states that one activity grants it only once.
            ToastManager.getInstance(getContext()).showText("分享成功，请在我的当当查看您的租阅,\n一次活动仅赠送一次");
        }
    }
}
