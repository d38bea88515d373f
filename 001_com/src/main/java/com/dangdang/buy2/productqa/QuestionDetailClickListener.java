package com.dangdang.buy2.productqa;

import android.view.View;

import com.dangdang.buy2.productqa.model.QaProductInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 问题列表项点击监听器
 */
@NBSInstrumented
public final class QuestionDetailClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final QaProductInfo item;
	final ProductQuestionActivity.QuestionSearchAdapter holder;

	QuestionDetailClickListener(ProductQuestionActivity.QuestionSearchAdapter holder, QaProductInfo item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18296, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		UrlDispatcher.getInstance().route(this.holder.activity, "qadetail://pid=" + this.holder.activity.productId + "&question_id=" + this.item.name).setFrom("").setRequestCode(5000).start();
		NBSActionInstrumentation.onClickEventExit();
	}
}
