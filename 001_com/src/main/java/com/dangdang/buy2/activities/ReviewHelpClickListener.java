/*
 * Click handler for a review row's helpful action. It logs the click, then chooses a request by
 * the activity's type string and sends it asynchronously. Types "2", "3" and "5" go through
 * SetHelpfulRequest2 and ReviewHelpRichCallback; any other type goes through WhetherUsefulRequest
 * and ReviewHelpCallback. The adapter, model and position kept here let either callback update and
 * redraw the same row once the reply comes back.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.NewCommentModel;
import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReviewHelpClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;

  final NewCommentActivity.ReviewAdapter adapter;

  final NewCommentModel model;

  final int position;

  ReviewHelpClickListener(
      NewCommentActivity.ReviewAdapter reviewAdapter, NewCommentModel newCommentModel, int i) {
    this.adapter = reviewAdapter;
    this.model = newCommentModel;
    this.position = i;
  }

  @Override
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (!PatchProxy.proxy(
        new Object[] {view}, this, changeQuickRedirect, false, 4017, new Class[] {View.class},
        Void.TYPE).isSupported) {
      // The event is logged before any request is built, so it is recorded even when the request
      // later fails.
      DebugLog.logEventDetailed(this.adapter.activity.mContext, 1942, 7706, "", "", 0, "");
      // Types "2", "3" and "5" are liked through the rich-discovery request
      if (!this.adapter.activity.type.equals("3") && !this.adapter.activity.type.equals("2") && !"5"
          .equals(this.adapter.activity.type)) {
        // Product id, main product id and comment id come from the activity, so every row on the
        // screen sends the same keys; only the reply id set below tells rows apart.
        WhetherUsefulRequest whetherUsefulRequest = new WhetherUsefulRequest(this.adapter.context, this.adapter.activity.productId, this.adapter.activity.mainProductId, this.adapter.activity.commentId);
        whetherUsefulRequest.setShowToast(false);
        whetherUsefulRequest.setShowLoading(false);
        if (this.adapter.activity.type.equals("1")) {
          whetherUsefulRequest.setCommentTypeFlag(true);
        }
        // The useful mark and the reply id are both set before asyncJsonRequest sends the request.
        whetherUsefulRequest.markUseful();
        whetherUsefulRequest.setReplyId(this.model.replyId);
        whetherUsefulRequest.asyncJsonRequest(new ReviewHelpCallback(this, whetherUsefulRequest));
      } else {
        // This branch sends only the activity's article and comment ids; the row's model and
        // position still travel in the callback so the right item is updated.
        SetHelpfulRequest2 setHelpfulRequest2 = new SetHelpfulRequest2(this.adapter.context, this.adapter.activity.articleId, this.adapter.activity.commentId);
        setHelpfulRequest2.setShowLoading(false);
        setHelpfulRequest2.setShowToast(false);
        setHelpfulRequest2.asyncJsonRequest(new ReviewHelpRichCallback(this, setHelpfulRequest2));
      }
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
