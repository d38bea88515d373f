/*
 * Clickable span on the register page's clause text. A click compares the span's label with two
 * string resources, puts the matching PID into a bundle and opens ClauseWebActivity with it.
 * updateDrawState keeps the parent's colouring and sets the TextView's highlight colour to
 * transparent, so a tap shows no selection background.
 */
package com.dangdang.loginplug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;

import com.dangdang.loginplug.R;
import com.dangdang.loginplug.link.PressableSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 注册页条款文字点击,打开对应的条款页面
 */
@NBSInstrumented
public final class ClauseClickSpan extends PressableSpan {

	public static ChangeQuickRedirect patchRedirect;
	final RegisterActivity activity;
	/**
	 * Label text this span covers. It is compared with equals against the resource strings, so it
	 * must match one of them exactly to get a PID.
	 */
	final String clauseType;

	/**
	 * The two colours go straight to PressableSpan; this class only adds click routing and the
	 * highlight reset.
	 */
	ClauseClickSpan(RegisterActivity registerActivity, int colorseletor,
			int colorpress, String str) {
		super(colorseletor, colorpress);
		activity = registerActivity;
		clauseType = str;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 36126, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		Bundle bundle = new Bundle();
		// A label matching neither resource still opens ClauseWebActivity, but with an empty
		// bundle and no PID.
		if (clauseType.equals(activity.getString(R.string.trade_clause))) {
			bundle.putString("PID", "trade_contract");
		} else if (clauseType.equals(activity.getString(R.string.community_clause))) {
			bundle.putString("PID", "sns_contract");
		}
		Intent intent = new Intent(activity.mContext, ClauseWebActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
	public final void updateDrawState(TextPaint paramTextPaint) {
		if (PatchProxy.proxy(new Object[]{paramTextPaint}, this, patchRedirect, false, 36127, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
			return;
		}
		super.updateDrawState(paramTextPaint);
		// This runs each time the span is drawn, so the transparent highlight is re-applied on
		// every redraw.
		activity.clauseView.setHighlightColor(activity.getResources().getColor(R.color.transparent));
	}
}
