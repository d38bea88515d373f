/*
 * Handler that applies the order detail screen's request results to the activity, keyed by message
 * code. Code 100 renders a loaded order detail and 101 completes add-to-cart. Codes 102 and 103
 * show or hide the product recommendations, and 104 asks the activity to request logistics.
 * Callbacks such as RecommendProductCallback and RecommendFeedCallback post these codes through
 * the activity's handler, so the resulting view work runs on this handler's looper thread.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.OrderDetailRecommendModel;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public final class OrderDetailMessageHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    OrderDetailMessageHandler(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5538, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch(msg.what) {
            case 100:
                // A missing request or a failed response check shows the error layout and skips
                // all rendering.
                if (activity.orderDetailRequest == null || !activity.orderDetailRequest.checkResponseAndShowMsg(activity.mContext)) {
                    activity.visibleErrorLayout(R.string.server_unable04, R.drawable.loading_error04);
                    break;
                }

                activity.dismissErrorLayout();
                activity.init();
                // Route setup and notifyDynamic run only while isRouteInitialized is false; this
                // handler never sets that flag itself.
                if(!activity.isRouteInitialized)
                {
                    activity.initOrderRouteOneStep();
                    activity.notifyDynamic();
                }
                activity.orderDetail = activity.orderDetailRequest.orderDetail;

                // When the response has no orderDetail, rendering stops after init and the route
                // setup.
                if (activity.orderDetail == null)
                    break;

                // The notice bar appears only when the notice text is non-empty and CartHelper
                // reports it as not yet shown for noticeTime scaled by 1000. For a noticeTime of
                // 5, the value passed is 5000.
                if (!StringUtils.isEmpty(activity.orderDetailRequest.noticeText) && !CartHelper.hasShownNotice(activity.mContext, activity.orderDetailRequest.noticeTime * 1000)) {
                    activity.noticeLayout.setVisibility(View.VISIBLE);
                    activity.noticeTextView.setText(activity.orderDetailRequest.noticeText);
                }

                // The button description is shown only when bottomButtonInfo has a non-empty
                // buttonDesc, and is set to GONE otherwise.
                if (activity.bottomButtonInfo != null && !StringUtils.isEmpty(activity.bottomButtonInfo.buttonDesc)) {
                    activity.buttonDescLayout.setVisibility(View.VISIBLE);
                    activity.buttonDescView.setDesc(activity.bottomButtonInfo.buttonDesc);
                } else
                    activity.buttonDescLayout.setVisibility(View.GONE);

                if (!StringUtils.isEmpty(activity.orderDetail.fund_desc))
                    activity.fundDescTextView.setText(activity.orderDetail.fund_desc);

                // An empty splitted_desc both hides the view and clears its text.
                activity.splittedDescTextView.setVisibility(StringUtils.isEmpty(activity.orderDetail.splitted_desc) ? View.GONE : View.VISIBLE);
                activity.splittedDescTextView.setText(StringUtils.isEmpty(activity.orderDetail.splitted_desc) ? "" : activity.orderDetail.splitted_desc);
                // The status code, main item list and payment parse are copied to activity fields
                // before the rendering calls that follow. displayedItems is cleared before
                // showOrderDetail runs.
                activity.orderStatusCode = activity.orderDetail.OrderStatusCode;
                activity.mainItemsList = activity.orderDetail.mMainItemsList;
                activity.paymentParse = activity.orderDetail.payment_parse;
                activity.fillAddresses();
                activity.refreshBottomView(activity.orderDetail.orderRouteInfoList);
                activity.displayedItems.clear();
                activity.checkQrCodeVisibility(false);
                activity.showOrderDetail();
                break;
            case 101:
                // Only a successful add-to-cart does anything. It logs the event, sends the new
                // cart count, shows a toast and opens the cart page; a failure does nothing more
                // here.
                if (activity.addCartRequest != null && activity.addCartRequest.checkResponseAndShowMsg(activity.mContext)) {
                    AppLogger.logEvent(activity.mContext, 1030, 4057, "", 0);
                    MobclickAgent.onEvent(activity.mContext, "Addtocart", activity.addCartEventLabel);
                    int cartNum = activity.addCartRequest.cartCount;
                    DDBusinessUtils.sendCartCountMsg(activity.mContext, cartNum, false);
                    ToastManager.with(activity.mContext).show(activity.getString(R.string.order_add_cart_success));
                    UrlDispatcher.getInstance().resolveAction(activity.mContext, "cart://").dispatch();
                }
                break;
            case 102:
                activity.recommendLayout.setVisibility(View.VISIBLE);
                // The list starts with one header model of type 0, followed by one type-1 model
                // per recommended product. For three products, addAll receives four models.
                List<OrderDetailRecommendModel> products = new ArrayList();
                OrderDetailRecommendModel header = new OrderDetailRecommendModel();
                header.type = 0;
                products.add(header);
                for (BaseProductInfo product : activity.recommendRequest.getProductList()) {
                    OrderDetailRecommendModel recommendModel = new OrderDetailRecommendModel();
                    recommendModel.baseProductInfo = product;
                    recommendModel.type = 1;
                    products.add(recommendModel);
                }
                activity.recommendAdapter.addAll(products);
                // The logged parameter string carries the request id that RecommendProductCallback
                // saved before it posted this message.
                AppLogger.logEvent(activity, activity.getPageID(), 6403, "", "", 0, "model_name=mb_order_detail#requestid=" + activity.recommendRequestId);
                break;
            case 103:
                activity.recommendLayout.setVisibility(View.GONE);
                break;
            case 104:
                activity.requestGetLogistics();
                break;
            default:
                break;
        }
        // Every code, including unknown ones, ends by passing the message on to the base Handler.
        super.handleMessage(msg);
    }
}
