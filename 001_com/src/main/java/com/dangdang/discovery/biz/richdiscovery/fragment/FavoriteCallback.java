/*
 * Handles the response of a want-read toggle request: on error code 0 it flips the product's
 * wantRead flag, persists it through updateWantRead and fades the favorite button; whenever the
 * context is present it then toasts the server message.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.discovery.biz.richdiscovery.util.ViewAnimator;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//切换想读状态
public final class FavoriteCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RichDetailVideoProductFragment fragment;

    final SetWantReadRequest response;

    FavoriteCallback(RichDetailVideoProductFragment fragment, SetWantReadRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a context neither updateWantRead nor the toast can run, so the whole callback is
        // skipped.
        if (fragment.context == null) {
            return;
        }

        if (response.getErrorCode() == 0) {
            // The flag is flipped locally, not read back from the response, so each success
            // toggles it once; e.g. false becomes true and fadeView then gets false.
            fragment.product.wantRead = !fragment.product.wantRead;
            fragment.product.updateWantRead(fragment.context);
            ViewAnimator.fadeView(fragment.favoriteButton, !fragment.product.wantRead);
        }
        ToastManager.getInstance(fragment.context).showText(response.getErrorMsg());
    }
}
