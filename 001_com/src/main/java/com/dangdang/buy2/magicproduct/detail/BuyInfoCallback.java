/*
 * Decides whether the link item at host position 65 is shown after a GroupBannerRequest returns.
 * It is shown only when the response passes its check, the item exists and the reply has a
 * non-empty title, and that title and url are written into the item first. Every other case calls
 * hideLink, with the item or with null.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.detail2.GroupBannerRequest;
import com.dangdang.buy2.magicproduct.model.LinkModel;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BuyInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;
    final GroupBannerRequest buyInfoResult;

    BuyInfoCallback(MagicProductPresenter presenter, GroupBannerRequest buyInfoResult) {
        this.presenter = presenter;
        this.buyInfoResult = buyInfoResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.presenter.isDestroyed()) {
            // Read before the response check so the success and failure branches can pass the same
            // item to the view.
            LinkModel linkModel = (LinkModel) this.presenter.host.getItemAt(65);
            if (this.buyInfoResult.checkResponse()) {
                if (linkModel == null) {
                    this.presenter.getDetailView().hideLink(linkModel);
                } else if (!TextUtils.isEmpty(this.buyInfoResult.title)) {
                    linkModel.title = this.buyInfoResult.title;
                    linkModel.url = this.buyInfoResult.url;
                    this.presenter.getDetailView().showLink(linkModel);
                } else {
                    this.presenter.getDetailView().hideLink(linkModel);
                }
            } else {
                this.presenter.getDetailView().hideLink(linkModel);
            }
        }
    }
}
