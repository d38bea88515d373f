/*
 * Clickable span for the agreement links in RegisterActivity's clause text. On click it compares
 * its clauseName with two string resources to choose a "PID" extra, then starts ClauseWebActivity
 * with that extra. updateDrawState keeps the parent span's styling and sets the clause view's
 * highlight color to transparent.
 */
package com.dangdang.loginplug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;

import com.dangdang.loginplug.R;
import com.dangdang.loginplug.link.PressableClickableSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 注册界面点击各种协议超链接
 * 
 */
@NBSInstrumented
public final class ClauseSpan extends PressableClickableSpan {
	/**
	 * Patch redirect checked by both methods of this span.
	 */
	public static ChangeQuickRedirect patchRedirect260;
	final RegisterActivity activity;
	/**
	 * Display text of the link, which is matched against string resources to pick the page.
	 */
	final String clauseName;

	ClauseSpan(RegisterActivity activity, int textColor, int pressBackgroundColor,
			String name) {
		super(textColor, pressBackgroundColor);
		this.activity = activity;
		this.clauseName = name;
	}

	@Override
	public final void onClick(View widget) {
		NBSActionInstrumentation.onClickEventEnter(widget, this);
		if (PatchProxy.proxy(new Object[] { widget }, this, patchRedirect260, false,
				31257, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// If clauseName matches neither resource, the Bundle stays empty and ClauseWebActivity
		// starts with no PID extra.
		Bundle args = new Bundle();
		// getString runs on every click, so the match follows the resource text of the current
		// locale.
		if (clauseName.equals(activity.getString(R.string.trade_clause))) {
			args.putString("PID", "trade_contract");
		} else if (clauseName.equals(activity.getString(R.string.community_clause))) {
			args.putString("PID", "sns_contract");
		}
		Intent intent = new Intent(activity.mContext,
				ClauseWebActivity.class);
		intent.putExtras(args);
		activity.startActivity(intent);
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		if (PatchProxy.proxy(new Object[] { ds }, this, patchRedirect260, false,
				31258, new Class[] { TextPaint.class }, Void.TYPE).isSupported) {
			return;
		}
		super.updateDrawState(ds);
		// This runs on each redraw and keeps the TextView's own tap highlight transparent.
		activity.clauseView.setHighlightColor(activity.getResources().getColor(
				R.color.transparent));
	}
}
