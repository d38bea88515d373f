/*
 * Handles the finished summary request for the comment center. When the activity is still active
 * and the response passes its check, it refills the per-tab count map and redraws the tabs. If a
 * rule is given, it shows the top rule view and stores the rule in sourceTag, which
 * OpenLinkClickListener routes to.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.request.OrderCenterSummaryRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentLoadCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
  final CommentCenterActivity activity;
  final OrderCenterSummaryRequest commentResponse;

  CommentLoadCallback (CommentCenterActivity activity, OrderCenterSummaryRequest commentResponse){
    super();
    this.activity = activity;
    this.commentResponse = commentResponse;
  }

  @Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 9627, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
    // A response that arrives after the activity is no longer active is dropped, so no views are
    // touched.
    if (!CommentCenterActivity.isActive(activity))
      return;

    if (commentResponse.checkResponse()) {
      // Clearing first drops counts from an earlier load; keys 0 to 2 take the to-comment,
      // to-add-picture and commented counts.
      activity.tabCounts.clear();
      activity.tabCounts.put(0, commentResponse.toComment);
      activity.tabCounts.put(1, commentResponse.toAddPic);
      activity.tabCounts.put(2, commentResponse.commented);
      activity.tabAdapter.notifyDataSetChanged();
      // A null or empty rule leaves the rule view as it was and sourceTag unchanged.
      if (!TextUtils.isEmpty(commentResponse.awardRule)) {
        activity.sourceTag = commentResponse.awardRule;
        activity.findViewById(R.id.tv_top_rule).setVisibility(View.VISIBLE);
      }
    }
  }
}
