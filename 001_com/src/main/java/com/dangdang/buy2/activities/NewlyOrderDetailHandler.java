/*
 * Handler for the newer order detail screen that dispatches on message codes posted by request
 * callbacks, such as NewlyOrderDetailSendMessage101Callback posting 101. Code 100 applies the
 * order detail response and 101 completes an add-to-cart. Codes 102 and 103 show or hide the
 * recommendation block, and 104 repeats one step of the order detail flow on its own. Every
 * message, handled or not, is passed on to super.handleMessage afterwards.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.OrderDetailRecommendModel;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public final class NewlyOrderDetailHandler extends Handler
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailNewlyActivity activity;

  NewlyOrderDetailHandler(OrderDetailNewlyActivity paramOrderDetailNewlyActivity)
  {
    this.activity = paramOrderDetailNewlyActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    if (PatchProxy.proxy(new Object[] { paramMessage }, this, redirectTarget, false, 4543, new Class[] { Message.class }, Void.TYPE).isSupported)
      return;
    switch (paramMessage.what)
    {
    case 100:
      // order detail response
      if ((this.activity.orderDetailRequest != null) && (this.activity.orderDetailRequest.checkResponseAndShowMsg(this.activity.mContext)))
      {
        this.activity.dismissErrorLayout();
        OrderDetailNewlyActivity.access$26100(this.activity);
        // Two steps are skipped on refresh and run only on the first load.
        if (!this.activity.isRefresh)
        {
          OrderDetailNewlyActivity.access$26500(this.activity);
          OrderDetailNewlyActivity.access$26800(this.activity);
        }
        // When the parsed detail is null, the route list, the cache clear and the item render
        // below are all skipped.
        this.activity.orderDetail = this.activity.orderDetailRequest.orderDetail;
        if (this.activity.orderDetail != null)
        {
          OrderDetailNewlyActivity.access$27100(this.activity);
          OrderDetailNewlyActivity.access$17700(this.activity, this.activity.orderDetail.orderRouteInfoList);
          // The item cache is cleared before items are rendered again with false, so entries from
          // an earlier response are dropped first.
          this.activity.itemCache.clear();
          OrderDetailNewlyActivity.access$17800(this.activity, false);
          OrderDetailNewlyActivity.access$27300(this.activity);
        }
        break;
      }
      this.activity.visibleErrorLayout(R.string.server_unable04, R.drawable.loading_error04);
      break;
    case 101:
      // add to cart response
      if ((this.activity.addCartRequest != null) && (this.activity.addCartRequest.checkResponseAndShowMsg(this.activity.mContext)))
      {
        DebugLog.logEvent(this.activity.mContext, 1030, 4057, "", 0, 0);
        MobclickAgent.onEvent(this.activity.mContext, "Addtocart", this.activity.addCartEventLabel);
        int i = this.activity.addCartRequest.cartCount;
        BrowseHistoryManager.sendCartBroadcast(this.activity.mContext, i);
        ToastManager.getInstance(this.activity.mContext).showText(this.activity.getString(R.string.order_add_cart_success));
        UrlDispatcher.getInstance().route(this.activity.mContext, "cart://").start();
      }
      break;
    case 102:
      // show recommendations
      this.activity.recommendLayout.setVisibility(0);
      ArrayList localArrayList = new ArrayList();
      OrderDetailRecommendModel localOrderDetailRecommendModel1 = new OrderDetailRecommendModel();
      localOrderDetailRecommendModel1.type = 0;
      localArrayList.add(localOrderDetailRecommendModel1);
      OrderDetailRecommendModel localOrderDetailRecommendModel2 = new OrderDetailRecommendModel();
      localOrderDetailRecommendModel2.hulalaList = this.activity.recommendRequest.getHulalaList();
      localOrderDetailRecommendModel2.type = 1;
      localArrayList.add(localOrderDetailRecommendModel2);
      this.activity.recommendAdapter.setData(localArrayList);
      // The logged event carries recommendRequestId inside its detail string.
      DebugLog.logEventDetailed(this.activity, this.activity.getPageID(), 6403, "", "", 0, "model_name=mb_order_detail#requestid=" + this.activity.recommendRequestId);
      break;
    case 103:
      // 8 is View.GONE, so the block takes no space, unlike the 0 (VISIBLE) used for message 102.
      this.activity.recommendLayout.setVisibility(8);
      break;
    case 104:
      OrderDetailNewlyActivity.access$26800(this.activity);
      break;
    default:
      break;
    }
    super.handleMessage(paramMessage);
  }
}
