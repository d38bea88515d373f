/*
 * Handles the reply to the RecordingVideoRequest that HomePageVideoViewVH.playVideo sends, marking
 * the holder's current item as expanded so later plays skip the request.
 */
package com.dangdang.buy2.homepage.viewholder;

import com.dangdang.discovery.biz.richdiscovery.request.RecordingVideoRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final HomePageVideoViewVH holder;
    final RecordingVideoRequest data;

    VideoRequestCallback(HomePageVideoViewVH bindingData, RecordingVideoRequest data2) {
        holder = bindingData;
        data = data2;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (holder.context == null) {
            return;
        }

        // Both a zero error code and a pv value other than "0" are needed; otherwise expanded
        // stays false and the next playVideo requests again.
        if (data.getErrorCode() == 0 && !data.getVideoPv().equals("0")) {
            holder.floorData.expanded = true;
        }
    }
}
