/*
 * Shows one clickable live-stream banner in the author page list and opens the live stream only
 * after asking the server for its current status. onBind sizes and loads the banner, then parses
 * the query parameters of the banner's jump URL. A click passes a 500 ms double-click filter and,
 * if the parameters hold an "id", starts an async LiveStatusRequest. The callback goes through
 * handleLiveStatus, which drops the result if the hosting Activity is finishing, and then
 * setLiveData, which either dispatches the jump URL or shows an end-of-live toast. All methods
 * share the holder's context and the lastClickTime timestamp.
 */
package com.dangdang.buy2.author.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.author.floor.LiveBannerFloor;
import com.dangdang.buy2.widget.round.RoundImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.LiveStatusRequest;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class AuthorLiveVH extends DDCommonVH {
    RoundImageView bannerImage;
    /**
     * Wall-clock time in ms of the last click accepted by isClickThrottled; it starts at 0, so the
     * first click always passes the filter.
     */
    private long lastClickTime;
    /**
     * Robust redirect hook; each method below first offers its call to PatchProxy and skips its
     * own body when the proxy reports the call as supported.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onBind(int position, Object item) {
        final LiveBannerFloor liveBannerFloor = (LiveBannerFloor) item;
        // Robust check comes before any view work, so a supported redirect replaces the whole
        // bind.
        if (PatchProxy.proxy(new Object[]{position, liveBannerFloor}, this, patchRedirect, false, 8073, new Class[]{Integer.TYPE, LiveBannerFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // The 18 dp side paddings match the 36 dp the constructor subtracts from the screen width;
        // the item at adapter position 1 gets no top padding, all others get 32 dp.
        root.setPadding(StringUtils.dpToPx(context, 18), position == 1 ? 0 : StringUtils.dpToPx(context, 32), StringUtils.dpToPx(context, 18), 0);
        ImageLoader.getInstance().loadImageWithListener(context, liveBannerFloor.getLiveBannerUrl(), bannerImage, new CenterCropLoadListener(this));
        // The jump URL's query parameters are parsed once per bind and captured by the click
        // lambda, so a click reads the values from the latest bind.
        final HashMap<String, Object> sensorsData = (HashMap<String, Object>) (Map) UrlUtils.parseParams(liveBannerFloor.getLiveBannerJump());
        bannerImage.setOnClickListener(v -> onBannerClick(sensorsData, liveBannerFloor, v));
    }

    public AuthorLiveVH(Context context, View itemView) {
        super(context, itemView);
        bannerImage = itemView.findViewById(R.id.riv_live_banner);
        bannerImage.setCornerRadius(StringUtils.dpToPx(context, 8));
        FrameLayout.LayoutParams scrollParams = (FrameLayout.LayoutParams) bannerImage.getLayoutParams();
        // Banner height is a fixed fraction of the usable width, e.g. a 1080 px screen where 36 dp
        // is 108 px gives (int)(972 * 0.295) = 286 px.
        double proportion = 0.295;
        double width = context.getResources().getDisplayMetrics().widthPixels - StringUtils.dpToPx(context, 36);
        scrollParams.height = (int) (width * proportion);
        bannerImage.setLayoutParams(scrollParams);
    }

    private void handleLiveStatus(LiveStatusRequest response, LiveBannerFloor liveBannerFloor) {
        if (PatchProxy.proxy(new Object[]{response, liveBannerFloor}, this, patchRedirect, false, 8078, new Class[]{LiveStatusRequest.class, LiveBannerFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // The status reply arrives asynchronously, so the Activity may have closed since the
        // click; toasts and navigation are skipped in that case.
        if (isActivityGone()) {
            return;
        }
        // A reply that fails checkResponse is ignored silently, since the request was built with
        // toasts turned off.
        if (!response.checkResponse()) {
            return;
        }
        String state = response.getStatus();
        setLiveData(state, liveBannerFloor);
    }

    private void setLiveData(String status, LiveBannerFloor liveBannerFloor) {
        if (PatchProxy.proxy(new Object[]{status, liveBannerFloor}, this, patchRedirect, false, 8075, new Class[]{String.class, LiveBannerFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null status leaves the click with no visible effect.
        if(StringUtils.isEmpty(status)){
            return;
        }
        // The server status string is first mapped to a local code: "1" becomes 2, "2" becomes 1,
        // "3" becomes 0 and "4" becomes 3; any other value keeps -1, which the second switch
        // ignores.
        int liveStatus = -1;
        switch (status) {
            case "1":
                liveStatus = 2;
                break;
            case "2":
                liveStatus = 1;
                break;
            case "3":
                liveStatus = 0;
                break;
            case "4":
                liveStatus = 3;
                break;
            default:
                break;
        }
        switch (liveStatus) {
            case 1:
            case 2:
                // Codes 1 and 2 both open the banner's jump URL with an extra push_version
                // parameter joined by "&".
                UrlDispatcher.getInstance().resolveAction(context, liveBannerFloor.getLiveBannerJump() + "&push_version=2").execute();
                break;
            case 0:
                // Codes 0 and 3 only show one of two different "live has ended" messages and do
                // not navigate.
                ToastManager.getToast(context).show("直播已结束，请关注下次直播");
                break;
            case 3:
                ToastManager.getToast(context).show("当前直播已结束");
                break;
        }

    }

    private boolean isActivityGone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8076, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context is treated like a finished Activity, so no request or UI call is made
        // with it.
        if (context == null) {
            return true;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return true;
        }
        return false;
    }

    private boolean isClickThrottled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8077, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        long now = System.currentTimeMillis();
        // The absolute value keeps the gap positive if the clock moves backwards; a click is
        // throttled only when the gap is strictly between 0 and 500 ms, and a throttled click does
        // not move lastClickTime.
        long interval = Math.abs(now - lastClickTime);
        if (0 < interval && interval < 500) return true;

        lastClickTime = now;
        return false;
    }

    @SensorsDataInstrumented
    private void onBannerClick(HashMap<String, Object> sensorsData, LiveBannerFloor liveBannerFloor, View view) {
        if (PatchProxy.proxy(new Object[]{sensorsData, liveBannerFloor, view}, this, patchRedirect, false, 8079, new Class[]{HashMap.class, LiveBannerFloor.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Each exit path below still calls trackViewOnClick, so the analytics click is recorded
        // whether or not the click is acted on.
        boolean isQuickClick = isClickThrottled();
        if (isQuickClick) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (sensorsData == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Without an "id" parameter in the jump URL the click does nothing beyond the analytics
        // call.
        if (sensorsData.containsKey("id")) {
            String id = (String) sensorsData.get("id");
            requestBannerData(id, liveBannerFloor);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void requestBannerData(String id, LiveBannerFloor liveBannerFloor) {
        if (PatchProxy.proxy(new Object[]{id, liveBannerFloor}, this, patchRedirect, false, 8074, new Class[]{String.class, LiveBannerFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isActivityGone()) {
            return;
        }
        LiveStatusRequest response = new LiveStatusRequest(context, id);
        // The loading indicator is shown while the status request runs; error toasts are
        // suppressed, and failures are dropped in handleLiveStatus.
        response.setShowToast(false);
        response.setShowLoading(true);
        // The callback captures the request object itself and reads its parsed status in
        // handleLiveStatus.
        response.asyncJsonRequest(() -> {
            handleLiveStatus(response, liveBannerFloor);
        });
    }
}
