/*
 * Drives the data requests of a live-room viewer. Each request method first checks that the room's
 * activity is still running, then sends an asynchronous request built with the held context. A
 * completion handler checks again before passing results to the PlayLiveView room view. Room entry
 * either loads the room, or exits it and reports an error; praise, share count, coupon, channel
 * and shop-follow results update the view. release clears the context that every request is built
 * with.
 */
package com.dangdang.live.im;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.live.model.DDLiveViewerEntity;
import com.dangdang.live.presenter.PlayLiveView;
import com.dangdang.live.request.ChannelBasicInfoRequest;
import com.dangdang.live.request.CollectShopRequest;
import com.dangdang.live.request.CouponListRequest;
import com.dangdang.live.request.LiveDetailRequest;
import com.dangdang.live.request.PraiseRequest;
import com.dangdang.live.request.ShareCountRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播观众表现层
 */

@NBSInstrumented
public class ViewerPresenter implements ViewerContract {

    public static ChangeQuickRedirect patchRedirect;

    private Context context;
    /**
     * The room view that every callback reports to. PraiseCallback reads it directly, so it is
     * package-visible.
     */
    PlayLiveView roomPresenter;

    /**
     * Factory used in place of the private constructor; a Robust hot patch may return a different
     * instance.
     */
    public static ViewerPresenter create(Context context, PlayLiveView presenter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, presenter}, null, patchRedirect, true, 30538, new Class[]{Context.class, PlayLiveView.class}, ViewerPresenter.class);
        if (result.isSupported) {
            return (ViewerPresenter) result.result;
        } else {
            return new ViewerPresenter(context, presenter);
        }
    }

    private ViewerPresenter(Context context, PlayLiveView presenter) {
        this.roomPresenter = presenter;
        this.context = context;
    }

    /**
     * 请求直播详情，结果在 handleEnterResponse 中处理
     */
    @Override
    public void requestViewerEnter(String playUrl, DDLiveViewerEntity detailEntity) {
        if (PatchProxy.proxy(new Object[]{playUrl, detailEntity}, this, patchRedirect, false, 30539, new Class[]{String.class, DDLiveViewerEntity.class}, void.class).isSupported) {
            return;
        }
        // Requests are skipped once the room's activity has finished, so no callback runs against
        // a closed screen.
        if (roomPresenter.isActivityFinished()) {
            return;
        }
        // Start time is captured here so error reports can include the load time in milliseconds;
        // for example, a failure 350 ms later reports 350.
        long startTime = System.currentTimeMillis();
        LiveDetailRequest request = new LiveDetailRequest(context, playUrl, detailEntity);
        request.setShowLoading(true);
        request.setShowToast(false);
        // The lambda captures the request, the entity and the start time, so the handler can read
        // the response and the timing once the request completes.
        request.asyncJsonRequest(() -> handleEnterResponse(request, detailEntity, startTime));
    }

    private void handleEnterResponse(LiveDetailRequest request, DDLiveViewerEntity loginEntity, long startTime) {
        if (PatchProxy.proxy(new Object[]{request, loginEntity, new Long(startTime)}, this, patchRedirect, false, 30547, new Class[]{LiveDetailRequest.class, DDLiveViewerEntity.class, long.class}, void.class).isSupported) {
            return;
        }
        // Checked again because the activity may finish while the request is in flight.
        if (roomPresenter.isActivityFinished()) {
            return;
        }
        // Three outcomes follow. No response, or a nonzero error code, exits the room and reports
        // the error. Error code 0 with a channel id loads the room, while error code 0 without a
        // channel id also exits.
        if (request.checkResponse()) {
            if (request.getErrorCode() == 0) {
                // The channel id is read from the entity passed to the request, after the response
                // has arrived.
                if (CommonUtils.isEmptyOrNull(loginEntity.getChannel_id())) {
                    //房间ID缺失时上报错误
                    reportLoadError("", "房间ID缺失", System.currentTimeMillis() - startTime + "");
                    roomPresenter.exit();
                } else {
                    //走刷新live body 逻辑
                    roomPresenter.loadData();
                }
            } else {
                //错误码非0时上报错误
                roomPresenter.exit();
                reportLoadError(request.getErrorCode() + "", request.getErrorMsg(), System.currentTimeMillis() - startTime + "");
            }
        } else {
            roomPresenter.exit();
            reportLoadError("未知", "无Response", System.currentTimeMillis() - startTime + "");
        }
    }


    /**
     * 请求点赞数
     */
    @Override
    public void requestRoomInfo(String channelId) {
        if (PatchProxy.proxy(new Object[]{channelId}, this, patchRedirect, false, 30540, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (roomPresenter.isActivityFinished()) {
            return;
        }
        PraiseRequest request = new PraiseRequest(context);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.setChannelId(channelId);
        // PraiseCallback sets the praise count on the room view from the response.
        request.requestAsync(new PraiseCallback(this));
    }

    /**
     * 请求优惠券数据
     */
    @Override
    public void submitJsonParams(final String client_status) {
        if (PatchProxy.proxy(new Object[]{client_status}, this, patchRedirect, false, 30541, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (roomPresenter.isActivityFinished()) {
            return;
        }
        try {
            // A null or empty JSON string, or an empty JSON object, yields a null map, which is
            // passed as is to the request and later to showCoupons.
            Map<String, String> map = jsonToMap(client_status);
            CouponListRequest couponListRequest = new CouponListRequest(context, map);
            couponListRequest.setShowToast(false);
            couponListRequest.setShowLoading(false);
            couponListRequest.asyncJsonRequest(() -> handleSubmitResponse(couponListRequest, map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将json字符串转为Map，为空时返回null
     */
    private Map<String, String> jsonToMap(String json) throws JSONException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 30542, new Class[]{String.class}, Map.class);
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        if (CommonUtils.isEmptyOrNull(json)) {
            return null;
        }
        JSONObject object = NBSJSONObjectInstrumentation.init(json);
        if (StringUtils.isEmptyJson(object)) {
            return null;
        }
        // Every value is read with getString, so numbers or nested objects become their string
        // form; for example, {"a":1} gives a mapped to "1".
        Iterator<String> iterator = object.keys();
        Map<String, String> map = new HashMap<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            map.put(key, object.getString(key));
        }
        return map;
    }

    private void handleSubmitResponse(CouponListRequest couponListRequest, final Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{couponListRequest, map}, this, patchRedirect, false, 30546, new Class[]{CouponListRequest.class, Map.class}, void.class).isSupported) {
            return;
        }
        if (roomPresenter.isActivityFinished()) {
            return;
        }
        if (couponListRequest.checkResponse()) {
            //弹出优惠券弹框
            if (couponListRequest.getCouponList() == null || couponListRequest.getCouponList().size() <= 0)
                return;
            // Reached only with a nonempty coupon list, so the coupon dialog never opens empty.
            roomPresenter.showCoupons(couponListRequest.getCouponList(), map);
        }
    }

    /**
     * 请求分享次数
     */
    @Override
    public void requestPraiseList(String channelId) {
        if (PatchProxy.proxy(new Object[]{channelId}, this, patchRedirect, false, 30543, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (roomPresenter.isActivityFinished()) {
            return;
        }
        ShareCountRequest shareCountRequest = new ShareCountRequest(context, channelId);
        shareCountRequest.setShowToast(false);
        shareCountRequest.setShowLoading(false);
        shareCountRequest.asyncJsonRequest(() -> handlePraiseResponse(shareCountRequest));
    }

    private void handlePraiseResponse(ShareCountRequest shareCountRequest) {
        if (PatchProxy.proxy(new Object[]{shareCountRequest}, this, patchRedirect, false, 30545, new Class[]{ShareCountRequest.class}, void.class).isSupported) {
            return;
        }
        if (roomPresenter.isActivityFinished()) {
            return;
        }
        // Only a checked response updates the share count; a failed request leaves the shown count
        // as it was.
        if (shareCountRequest.checkResponse()) {
            roomPresenter.setShareCount(shareCountRequest.getShareCount());
        }
    }


    /** The room's channel: its shop, broadcaster and whether the user follows the shop. */
    public void requestChannelInfo(String channelId) {
        if (roomPresenter.isActivityFinished()) {
            return;
        }
        ChannelBasicInfoRequest request = new ChannelBasicInfoRequest(context, channelId);
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(() -> {
            // Besides repeating the finished check, the handler also requires channelInfo to be
            // set before showing it.
            if (!roomPresenter.isActivityFinished() && request.checkResponse() && request.channelInfo != null) {
                roomPresenter.showChannel(request.channelInfo);
            }
        });
    }

    /** Follows the room's shop; once the server took it, the room shows it followed. */
    public void followShop(String shopId, boolean ddShop) {
        if (roomPresenter.isActivityFinished()) {
            return;
        }
        CollectShopRequest request = new CollectShopRequest(context, shopId, ddShop);
        // This is the only request in this class built with toasts on, and it makes no
        // setShowLoading call.
        request.setShowToast(true);
        request.asyncJsonRequest(() -> {
            if (!roomPresenter.isActivityFinished() && request.checkResponse()) {
                // The room is marked as followed only after a checked response; a failed follow
                // leaves it unchanged.
                roomPresenter.markAttention();
            }
        });
    }

    @Override
    public void release() {
        // Once context is null, every later request is built with a null context and error reports
        // get none.
        if (context != null) {
            context = null;
        }
    }

    private void reportLoadError(String errorCode, String errorMsg, String errorTime) {
        if (PatchProxy.proxy(new Object[]{errorCode, errorMsg, errorTime}, this, patchRedirect, false, 30544, new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Code, message and elapsed milliseconds are formatted into one error text, reported under
        // the Play_Err_InitDataError key.
        DebugLog.reportError(context, "Play_Err_InitDataError", String.format("直播观众端加载失败errcode%s,errorMsg%s,loadttime%s", errorCode, errorMsg, errorTime));
    }

}
