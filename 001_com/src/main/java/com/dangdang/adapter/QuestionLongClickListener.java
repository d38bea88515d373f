/*
 * Handles long presses on a question row. For items whose isSucess is set and not "0", it stores
 * the item in QuestionActivity.lastQuestion and shows dialog 2. The adapter's context must be a
 * QuestionActivity, since it is cast both to that class and to Activity.
 */
package com.dangdang.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.activities.QuestionActivity;
import com.dangdang.model.QuestionInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuestionLongClickListener implements android.view.View.OnLongClickListener
{

	final QuestionAdapter adapter;
	final QuestionInfoList.QuestionInfo info;

	QuestionLongClickListener(QuestionAdapter adapter, QuestionInfoList.QuestionInfo info)
	{
		this.adapter = adapter;
		this.info = info;
	}

	// 长按
	@Override
	public final boolean onLongClick(View view)
	{
		// Paired with onLongClickEventExit on both return paths.
		NBSActionInstrumentation.onLongClickEventEnter(view, this);
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, com.dangdang.adapter.QuestionLongClickListener.changeQuickRedirect, false, 947, new Class[]
				{View.class},
				boolean.class);
		if (result.isSupported)
		{
			boolean handled = (Boolean) result.result;
			NBSActionInstrumentation.onLongClickEventExit();
			return handled;
		}
		if (view.getTag() != null && !TextUtils.isEmpty(info.isSucess) && !info.isSucess.equals("0"))
		{

			((QuestionActivity)adapter.context).lastQuestion = info;
			((Activity)adapter.context).showDialog(2);

		}
		NBSActionInstrumentation.onLongClickEventExit();
		// Returns false on this path too, so the long press is not reported as consumed.
		return false;
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
