package com.dangdang.buy2.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PhoneClickSpan extends ClickableSpan {
    public static ChangeQuickRedirect patchRedirect;
    final NewWarnGoodsView warnGoodsView;
    final String phone;

    PhoneClickSpan(NewWarnGoodsView warnGoodsView, String phone) {
        this.warnGoodsView = warnGoodsView;
        this.phone = phone;
    }

    @Override
    public final void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        if (PatchProxy.proxy(new Object[]{widget}, this, patchRedirect, false, 21700, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(warnGoodsView.context, "tel://" + phone).start();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Only the underline is turned off. With no super call, ClickableSpan's default link colour is
     * not applied either, so the text keeps its paint colour.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, patchRedirect, false, 21701, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        ds.setUnderlineText(false);
    }
}
