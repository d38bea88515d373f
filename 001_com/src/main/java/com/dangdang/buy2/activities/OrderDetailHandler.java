/*
 * Handles OrderDetailActivity's messages by their what code. 100 renders a finished order detail
 * load, 101 reports the add-to-cart result for a virtual product, 102 fills the recommendation
 * list from the activity's asyncRequest, 103 hides that list and 104 calls switchUI. Each case
 * works on request results and views the activity already holds, not on data carried in the
 * message. Unless the patch dispatcher handles the message, the base Handler.handleMessage runs
 * after the switch for every code, including unknown ones.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.OrderDetailRecommendModel;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public final class OrderDetailHandler extends Handler {
    OrderDetailHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // visibility holds View.GONE and serves as the hidden state for orderCancelToast in case
        // 100.
        int visibility = View.GONE;
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4407, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (msg.what) {
            case 100:
                // A missing request or a failed check, which also lets the request show its own
                // message, switches to the error layout and skips all rendering.
                if (this.activity.orderDetailRequest == null || !this.activity.orderDetailRequest.checkResponseAndShowMsg(this.activity.mContext)) {
                    this.activity.visibleErrorLayout(R.string.server_unable04, R.drawable.loading_error04);
                    break;
                }
                this.activity.dismissErrorLayout();
                activity.loadAfterUpdateService();
                // This handler never sets refreshOnReturn, so recommendations are requested again
                // on every load until something else sets it.
                if (!this.activity.refreshOnReturn) {
                    this.activity.requestRecommend();
                    this.activity.setPageRequestId();
                }
                // The order detail is copied onto the activity first, because the view updates
                // below read it from there rather than from the request.
                this.activity.orderDetailList = this.activity.orderDetailRequest.orderDetail;
                if (activity.orderDetailList != null) {
                    // serverTimestamp is scaled by 1000 before the check, so 1500 becomes 1500000.
                    // The tip shows only when its text is non-empty and the check reports it as
                    // not yet shown.
                    if (!CommonUtils.isEmptyString(this.activity.orderDetailRequest.fraudTips) && CartHelper.shouldShowFraudTip(this.activity.mContext, this.activity.orderDetailRequest.serverTimestamp * 1000)) {
                        this.activity.fraudTipLayout.setVisibility(View.VISIBLE);
                        this.activity.fraudTipsText.setText(this.activity.orderDetailRequest.fraudTips);
                    }
                    // The share-book-image entry needs both a model and non-empty button text;
                    // otherwise it is hidden.
                    if (this.activity.bookImageModel == null || CommonUtils.isEmptyString(this.activity.bookImageModel.buttonDesc)) {
                        this.activity.shareBookImageLayout.setVisibility(View.GONE);
                    } else {
                        this.activity.shareBookImageLayout.setVisibility(View.VISIBLE);
                        this.activity.shareBookImageView.setContentText(this.activity.bookImageModel.buttonDesc);
                    }
                    // Without fund_desc the bottom tip keeps its previous text.
                    if (!CommonUtils.isEmptyString(this.activity.orderDetailList.fund_desc)) {
                        this.activity.totalBottomTipsText.setText(this.activity.orderDetailList.fund_desc);
                    }
                    // An empty splitted_desc hides the cancel notice and clears its text, so no
                    // text from an earlier load stays behind.
                    this.activity.orderCancelToast.setVisibility(!CommonUtils.isEmptyString(this.activity.orderDetailList.splitted_desc) ? View.VISIBLE : visibility);
                    this.activity.orderCancelToast.setText(CommonUtils.isEmptyString(this.activity.orderDetailList.splitted_desc) ? "" : this.activity.orderDetailList.splitted_desc);
                    // Status, items and presale flag are stored on the activity before
                    // refreshShowCode, showRouteInfo and the rendering calls run.
                    this.activity.orderStatus = this.activity.orderDetailList.OrderStatusCode;
                    this.activity.orderItems = this.activity.orderDetailList.mMainItemsList;
                    this.activity.presaleFlag = this.activity.orderDetailList.payment_parse;
                    this.activity.refreshShowCode();
                    this.activity.showRouteInfo(this.activity.orderDetailList.orderRouteInfoList);
                    // The status map is emptied before renderOrderItems(false) and showOrderDetail run, so
                    // no entries from a previous load remain.
                    this.activity.rxProductStatusMap.clear();
                    this.activity.renderOrderItems(false);
                    this.activity.showOrderDetail();
                    break;
                }
                // A null orderDetail leaves the page with the error layout dismissed but nothing
                // rendered.
                break;
            case 101:
                // Only a present request with a passing check counts as success; any failure ends
                // without the toast or the navigation.
                if (this.activity.virtualProductRequest != null && this.activity.virtualProductRequest.checkResponseAndShowMsg(this.activity.mContext)) {
                    DebugLog.logEvent(this.activity.mContext, 1030, 4057, "", 0, 0);
                    MobclickAgent.onEvent(this.activity.mContext, "Addtocart", this.activity.addToCartText);
                    int cartNum = this.activity.virtualProductRequest.productTotal;
                    BrowseHistoryManager.sendCartBroadcast(this.activity.mContext, cartNum);
                    ToastManager.getInstance(this.activity.mContext).showText(this.activity.getString(R.string.order_add_cart_success));
                    UrlDispatcher.getInstance().route(this.activity.mContext, "cart://").start();
                    break;
                }
                break;
            case 102:
                // Example: three products from asyncRequest give a four-entry list, with the title
                // row followed by the three product rows.
                List<OrderDetailRecommendModel> recommendList = new ArrayList<>();
                OrderDetailRecommendModel orderRecommend0 = new OrderDetailRecommendModel();
                // type 0 is the title row, type 1 a recommended product
                orderRecommend0.type = 0;
                recommendList.add(orderRecommend0);
                // The list is made visible before it is filled; with no products it still shows
                // the title row alone.
                this.activity.recommendRecyclerView.setVisibility(View.VISIBLE);
                List<BaseProductInfo> recommondProductList = this.activity.asyncRequest.getProducts();
                for (BaseProductInfo info : recommondProductList) {
                    OrderDetailRecommendModel recommendModel = new OrderDetailRecommendModel();
                    recommendModel.baseProductInfo = info;
                    recommendModel.type = 1;
                    recommendList.add(recommendModel);
                }
                this.activity.recommendAdapter.addAll(recommendList);
                // The exposure log names the module mb_order_detail and uses the activity's
                // extraKey as the request id.
                DebugLog.logEvent(this.activity, this.activity.getPageID(), 6403, "", "", 0, "model_name=mb_order_detail#requestid=" + this.activity.extraKey);
                break;
            case 103:
                this.activity.recommendRecyclerView.setVisibility(View.GONE);
                break;
            case 104:
                this.activity.switchUI();
                break;
        }
        // The base class call runs once a case has finished, for every code, known or not.
        super.handleMessage(msg);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
}
