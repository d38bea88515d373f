/*
 * Makes a styled text range tappable: a click stores the range's url on the clicked view and
 * passes that view to one shared listener. When the span is drawn, the only change it makes is to
 * turn off underlining.
 */
package com.dangdang.core.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.model.ColorFontPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 文本样式ClickSpan
 */
@NBSInstrumented
public final class FontStyleClickSpan extends ClickableSpan {
    public static ChangeQuickRedirect quickRedirect;
    final View.OnClickListener clickListener;
    final ColorFontPosition.FontStyle fontStyle;

    FontStyleClickSpan(View.OnClickListener clickListener, ColorFontPosition.FontStyle fontStyle) {
        this.clickListener = clickListener;
        this.fontStyle = fontStyle;
    }

    @Override
    public final void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);

        if (PatchProxy.proxy(new Object[]{widget}, this, quickRedirect, false, 25565, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // With a null listener the span does nothing: the click is consumed with no action.
        if (clickListener == null) {

            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The listener reads the url under key Integer.MIN_VALUE, so one listener can serve every
        // span; tag 1 replaces any tag the view held.
        widget.setTag(1);
        widget.setTag(Integer.MIN_VALUE,
                fontStyle.url);//添加标记点击跳转用
        clickListener.onClick(widget);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        if (PatchProxy.proxy(new Object[]{ds}, this, quickRedirect, false, 25566, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }
        // super is not called, so the link colour is never applied and the text keeps colours from
        // other spans.
        ds.setUnderlineText(false);//去除下划线
    }
}
