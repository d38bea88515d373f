/*
 * Prepares the comment screen to answer one reply when that reply is clicked. It toggles the soft
 * keyboard, copies the reply's ids and author id into fields on the activity, and sets the answer
 * box hint to the reply prefix followed by the author's name.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.NewCommentModel;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReplyClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;

  final NewCommentActivity.ReviewAdapter adapter;

  final NewCommentModel model;

  ReplyClickListener(
      NewCommentActivity.ReviewAdapter reviewAdapter, NewCommentModel newCommentModel) {
    this.adapter = reviewAdapter;
    this.model = newCommentModel;
  }

  @Override
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (!PatchProxy.proxy(
        new Object[] {view}, this, changeQuickRedirect, false, 4015, new Class[] {View.class},
        Void.TYPE).isSupported) {
      CommonUtils.toggleSoftInput(this.adapter.context);
      // toReplyId goes into sortKey and toTopReplyId into sortOrder. These activity fields are
      // overwritten on every click, so the last clicked reply is the one that stays.
      this.adapter.activity.sortKey = this.model.toReplyId;
      this.adapter.activity.sortOrder = this.model.toTopReplyId;
      this.adapter.activity.commentCustId = this.model.userId;
      // The hint is built from userName by plain concatenation, so a null name shows as the text
      // "null".
      this.adapter.activity.answerEdit.setHint("回复" + this.model.userName);
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
