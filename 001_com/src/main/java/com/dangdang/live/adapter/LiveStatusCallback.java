package com.dangdang.live.adapter;

import com.dangdang.business.discovery2.BannerListModel;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.LiveStatusRequest;

/**
 * Hands a banner's live status response to the adapter, which opens the link or shows the ended
 * message. A response that fails checkResponse does nothing.
 */
public final class LiveStatusCallback implements ApiRequest.RequestCallback2 {
    final LiveBannerPagerAdapter adapter;
    final LiveStatusRequest request;
    final BannerListModel.Banner2 banner;

    LiveStatusCallback(LiveBannerPagerAdapter adapter, LiveStatusRequest request, BannerListModel.Banner2 banner) {
        this.adapter = adapter;
        this.request = request;
        this.banner = banner;
    }

    @Override
    public final void callBack() {
        if (this.request.checkResponse()) {
            LiveBannerPagerAdapter.handleLiveStatus(this.adapter, this.request.getStatus(), this.banner);
        }
    }
}
