package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.model.AnswerItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 跳转回答回复页面
 */
@NBSInstrumented
public final class AnswerReplyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AnswerItem answer;
    final ProductQADetailFragment.DetailAdapter adapter;
    final int position;

    AnswerReplyClickListener(ProductQADetailFragment.DetailAdapter adapter, AnswerItem answer, int position) {
        this.adapter = adapter;
        this.answer = answer;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch redirect reports the call as supported, the patched code has already run.
        // The click-exit instrumentation is still called before returning, so every enter is
        // paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18261, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(this.adapter.fragment.getActivity(), 2112, 8909, "", "", 0, "");
        // The extras bundle belongs to the adapter and is shared by every listener it creates.
        // Each key below is overwritten on every click, so these keys never keep values from a
        // previously clicked answer.
        this.adapter.extras.putString("userDate", this.answer.date);
        this.adapter.extras.putString("userName", this.answer.userName);
        this.adapter.extras.putSerializable("userIcon", this.answer.userIcon);
        this.adapter.extras.putString("huifu", this.answer.answer);
        this.adapter.extras.putString("originalQuestion", this.adapter.fragment.question.questionContent);
        this.adapter.extras.putInt("userId", this.answer.userId);
        this.adapter.extras.putInt("answerId", this.answer.answerId);
        this.adapter.extras.putInt("helpnum", this.answer.helpfulNum);
        this.adapter.extras.putInt("questionId", this.answer.questionId);
        this.adapter.extras.putInt("isLike", this.answer.isLike);
        this.adapter.extras.putString("userType", this.answer.userType);
        // position is the adapter row index given to this listener at construction.
        this.adapter.extras.putInt("position", this.position);
        // The same bundle object is handed to the route, so all keys must be set before this call.
        UrlDispatcher.getInstance().route(this.adapter.fragment.getActivity(), "qareview://").setFrom("").setExtras(this.adapter.extras).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
