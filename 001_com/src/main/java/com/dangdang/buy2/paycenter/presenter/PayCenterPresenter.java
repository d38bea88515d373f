/*
 * Drives the pay-result page. loadPayInfo fetches the page layout, and its callback builds items
 * and then fires the submit-info, balance, pay-method, order-detail and recommendation requests.
 * Each of those callbacks writes into items by view type. The callbacks share items, floorIndex,
 * indexMap, view, context, extParams and imageOptions through package access. setDataProvider and
 * setPayExtData must run before the pay-info reply arrives, because uploadPayItems,
 * loadOrderDetail and refreshOrder dereference them directly. handleOrderUpdate sets needRefresh
 * after a share, and refreshIfNeeded clears it and reloads the floor.
 */
package com.dangdang.buy2.paycenter.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseIntArray;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.data.PayCenterItem;
import com.dangdang.buy2.paycenter.data.ResultHeadData;
import com.dangdang.buy2.paycenter.data.model.BalanceData;
import com.dangdang.buy2.paycenter.data.request.BalanceRequest;
import com.dangdang.buy2.paycenter.data.request.OrderDetailRequest;
import com.dangdang.buy2.paycenter.data.request.PayInfoRequest;
import com.dangdang.buy2.paycenter.data.request.PayMethodRequest;
import com.dangdang.buy2.paycenter.data.request.SubmitInfoRequest;
import com.dangdang.buy2.paycenter.mvp.contract.PayCenterCallback;
import com.dangdang.buy2.paycenter.mvp.contract.PayCenterView;
import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.buy2.redorder.fission.DoShareRequest;
import com.dangdang.buy2.redorder.fission.FreeOrderActivityRequest;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.RedEnvelopeOccupyRequest;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public final class PayCenterPresenter implements PayCenterCallback {
    public static ChangeQuickRedirect patchRedirect;
    private PayExtData payExtData;
    /**
     * Rows in display order. LoadPayInfoCallback builds them; the other callbacks fill rows found
     * by view type or insert new ones.
     */
    List<PayCenterItem> items = new ArrayList();
    /**
     * The pay-info result, set by LoadPayInfoCallback. loadSharePoster reads its share keys, so
     * the field must be set before that call.
     */
    public ResultHeadData payInfo;
    private BalanceData dataProvider;
    final PayCenterView view;
    Context context;
    /**
     * Position in items of the type 9 floor, or -1 until LoadPayInfoCallback finds one. The order
     * refresh callbacks read it.
     */
    int floorIndex = -1;
    /**
     * Maps a floor view type to i+1, where i is the floor's place in the server's floor list.
     */
    SparseIntArray indexMap = new SparseIntArray();
    /**
     * Image options for the share image: no memory or disk cache, RGB_565 bitmaps and no scaling.
     * ShareInfoCallback passes them to the image loader.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(false)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.NONE)
            .build();
    /**
     * Set by handleOrderUpdate when the share count has not reached its total. refreshIfNeeded
     * consumes it, so one flagged share causes at most one floor reload.
     */
    private boolean needRefresh;
    /**
     * Parameters of the last loadPayInfo call. They are reused as the parameters of the
     * submit-info and pay-method requests.
     */
    Map<String,String> extParams;

    public PayCenterPresenter(Context context, PayCenterView view) {
        this.context = context;
        this.view = view;
    }

    // Puts the data into every item of the given view type.
    void updateItemData(Object data, int viewType) {
        // When a loaded Robust patch supports this method it has already run, and the original
        // body is skipped. Every method in this class opens with this check.
        if (PatchProxy.proxy(new Object[]{data, viewType}, this, patchRedirect, false, 20592, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The scan has no early exit, so all items of one type receive the same object. If no item
        // has the type, nothing changes.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == viewType) {
                items.get(i).setData(data);
            }
        }
    }

    @Override
    public final List<PayCenterItem> getItems() {
        // Returns the live list, not a copy, so callers and callbacks share every change.
        return items;
    }

    @Override
    public final void loadPayInfo(Map<String, String> extParams) {
        if (PatchProxy.proxy(new Object[]{extParams}, this, patchRedirect, false, 20590, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored first so that the callback's follow-up loads can reuse these parameters.
        this.extParams = extParams;
        final PayInfoRequest infoRequest = new PayInfoRequest(context);
        infoRequest.setParams(this.extParams);
        infoRequest.setShowLoading(true);
        infoRequest.setShowToast(false);
        // This only starts the chain; the page is built in LoadPayInfoCallback once the reply
        // arrives.
        infoRequest.asyncRequest(new LoadPayInfoCallback(this, infoRequest));
    }

    @Override
    public final void setDataProvider(BalanceData dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public final void setPayExtData(PayExtData payExtData) {
        this.payExtData = payExtData;
    }

    public final void loadSubmitInfo(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 20591, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        final SubmitInfoRequest submitRequest = new SubmitInfoRequest(context);
        submitRequest.setParams(extParams);
        submitRequest.setShowLoading(true);
        submitRequest.setShowToast(false);
        // SubmitCallback stores the result on type 3 items.
        submitRequest.asyncRequest(new SubmitCallback(this, submitRequest));
    }

    public final void loadPayMethods(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 20593, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        final PayMethodRequest payMethodRequest = new PayMethodRequest(context);
        payMethodRequest.setParams(extParams);
        payMethodRequest.setShowLoading(true);
        payMethodRequest.setShowToast(false);
        // PayMethodCallback stores the result on type 1 items.
        payMethodRequest.asyncRequest(new PayMethodCallback(this, payMethodRequest));
    }

    public final void uploadPayItems(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 20594, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        final BalanceRequest balanceRequest = new BalanceRequest(context);
        Map<String, String> data = new HashMap<>();
        Gson gson = new Gson();
        // dataProvider must already be set through setDataProvider, or this line throws.
        List<BalanceData.Item> items = dataProvider.getItems();
        // The items are serialised to JSON with Gson, through the instrumentation wrapper, and
        // URL-encoded into a single "data" parameter. BalanceCallback stores the reply on type 4
        // items.
        data.put("data", URLEncoder.encode(NBSGsonInstrumentation.toJson((Gson) gson, items)));
        balanceRequest.setParams(data);
        balanceRequest.setShowLoading(true);
        balanceRequest.setShowToast(false);
        balanceRequest.asyncRequest(new BalanceCallback(this, balanceRequest));
    }

    public final void loadOrderDetail(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 20595, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        final OrderDetailRequest detailRequest = new OrderDetailRequest(context);
        // Requires payExtData from setPayExtData. The order is identified by its order info, not
        // by extParams. ExtDataCallback fills type 2 items.
        detailRequest.setOrderInfo(this.payExtData.getOrderInfo());
        detailRequest.setShowLoading(true);
        detailRequest.setShowToast(false);
        detailRequest.asyncRequest(new ExtDataCallback(this, detailRequest));
    }

    public final void loadRecommendation(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 20596, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        final SearchRecommendRequest recommendRequest = new SearchRecommendRequest(context);
        recommendRequest.setShowLoading(true);
        recommendRequest.setShowToast(false);
        // GuessLikeCallback places the results at the last type 5 item.
        recommendRequest.setSource("mb_sign_reco");
        recommendRequest.asyncRequest(new GuessLikeCallback(this, recommendRequest));
    }

    public final void refreshOrder() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends the same request as refreshIfNeeded, but its OrderRefreshCallback updates every
        // type 9 item and refreshes row floorIndex. LoadPayInfoCallback calls it only when
        // floorIndex is not -1.
        FreeOrderActivityRequest refreshRequest = new FreeOrderActivityRequest(context, payExtData.getOrderInfo(), "paySuccessPage");
        refreshRequest.setShowToast(false);
        refreshRequest.setShowLoading(false);
        refreshRequest.asyncRequest(new OrderRefreshCallback(this, refreshRequest));
    }

    @Override
    public final void finishPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            view.finishPage();
        }
    }

    @Override
    public final void reportEvent(String checkoutOrder, String completeOrder) {
        if (PatchProxy.proxy(new Object[]{checkoutOrder, completeOrder}, this, patchRedirect, false, 20599, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            view.reportEvent(checkoutOrder, completeOrder);
        }
    }

    @Override
    public final void reportEventIfValid(String checkoutOrder, String completeOrder) {
        if (PatchProxy.proxy(new Object[]{checkoutOrder, completeOrder}, this, patchRedirect, false, 20600, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty checkout order means no valid event is reported.
        if (StringUtils.isEmpty(checkoutOrder)) {
            return;
        } else {
            view.reportValidEvent(checkoutOrder, completeOrder);
        }
    }

    @Override
    public final void loadSharePoster(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 20601, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requires payInfo from the pay-info reply. With no share keys, no request is sent.
        if (ListUtils.isEmpty(payInfo.getShareKeys())) {
            return;
        }

        RedEnvelopeOccupyRequest shareInfo = new RedEnvelopeOccupyRequest(context);
        // Only the first share key is used, as the transaction id. ShareInfoCallback then builds
        // the share data and loads its image.
        shareInfo.transId = (String) payInfo.getShareKeys().get(0);
        shareInfo.asyncJsonRequest(new ShareInfoCallback(this, shareInfo));
    }

    @Override
    public final void openCouponPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20602, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            // Order type "194" opens the coupon page through the URL dispatcher with a track tag;
            // every other type lets the view open it.
            if ("194".equals(payExtData.getOrderType())) {
                UrlDispatcher.getInstance().resolveAction(context, "coupon://").setTrackInfo("floor=订单楼层-查看礼券").dispatch();
            } else {
                view.openCouponPage();
            }
        }
    }

    @Override
    public final String getOrderTypeName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20603, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : StringUtils.nullToEmpty(payExtData.getOrderType());
    }

    @Override
    public final void handleOrderUpdate(RedOrderData fission, boolean share) {
        if (PatchProxy.proxy(new Object[]{fission, share ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 20604, new Class[]{RedOrderData.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (fission == null) {
            return;
        }

        // The share sheet opens only when sharing is requested and a share URL exists. view is
        // cast to NormalActivity here, so the view has to be one.
        if (share && fission.shareInfo != null && !com.dangdang.utils.StringUtils.isEmpty(fission.shareInfo.shareUrl)) {
            MobaShareFragment dialog = MobaShareFragment.newInstance(null, false);
            dialog.selectDefaultChannel(fission.shareInfo, (NormalActivity) view);
        }

        // Stops once finishShareNum reaches activityTotalShareNum. For example, 3 of 3 returns
        // here, while 2 of 3 records the share and flags a refresh.
        if (!(fission.finishShareNum < fission.activityTotalShareNum)) {
            return;
        }
        needRefresh = true;
        DoShareRequest doShareRequest = new DoShareRequest(context, fission.activity.applyId);
        doShareRequest.setShowLoading(false);
        doShareRequest.setShowToast(false);
        // No callback is passed, so the reply is ignored; the floor is reloaded later through
        // refreshIfNeeded.
        doShareRequest.asyncRequest(null);
    }

    @Override
    public final void refreshIfNeeded() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!needRefresh) {
            return;
        } else {
            // The flag is cleared before sending, so a second call while the request is in flight
            // sends nothing.
            needRefresh = false;
        }
        FreeOrderActivityRequest orderRequest = new FreeOrderActivityRequest(context, payExtData.getOrderInfo(), "paySuccessPage");
        orderRequest.setShowToast(false);
        orderRequest.setShowLoading(false);
        // CurrentFloorCallback updates only the item at floorIndex, unlike refreshOrder's
        // callback.
        orderRequest.asyncRequest(new CurrentFloorCallback(this, orderRequest));
    }

    @Override
    public final void reportStatus(int earliestPayCount, String value) {
        if (PatchProxy.proxy(new Object[]{earliestPayCount, value}, this, patchRedirect, false, 20606, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(context, 2271, earliestPayCount, value);
    }

    @Override
    public final void reportTrack(Context context, int eventCode, LinkedHashMap<String, String> map) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(eventCode), map}, this, patchRedirect, false, 20609, new Class[]{Context.class, Integer.TYPE, LinkedHashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same as reportTrackEvent with the sub code fixed at 6403.
        reportTrackEvent(context, eventCode, 6403, map);
    }

    @Override
    public final void reportTrackEvent(Context context, int eventCode, int subCode, LinkedHashMap<String, String> params) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(eventCode), Integer.valueOf(subCode), params}, this, patchRedirect, false, 20610, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, LinkedHashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder trackString = new StringBuilder();
        int i = 0;
        // Joins the entries as key=value pairs separated by "#", in insertion order. For example,
        // {a=1, b=2} gives "a=1#b=2". The counter keeps "#" off the last pair, and an empty map
        // logs an empty string.
        for (String key : params.keySet()) {
            trackString.append(key).append("=").append(params.get(key));
            if (i < params.size() - 1) {
                trackString.append("#");
            }
            i++;
        }
        AppLogger.logEvent(context, eventCode, subCode, trackString.toString());
    }
}
