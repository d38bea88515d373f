/*
 * Shows a live stream on the page view after a LiveUrlRequest returns, passing its live URL,
 * channel id and detail URL. This happens only when the presenter is alive, the response check
 * passes, the host and page view exist, and both the URL and the channel id are non-empty.
 * Otherwise nothing changes.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.LiveUrlRequest;
import com.dangdang.request.ApiRequest;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendCallback2 implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;
    final LiveUrlRequest recommendResult;

    RecommendCallback2(MagicProductPresenter presenter, LiveUrlRequest recommendResult) {
        this.presenter = presenter;
        this.recommendResult = recommendResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.presenter.isDestroyed()) {
            if (recommendResult.checkResponse() && presenter.host != null && presenter.host.getPageView() != null) {
                if (!CommonUtils.isEmpty(recommendResult.liveUrl) && !CommonUtils.isEmpty(recommendResult.liveChannelId)) {
                    // liveDetailUrl is not checked and is passed as it is.
                    presenter.host.getPageView().showLive(this.recommendResult.liveUrl, this.recommendResult.liveChannelId, this.recommendResult.liveDetailUrl);
                }
            }
        }
    }
}
