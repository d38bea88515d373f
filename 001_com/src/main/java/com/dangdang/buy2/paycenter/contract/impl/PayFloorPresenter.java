/*
 * Drives a pay-result page built from floors: a list of PayCenterData2 items, each tagged with a
 * type, that the view shows. setExtraParams sends the first request. Its FloorListCallback builds
 * the list and then calls the load methods here. Each load's callback fills the items of one type
 * through updateFloorData, or inserts recommend items. floorItems, floorData and requestParams are
 * shared with those callbacks in this package. The remaining methods pass view actions, tracking
 * and routing to the listener and UrlDispatcher.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.dangdang.buy2.model.PayExtData;
import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.OrderDetail;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.paycenter.model2.OrderDetailHolder;
import com.dangdang.buy2.paycenter.request.ActivityRequest;
import com.dangdang.buy2.paycenter.request.CouponRequest;
import com.dangdang.buy2.paycenter.request.GroupBannerRequest;
import com.dangdang.buy2.paycenter.request.PinTuanActivityRequest;
import com.dangdang.buy2.paycenter.request.WxResultRequest;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.RedEnvelopeOccupyRequest;
import com.dangdang.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public final class PayFloorPresenter implements PayDataContract.Presenter {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Used for requests, routing and tracking; ImageLoadCallback casts it to Activity.
     */
    Context context;
    final PayDataContract.View2 listener;
    /**
     * Shared floor list: the callbacks add to it and set item data by type, and getPayMethods
     * returns this same list.
     */
    List<PayCenterData2> floorItems = new ArrayList<>();
    // Display options used when loading the share image
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).build();
    /**
     * Set by setPayExtData and read without a null check by loadOrderInfo, cancelPay and
     * getOrderType, so it must be set before those run.
     */
    private PayExtData payExtData;
    /**
     * Set by setPayDetail; submitSelections reads its entries without a null check, so it must be
     * set before the first floor reply arrives.
     */
    private OrderDetailHolder itemSelections;
    /**
     * Params of the last setExtraParams call, reused by the service and delivery loads.
     */
    Map<String, String> requestParams;
    /**
     * Order detail from the first floor reply; setOrderNo reads its parent id list.
     */
    public OrderDetail floorData;


    public PayFloorPresenter(Context context, final PayDataContract.View2 listener) {
        this.context = context;
        this.listener = listener;
    }

    // Hands the loaded data to every floor item of the given type
    void updateFloorData(Object data, int type) {
        // Robust patch hook, as in the other proxied methods here: when a patch supports this
        // call, the body is skipped.
        if (PatchProxy.proxy(new Object[]{data, type}, this, redirectTarget, false, 17299, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every matching item gets the same object; if no item has that type, nothing changes.
        for (int i = 0; i < floorItems.size(); i++) {
            if (floorItems.get(i).getType() == type) {
                floorItems.get(i).setData(data);
            }
        }
    }

    @Override
    public List<PayCenterData2> getPayMethods() {
        // Returns the field itself, so callers see later inserts and data changes.
        return floorItems;
    }


    @Override
    public void setExtraParams(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectTarget, false, 17297, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Params are stored before the request goes out, because the follow-up loads read
        // requestParams once FloorListCallback runs.
        requestParams = params;
        WxResultRequest request = new WxResultRequest(context);
        request.setExtraParams(requestParams);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncRequest(new FloorListCallback(this, request));
    }


    @Override
    public void setPayDetail(OrderDetailHolder orderDetail) {
        itemSelections = orderDetail;
    }

    @Override
    public void setPayExtData(PayExtData extData) {
        this.payExtData = extData;
    }

    public void loadServiceFloor(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectTarget, false, 17298, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reply fills type-3 items through FloorRefreshCallback.
        ActivityRequest request = new ActivityRequest(context);
        request.setExtraParams(requestParams);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncRequest(new FloorRefreshCallback(this, request));
    }


    public void loadDeliveryFloor(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectTarget, false, 17300, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The reply fills type-1 items through FloorPostCallback.
        PinTuanActivityRequest request = new PinTuanActivityRequest(context);
        request.setExtraParams(requestParams);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncRequest(new FloorPostCallback(this, request));
    }

    public void submitSelections(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectTarget, false, 17301, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        CouponRequest couponRequest = new CouponRequest(context);
        // Instead of the page params, this sends only the selected order detail entries: they are
        // turned into Gson JSON, URL-encoded, and put in a single "data" form field.
        Map<String, String> formParams = new HashMap<>();
        Gson gson = new Gson();
        List<OrderDetailHolder.OrderDetailEntry> detailEntries = itemSelections.getOrderDetail();
        formParams.put("data", URLEncoder.encode(NBSGsonInstrumentation.toJson(gson, detailEntries)));
        couponRequest.setExtraParams(formParams);
        couponRequest.setShowLoading(true);
        couponRequest.setShowToast(false);
        // The reply fills type-4 items through FloorSubmitCallback.
        couponRequest.asyncRequest(new FloorSubmitCallback(this, couponRequest));
    }


    public void loadOrderInfo(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectTarget, false, 17302, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        GroupBannerRequest request = new GroupBannerRequest(context);
        // The request is keyed by the order info from payExtData; the reply fills type-2 items
        // through OrderInfoCallback.
        request.setOrderId(payExtData.getOrderInfo());
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncRequest(new OrderInfoCallback(this, request));
    }

    public void loadRecommendFloor(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, redirectTarget, false, 17303, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        QuerySearchRequest request = new QuerySearchRequest(context);
        request.setShowLoading(true);
        request.setShowToast(false);
        // Recommend request with a fixed source tag; RecommendCallback inserts its items at the
        // type-5 placeholder.
        request.setSource("mb_sign_reco");
        request.asyncRequest(new RecommendCallback(this, request));
    }

    @Override
    public void submitOrder() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is sent here; the view is only told that payment succeeded.
        if (listener != null) {
            listener.onPaySuccess();
        }
    }

    @Override
    public void setPayStatus(String status, String message) {
        if (PatchProxy.proxy(new Object[]{status, message}, this, redirectTarget, false, 17305, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.showDialog(status, message);
        }
    }

    @Override
    public void reportResult(String payType, String isSuccess) {
        if (PatchProxy.proxy(new Object[]{payType, isSuccess}, this, redirectTarget, false, 17306, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty pay type shows no dialog; isSuccess is passed on as given.
        if (!StringUtils.isNullOrEmpty(payType)) {
            listener.showResultDialog(payType, isSuccess);
        }
    }

    @Override
    public void setOrderNo(String orderNo) {
        if (PatchProxy.proxy(new Object[]{orderNo}, this, redirectTarget, false, 17307, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // floorData must already be set by FloorListCallback; with no parent ids, nothing is
        // requested.
        if (ListUtils.isEmpty(floorData.getParentIdList())) {
            return;
        }
        RedEnvelopeOccupyRequest request = new RedEnvelopeOccupyRequest(context);
        // Only the first parent id is sent; WechatPayCallback turns the reply into a WeChat share.
        request.transId = floorData.getParentIdList().get(0);
        request.asyncJsonRequest(new WechatPayCallback(this, request));
    }


    @Override
    public void cancelPay() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            // For order type "194", the coupon page opens with a fixed floor tag and the loading
            // view stays as it is; any other type dismisses it.
            if ("194".equals(payExtData.getOrderType())) {
                UrlDispatcher.getInstance().route(context, "coupon://").setFloor("floor=订单楼层-查看礼券").navigate();
                return;
            }
            listener.dismissLoading();
        }
    }


    @Override
    public String getOrderType() {
        // When a patch handles the call, its result is returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17309, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null order type comes back as an empty string.
        return StringUtils.nullToEmpty(payExtData.getOrderType());
    }

    /** Logs an event of the pay result page (2271) with its params. */
    @Override
    public void trackEvent(int eventId, String params) {
        DebugLog.logEventDetailed(context, 2271, eventId, "", "", 0, params);
    }

    @Override
    public void openLink(String link) {
        // Routes without a floor tag.
        UrlDispatcher.getInstance().route(context, link).navigate();
    }

    /** Opens the link with the floor's tracking tag, as cancelPay opens the coupon page. */
    @Override
    public void openLinkWithTrack(String link, String floor) {
        UrlDispatcher.getInstance().route(context, link).setFloor(floor).navigate();
    }

    /** The red order floor's button: with share asked for, the share dialog of the red order's share info. */
    @Override
    public void showRedOrder(RedOrderData redOrder, boolean share) {
        // Every check must pass: share is asked for, the share info has a non-empty URL, and the
        // view is a NormalActivity; otherwise nothing happens.
        if (redOrder != null && share && redOrder.shareInfo != null && !StringUtils.isEmpty(redOrder.shareInfo.shareUrl)
                && listener instanceof NormalActivity) {
            MobaShareFragment.newInstance(null, false).selectDefaultChannel(redOrder.shareInfo, (NormalActivity) listener);
        }
    }
}
