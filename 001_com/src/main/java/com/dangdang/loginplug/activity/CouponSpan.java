package com.dangdang.loginplug.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 查看礼券的超链接
 * 
 */
@NBSInstrumented
public final class CouponSpan extends ClickableSpan {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Gives this span access to the WXBindActivity through outer.activity.
	 */
	final WXBindResultCallback outer;

	CouponSpan(WXBindResultCallback outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(View widget) {
		NBSActionInstrumentation.onClickEventEnter(widget, this);
		if (PatchProxy.proxy(new Object[] { widget }, this, patchRedirect, false,
				31282, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		UrlDispatcher.getInstance().build(outer.activity.mContext, "coupon://").start();
		// Finishing after the dispatch closes the bind page once the coupon route has started.
		outer.activity.finish();
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		// super.updateDrawState is not called, so ClickableSpan's link color is not applied
		// either; the red comes from the ForegroundColorSpan that WXBindResultCallback sets over
		// the same range.
		if (PatchProxy.proxy(new Object[] { ds }, this, patchRedirect, false,
				31283, new Class[] { TextPaint.class }, Void.TYPE).isSupported) {
			return;
		}
		// 去掉下划线
		ds.setUnderlineText(false);

	}
}
