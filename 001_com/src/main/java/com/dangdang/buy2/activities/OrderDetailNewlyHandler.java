/*
 * Runs on the Looper it was created with and turns request results into screen updates for
 * OrderDetailNewlyActivity. It reads and writes that activity's request objects, order detail,
 * status map and recommendation views directly. Message 100 checks the order detail request, loads
 * the book image and sometimes recommendations, then binds the order. Message 101 confirms an
 * add-to-cart and opens the cart, and 102 to 104 drive the recommendation list. Every branch ends
 * in super.handleMessage, and unknown codes reach it as well.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.OrderDetailRecommendModel;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/*
 * 100: order detail loaded, 101: added to cart, 102: show recommendations,
 * 103: hide recommendations, 104: reload recommendations.
 */
public final class OrderDetailNewlyHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailNewlyActivity activity;

    OrderDetailNewlyHandler(OrderDetailNewlyActivity orderDetailNewlyActivity) {
        this.activity = orderDetailNewlyActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5688, new Class[]{Message.class}, Void.TYPE).isSupported) {
            switch (msg.what) {
                case 100:
                    // A null request or a failed response check shows the error layout; only a
                    // non-null request that passes goes on.
                    if (this.activity.orderDetailRequest == null || !this.activity.orderDetailRequest.checkResponseAndShowMsg(this.activity.mContext)) {
                        this.activity.visibleErrorLayout(R.string.server_unable04, R.drawable.loading_error04);
                    } else {
                        this.activity.dismissErrorLayout();
                        OrderDetailNewlyActivity.loadBookImage(this.activity);
                        // After a return from customer service, the recommendations from the last
                        // load are kept, not reset or requested again.
                        if (!this.activity.fromCustomService) {
                            OrderDetailNewlyActivity.initRecommendList(this.activity);
                            OrderDetailNewlyActivity.loadRecommend(this.activity);
                        }
                        // The three calls above run before this assignment, so any of them that
                        // reads activity.orderDetail still sees the value from before this
                        // message.
                        this.activity.orderDetail = this.activity.orderDetailRequest.orderDetail;
                        // A passing check with a null orderDetail leaves the error layout
                        // dismissed but binds no order data.
                        if (this.activity.orderDetail != null) {
                            OrderDetailNewlyActivity.bindOrderDetail(this.activity);
                            OrderDetailNewlyActivity.showOrderRoute(this.activity, this.activity.orderDetail.orderRouteInfoList);
                            // The rx status map is emptied before the product rows are shown
                            // again, so entries from an earlier load do not carry over.
                            this.activity.rxProductStatusMap.clear();
                            OrderDetailNewlyActivity.showProductItems(this.activity, false);
                            OrderDetailNewlyActivity.showMissingItems(this.activity);
                        }
                    }
                    super.handleMessage(msg);
                    return;
                case 101:
                    // A null request or a failed check skips the event log, the analytics event,
                    // the cart-count message, the toast and the cart navigation.
                    if (this.activity.addToCartRequest != null && this.activity.addToCartRequest.checkResponseAndShowMsg(this.activity.mContext)) {
                        AppLogger.logEvent(this.activity.mContext, 1030, 4057, "", 0);
                        MobclickAgent.onEvent(this.activity.mContext, "Addtocart", this.activity.addToCartText);
                        // The productTotal from the add-to-cart response is the count sent in the
                        // cart-count message.
                        int cartCount = this.activity.addToCartRequest.productTotal;
                        DDBusinessUtils.sendCartCountMsg(this.activity.mContext, cartCount, false);
                        ToastManager.with(this.activity.mContext).show(this.activity.getString(R.string.order_add_cart_success));
                        // The cart screen opens only after the count has been sent and the toast
                        // queued.
                        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "cart://").execute();
                    }
                    super.handleMessage(msg);
                    return;
                case 102:
                    // The adapter gets a title row of type 0, then a hulala row
                    // of type 1.
                    this.activity.recommendRecycler.setVisibility(View.VISIBLE);
                    // Rows are appended with addAll; nothing here clears rows added earlier.
                    List<OrderDetailRecommendModel> models = new ArrayList<>();
                    OrderDetailRecommendModel titleModel = new OrderDetailRecommendModel();
                    titleModel.type = 0;
                    models.add(titleModel);
                    OrderDetailRecommendModel hulalaModel = new OrderDetailRecommendModel();
                    hulalaModel.hulalaList = this.activity.recommendRequest.getItems();
                    hulalaModel.type = 1;
                    models.add(hulalaModel);
                    this.activity.recommendAdapter.addAll(models);
                    // The log carries the page id and the recommendation request id held in
                    // recommendExtra.
                    AppLogger.logEvent(this.activity, this.activity.getPageID(), 6403, "", "", 0, "model_name=mb_order_detail#requestid=" + this.activity.recommendExtra);
                    super.handleMessage(msg);
                    return;
                case 103:
                    // Only hides the list; the adapter keeps its rows.
                    this.activity.recommendRecycler.setVisibility(View.GONE);
                    super.handleMessage(msg);
                    return;
                case 104:
                    // Unlike the other cases this breaks out of the switch to the shared
                    // super.handleMessage call below, which has the same effect as the early
                    // returns.
                    OrderDetailNewlyActivity.loadRecommend(this.activity);
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
