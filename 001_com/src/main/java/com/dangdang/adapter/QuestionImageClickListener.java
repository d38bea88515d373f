/*
 * Opens a full-screen image viewer when a question row's progressLayout is clicked, using the item
 * and adapter captured when QuestionAdapter bound that row. A local path takes precedence over the
 * big_field that the adapter split out of the content. Each case opens ImageShowerActivity through
 * PageNavigator with a different "which" value.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.QuestionInfoList;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuestionImageClickListener implements android.view.View.OnClickListener
{
	final QuestionAdapter adapter;
	final QuestionInfoList.QuestionInfo info;

	QuestionImageClickListener(QuestionAdapter adapter, QuestionInfoList.QuestionInfo info)
	{
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onClick(View view)
	{
		// Entry and exit of the click instrumentation are paired, so both return paths below call
		// onClickEventExit first.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]
		        { view },
				this,
				com.dangdang.adapter.QuestionImageClickListener.changeQuickRedirect,
				false,
				946,
				new Class[]
				{ View.class },
				void.class).isSupported)
		{
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		else
		{
			// The adapter tags progressLayout with the item, so an untagged view does nothing.
			// When neither path nor big_field is set, the click is ignored as well.
			if (view.getTag() != null)
			{
				if (!TextUtils.isEmpty(info.path))
				{

					Intent intent = new Intent(adapter.context, com.dangdang.buy2.activities.ImageShowerActivity.class);
					intent.putExtra("which", 3);
					intent.putExtra("StringPath", info.path);
					PageNavigator.startActivityWithSource(adapter.context, intent);
				}
				else if (!TextUtils.isEmpty(info.big_field))
				{
					Intent intent = new Intent(adapter.context, com.dangdang.buy2.activities.ImageShowerActivity.class);
					intent.putExtra("which", 4);
					intent.putExtra("bigFile", info.big_field);
					PageNavigator.startActivityWithSource(adapter.context, intent);
				}
			}
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
